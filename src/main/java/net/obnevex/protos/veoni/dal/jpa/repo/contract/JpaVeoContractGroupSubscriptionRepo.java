/*
 * JPA repository for contract group subscriptions. It adds nine reference filters to the inherited
 * query builder, one per linked entity, such as contract group, vehicle, customer, SIM card and
 * tracker box.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.contract;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoContractGroupSubscriptionRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.contract.JpaVeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoContractGroupSubscriptionRepo extends JpaAppEntityRepoBase<VeoContractGroupSubscription, VeoContractGroupSubscriptionRef, VeoContractGroupSubscriptionQuery, JpaVeoContractGroupSubscription>
        implements VeoContractGroupSubscriptionRepo {

    public JpaVeoContractGroupSubscriptionRepo() {
        super(VeoContractGroupSubscription.class, VeoContractGroupSubscriptionRef.class, VeoContractGroupSubscriptionQuery.class, JpaVeoContractGroupSubscription.class);
    }

    @Override
    public JpaQueryBuilder<VeoContractGroupSubscription, VeoContractGroupSubscriptionRef, VeoContractGroupSubscriptionQuery, JpaVeoContractGroupSubscription> queryBuilder(VeoContractGroupSubscriptionQuery q) {
        // Without a query an empty one is used, so the nine getters below can run without null
        // checks.
        if (q == null) {
            q = new VeoContractGroupSubscriptionQuery();
        }

        // Each call adds one reference filter, and all of them go onto the same builder returned
        // by the base class. A new linked attribute needs one more call here, using the entity's
        // attribute name.
        return super.queryBuilder(q)
                .whereRefQuerySelector("contractGroup", q.whereContractGroup())
                .whereRefQuerySelector("subscription", q.whereSubscription())
                .whereRefQuerySelector("vehicle", q.whereVehicle())
                .whereRefQuerySelector("customer", q.whereCustomer())
                .whereRefQuerySelector("contract", q.whereContract())
                .whereRefQuerySelector("vehicleModel", q.whereVehicleModel())
                .whereRefQuerySelector("subscriptionType", q.whereSubscriptionType())
                .whereRefQuerySelector("simCard", q.whereSimCard())
                .whereRefQuerySelector("trackerBox", q.whereTrackerBox());
    }
}
