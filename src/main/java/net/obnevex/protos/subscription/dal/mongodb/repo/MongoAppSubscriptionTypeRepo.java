/*
 * Spring repository that stores AppSubscriptionType through MongoRepoBase, with
 * MongoAppSubscriptionType as the document type. Its one override makes sure queryBuilder never
 * hands null to the base class.
 */
package net.obnevex.protos.subscription.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.subscription.dal.api.AppSubscriptionTypeRepo;
import net.obnevex.protos.subscription.dal.mongodb.entity.MongoAppSubscriptionType;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionTypeQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoAppSubscriptionTypeRepo extends MongoRepoBase<AppSubscriptionType, AppSubscriptionTypeRef, AppSubscriptionTypeQuery, MongoAppSubscriptionType> implements AppSubscriptionTypeRepo {
    /**
     * The four class tokens tell the base class which domain, ref, query and document types to
     * convert between.
     */
    public MongoAppSubscriptionTypeRepo() {
        super(AppSubscriptionType.class, AppSubscriptionTypeRef.class, AppSubscriptionTypeQuery.class, MongoAppSubscriptionType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppSubscriptionType, AppSubscriptionTypeRef, AppSubscriptionTypeQuery, MongoAppSubscriptionType> queryBuilder(AppSubscriptionTypeQuery q) {
        // When no query is given, a default-constructed AppSubscriptionTypeQuery stands in, so a
        // null argument behaves the same as that default query.
        if (q == null) {
            q = new AppSubscriptionTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
