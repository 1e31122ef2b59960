/*
 * Stores and finds VeoSubscription entities through JPA, building on the shared
 * JpaAppEntityRepoBase for mapping and querying. The constructor gives the base its four classes.
 * add assigns a fresh id before persisting. queryBuilder turns each filter held by a
 * VeoSubscriptionQuery into a condition on the JPA entity.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import java.util.UUID;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSubscriptionRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSubscriptionRepo extends JpaAppEntityRepoBase<VeoSubscription, VeoSubscriptionRef, VeoSubscriptionQuery, JpaVeoSubscription> implements VeoSubscriptionRepo {
    public JpaVeoSubscriptionRepo() {
        // The base needs the domain, ref, query and JPA classes at runtime, in the same order as
        // the generic parameters, because the generic types are erased.
        super(VeoSubscription.class, VeoSubscriptionRef.class, VeoSubscriptionQuery.class, JpaVeoSubscription.class);
    }

    @Override
    public <S extends VeoSubscription> S add(S protosEntity) {
        // Any id already on the entity is replaced by a new random UUID string. toJpa must run
        // after this step so the JPA copy carries that id.
        protosEntity.setId(UUID.randomUUID().toString());
        JpaVeoSubscription c = toJpa(protosEntity);
        jem.persist(c);
        // Copies the id back from the persisted JPA object so the caller's object matches what was
        // stored; the same instance the caller passed in is returned.
        protosEntity.setId(c.getId());
        return protosEntity;
    }

    @Override
    public JpaQueryBuilder<VeoSubscription, VeoSubscriptionRef, VeoSubscriptionQuery, JpaVeoSubscription> queryBuilder(VeoSubscriptionQuery q) {
        // A null query is swapped for an empty one so the where getters below are never called on
        // null.
        if (q == null) {
            q = new VeoSubscriptionQuery();
        }
        // Each call pairs a field name on the JPA entity with the matching selector from the
        // query, and adds it to the builder that the base created from the same query.
        JpaQueryBuilder<VeoSubscription, VeoSubscriptionRef, VeoSubscriptionQuery, JpaVeoSubscription> qb = super.queryBuilder(q)
                .whereRefQuerySelector("contract", q.whereContract())
                .whereRefQuerySelector("subscriptionType", q.whereSubscriptionType())
                .whereRefQuerySelector("trackerModel", q.whereTrackerModel())
                .whereRefQuerySelector("vehicleType", q.whereVehicleType())
                .whereStringQuerySelector("vehicleRegistrationNumber", q.whereVehicleRegistrationNumber())
                .whereStringQuerySelector("boxSerialNumber", q.whereBoxSerialNumber())
                .whereBooleanQuerySelector("installed", q.whereInUse())
                .whereRefQuerySelector("vehicle", q.whereVehicle())
                .whereRefQuerySelector("simCard", q.whereSimCard())
                .whereRefQuerySelector("trackerBox", q.whereTrackerBox())
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereRefQuerySelector("customer", q.whereCustomer())
                .whereRefQuerySelector("contractGroup", q.whereContractGroup())
                .whereBooleanQuerySelector("installed", q.whereInstalled())
                ;
        return qb;
    }
}
