/*
 * Stores and finds VeoSubscriptionUser entities through JPA, using JpaAppEntityRepoBase for
 * mapping and queries. queryBuilder narrows results by the linked subscription and user, each
 * matched through a ref selector on the JPA entity.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSubscriptionUserRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoSubscriptionUser;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionUser;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionUserRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSubscriptionUserRepo extends JpaAppEntityRepoBase<VeoSubscriptionUser, VeoSubscriptionUserRef, VeoSubscriptionUserQuery, JpaVeoSubscriptionUser> implements VeoSubscriptionUserRepo {
    public JpaVeoSubscriptionUserRepo() {
        super(VeoSubscriptionUser.class, VeoSubscriptionUserRef.class, VeoSubscriptionUserQuery.class, JpaVeoSubscriptionUser.class);
    }

    @Override
    public JpaQueryBuilder<VeoSubscriptionUser, VeoSubscriptionUserRef, VeoSubscriptionUserQuery, JpaVeoSubscriptionUser> queryBuilder(VeoSubscriptionUserQuery q) {
        // The null check lets callers pass no query; the empty query's getters are then safe to
        // call below.
        if (q == null) {
            q = new VeoSubscriptionUserQuery();
        }
        // Adds the subscription and user selectors on top of whatever conditions the base builder
        // sets up from the same query.
        return super.queryBuilder(q)
                .whereRefQuerySelector("subscription", q.whereSubscription())
                .whereRefQuerySelector("user", q.whereUser())
                ;
    }
}
