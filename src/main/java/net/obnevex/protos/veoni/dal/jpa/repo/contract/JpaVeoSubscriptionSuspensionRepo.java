/*
 * Stores and finds VeoSubscriptionSuspension entities through JPA, with JpaAppEntityRepoBase doing
 * the mapping. add gives each new entity a random UUID id before persisting. queryBuilder adds
 * filters by subscription, start and end instants, contract and vehicle registration number.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import java.util.UUID;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSubscriptionSuspensionRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoSubscriptionSuspension;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionSuspension;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionSuspensionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionSuspensionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSubscriptionSuspensionRepo extends JpaAppEntityRepoBase<VeoSubscriptionSuspension, VeoSubscriptionSuspensionRef, VeoSubscriptionSuspensionQuery, JpaVeoSubscriptionSuspension> implements VeoSubscriptionSuspensionRepo {
    public JpaVeoSubscriptionSuspensionRepo() {
        // Passes the domain, ref, query and JPA classes to the base in the order of its generic
        // parameters.
        super(VeoSubscriptionSuspension.class, VeoSubscriptionSuspensionRef.class, VeoSubscriptionSuspensionQuery.class, JpaVeoSubscriptionSuspension.class);
    }

    @Override
    public <S extends VeoSubscriptionSuspension> S add(S protosEntity) {
        // The id is set before toJpa so the persisted JPA object is created with it; any id the
        // caller set is overwritten.
        protosEntity.setId(UUID.randomUUID().toString());
        JpaVeoSubscriptionSuspension c = toJpa(protosEntity);
        jem.persist(c);
        // Reads the id back from the JPA object so the returned instance reflects what was
        // persisted.
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    @Override
    public JpaQueryBuilder<VeoSubscriptionSuspension, VeoSubscriptionSuspensionRef, VeoSubscriptionSuspensionQuery, JpaVeoSubscriptionSuspension> queryBuilder(VeoSubscriptionSuspensionQuery q) {
        // Replacing a null query with an empty one keeps the getter calls below from failing.
        if (q == null) {
            q = new VeoSubscriptionSuspensionQuery();
        }
        final VeoSubscriptionSuspensionQuery qq = q;
        // startDate and endDate use instant-date selectors, while the other fields use ref or
        // string selectors.
        return super.queryBuilder(q)
                .whereRefQuerySelector("subscription", q.whereSubscription())
                .whereInstantDateSelector("startDate", q.whereStartDate())
                .whereInstantDateSelector("endDate", q.whereEndDate())
                .whereRefQuerySelector("contract", q.whereContract())
                .whereStringQuerySelector("vehicleRegistrationNumber", q.whereVehicleRegistrationNumber());
    }
}
