/*
 * Spring repository that serves AppSubscriptionRepo by delegating to JpaAppEntityRepoBase, typed
 * to the AppSubscription domain entity, its ref and query types, and the JpaAppSubscription
 * persistence entity. Only query building is overridden, to supply a default query.
 */
package net.obnevex.protos.messages.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.messages.dal.jpa.entity.JpaAppSubscription;
import net.obnevex.protos.subscription.dal.api.AppSubscriptionRepo;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAppSubscriptionRepo
        extends JpaAppEntityRepoBase<AppSubscription, AppSubscriptionRef, AppSubscriptionQuery, JpaAppSubscription>
        implements AppSubscriptionRepo {

    public JpaAppSubscriptionRepo() {
        // The base class receives these class tokens because generics are erased at runtime; their
        // order must match the type parameters.
        super(AppSubscription.class, AppSubscriptionRef.class, AppSubscriptionQuery.class, JpaAppSubscription.class);
    }

    @Override
    public JpaQueryBuilder<AppSubscription, AppSubscriptionRef, AppSubscriptionQuery, JpaAppSubscription> queryBuilder(AppSubscriptionQuery q) {
        // A null query is swapped for a default-constructed AppSubscriptionQuery, so the base
        // builder never receives null.
        if (q == null) {
            q = new AppSubscriptionQuery();
        }
        return super.queryBuilder(q);
    }
}
