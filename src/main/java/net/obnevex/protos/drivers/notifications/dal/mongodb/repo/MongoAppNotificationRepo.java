/*
 * Builds MongoDB queries for app notifications from an AppNotificationQuery, adding recipient,
 * read and archived filters to the base repository's query builder.
 */
package net.obnevex.protos.drivers.notifications.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.drivers.notifications.dal.api.AppNotificationRepo;
import net.obnevex.protos.drivers.notifications.dal.mongodb.entity.MongoAppNotification;
import net.obnevex.protos.notifications.infra.entity.AppNotification;
import net.obnevex.protos.notifications.infra.query.AppNotificationQuery;
import net.obnevex.protos.extensions.notifications.infra.ref.AppNotificationRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoAppNotificationRepo extends MongoRepoBase<AppNotification, AppNotificationRef, AppNotificationQuery, MongoAppNotification>
        implements AppNotificationRepo {

    /**
     * Passes the domain, ref, query and Mongo entity classes in the same order as the base class's
     * type parameters.
     */
    public MongoAppNotificationRepo() {
        super(AppNotification.class, AppNotificationRef.class, AppNotificationQuery.class, MongoAppNotification.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppNotification, AppNotificationRef, AppNotificationQuery, MongoAppNotification> queryBuilder(AppNotificationQuery q) {
        // A null query becomes an empty one, so the filter step below always has a query to read
        // from.
        if (q == null) {
            q = new AppNotificationQuery();
        }
        return super.queryBuilder(q)
                .doWith(me -> {
                    // The recipient selector is always applied, even when getRecipient returns
                    // null.
                    me.whereRefQuerySelector("recipient", me.getQuery().getRecipient());
                    // Null means no filter on that field, so read=false with archived null matches
                    // unread notifications whether archived or not.
                    if (me.getQuery().getRead() != null) {
                        me.whereBooleanQuerySelector("read", me.getQuery().getRead());
                    }
                    if (me.getQuery().getArchived() != null) {
                        me.whereBooleanQuerySelector("archived", me.getQuery().getArchived());
                    }
                });
    }

}
