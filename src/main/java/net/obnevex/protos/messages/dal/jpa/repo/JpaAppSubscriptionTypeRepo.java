/*
 * Spring repository that serves AppSubscriptionTypeRepo by delegating to JpaAppEntityRepoBase,
 * typed to the AppSubscriptionType domain entity, its ref and query types, and the
 * JpaAppSubscriptionType entity. It mirrors the subscription repository and overrides only query
 * building, to supply a default query.
 */
package net.obnevex.protos.messages.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.messages.dal.jpa.entity.JpaAppSubscriptionType;
import net.obnevex.protos.subscription.dal.api.AppSubscriptionTypeRepo;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionTypeQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAppSubscriptionTypeRepo
        extends JpaAppEntityRepoBase<AppSubscriptionType, AppSubscriptionTypeRef, AppSubscriptionTypeQuery, JpaAppSubscriptionType>
        implements AppSubscriptionTypeRepo {

    public JpaAppSubscriptionTypeRepo() {
        // Runtime class tokens for the four type parameters, passed in the same order as the
        // generic arguments.
        super(AppSubscriptionType.class, AppSubscriptionTypeRef.class, AppSubscriptionTypeQuery.class, JpaAppSubscriptionType.class);
    }

    @Override
    public JpaQueryBuilder<AppSubscriptionType, AppSubscriptionTypeRef, AppSubscriptionTypeQuery, JpaAppSubscriptionType> queryBuilder(AppSubscriptionTypeQuery q) {
        // Callers may pass null; it becomes a default-constructed AppSubscriptionTypeQuery before
        // the base builder runs.
        if (q == null) {
            q = new AppSubscriptionTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
