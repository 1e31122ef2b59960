/*
 * Stores and finds VeoSubscriptionType entities through JPA, relying on JpaAppEntityRepoBase for
 * every operation. Its queryBuilder only ensures a query object exists and applies no filters
 * beyond what the base adds.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSubscriptionTypeRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoSubscriptionType;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSubscriptionTypeRepo extends JpaAppEntityRepoBase<VeoSubscriptionType, VeoSubscriptionTypeRef, VeoSubscriptionTypeQuery, JpaVeoSubscriptionType> implements VeoSubscriptionTypeRepo {
    public JpaVeoSubscriptionTypeRepo() {
        // Gives the base the domain, ref, query and JPA classes it needs at runtime.
        super(VeoSubscriptionType.class, VeoSubscriptionTypeRef.class, VeoSubscriptionTypeQuery.class, JpaVeoSubscriptionType.class);
    }

    @Override
    public JpaQueryBuilder<VeoSubscriptionType, VeoSubscriptionTypeRef, VeoSubscriptionTypeQuery, JpaVeoSubscriptionType> queryBuilder(VeoSubscriptionTypeQuery q) {
        // A null query becomes an empty one before it reaches the base builder, so the base never
        // receives null from here.
        if (q == null) {
            q = new VeoSubscriptionTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
