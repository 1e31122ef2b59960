/*
 * Exposes create, update and lookup operations for notification entities by delegating each one to
 * the notification repository. Before a repository lookup by id, it rejects blank ids. Each Ref
 * variant runs the matching entity lookup and maps every result through toRef, so refs and
 * entities for the same id or query always agree. Writes go through the repository's addWithTrace
 * and updateWithTrace.
 */
package net.obnevex.protos.drivers.notifications.service.impl.entity;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.drivers.notifications.dal.api.AppNotificationRepo;
import net.obnevex.protos.notifications.infra.entity.AppNotification;
import net.obnevex.protos.notifications.infra.query.AppNotificationQuery;
import net.obnevex.protos.extensions.notifications.infra.ref.AppNotificationRef;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("Core")
@AppEntityService(entityType = AppNotification.class)
public class AppNotificationService {
    @Autowired
    private AppNotificationRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    
    /**
     * Returns the argument instance itself rather than reloading it, so the caller sees whatever
     * state the repository left on that object.
     */
    public AppNotification addNotification(AppNotification notification) {
        repo.addWithTrace(notification);
        return notification;
    }

    public AppNotification updateNotification(AppNotification value) {
        repo.updateWithTrace(value);
        return value;
    }

    
    /**
     * An empty result stays empty with its message, because map applies toRef only when a
     * notification is present.
     */
    public NOptional<AppNotificationRef> findNotificationRefById(String id) {
        return findNotificationById(id).map(x -> x.toRef());
    }
    
    /**
     * A blank id short-circuits to an empty optional carrying a missing-id message, so the
     * repository is queried only with non-blank ids.
     */
    public NOptional<AppNotification> findNotificationById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("appNotification"));
        }
        return repo.findById(id);
    }

    
    /**
     * The ref list has the same size and order as the entity list that findNotificationsByQuery
     * returns for this query.
     */
    public List<AppNotificationRef> findNotificationRefsByQuery(AppNotificationQuery query) {
        return findNotificationsByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }

    
    public List<AppNotification> findNotificationsByQuery(AppNotificationQuery query) {
        return repo.findByQuery(query);
    }

    
    public AppPaginated<AppNotification> findPaginatedNotificationsByQuery(AppNotificationQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
