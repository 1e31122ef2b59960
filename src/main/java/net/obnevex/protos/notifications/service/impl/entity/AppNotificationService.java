/*
 * Stores and looks up notifications by passing calls to the injected repository. The ref-returning
 * lookups are built on the entity-returning ones and mapped through toRef. Add and update hand the
 * given object to the repository and return that same instance.
 */
package net.obnevex.protos.notifications.service.impl.entity;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.extensions.notifications.infra.ref.AppNotificationRef;
import net.obnevex.protos.notifications.dal.api.AppNotificationRepo;
import net.obnevex.protos.notifications.infra.entity.AppNotification;
import net.obnevex.protos.notifications.infra.query.AppNotificationQuery;

import org.springframework.beans.factory.annotation.Autowired;

@AppEntityService(entityType = AppNotification.class)
@ForModule(value = "Notification")
public class AppNotificationService {
    @Autowired
    private AppNotificationRepo repo;

    @Autowired
    private AppEntityManager entityManager;


    /**
     * Returns the instance it gave to the repository, not a reloaded copy, so callers see only
     * changes made to that object.
     */
    public AppNotification addNotification(AppNotification notification){
        repo.addWithTrace(notification);
        return notification;
    }

    public AppNotification updateNotification(AppNotification value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * Built on findNotificationById, so a blank id gives an empty result here as well.
     */
    public NOptional<AppNotificationRef> findNotificationRefById(String id) {
        return findNotificationById(id).map(AppNotification::toRef);
    }
    public NOptional<AppNotification> findNotificationById(String id) {
        // A blank id returns an empty optional with a missing-id message right away, so the
        // repository is not queried.
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("appNotification"));
        }
        return repo.findById(id);
    }

    /**
     * Runs the full entity query, then converts each result to a ref in the same order.
     */
    public List<AppNotificationRef> findNotificationRefsByQuery(AppNotificationQuery query) {
        return findNotificationsByQuery(query).stream().map(AppNotification::toRef).collect(Collectors.toList());
    }

    public List<AppNotification> findNotificationsByQuery(AppNotificationQuery query) {
        return repo.findByQuery(query);
    }
}
