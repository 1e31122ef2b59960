/*
 * Repository for intervention subscriptions on the generic JPA repository base, set up in the
 * constructor with four class tokens. queryBuilder is its one override. It starts from the base
 * builder for the query and chains nine filters: six on references (subscription, intervention,
 * SIM card, tracker box, vehicle model, subscription type), two on enums (operation and status)
 * and one string filter on the vehicle registration number.
 */
package net.obnevex.protos.veoni.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoInterventionSubscriptionRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoInterventionSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionSubscription;
import net.obnevex.protos.veoni.infra.query.VeoInterventionSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionSubscriptionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoInterventionSubscriptionRepo extends JpaAppEntityRepoBase<VeoInterventionSubscription, VeoInterventionSubscriptionRef, VeoInterventionSubscriptionQuery,
        JpaVeoInterventionSubscription> implements VeoInterventionSubscriptionRepo {
    public JpaVeoInterventionSubscriptionRepo(){
        super(VeoInterventionSubscription.class,VeoInterventionSubscriptionRef.class,VeoInterventionSubscriptionQuery.class,JpaVeoInterventionSubscription.class);
    }

    @Override
    public JpaQueryBuilder<VeoInterventionSubscription, VeoInterventionSubscriptionRef, VeoInterventionSubscriptionQuery, JpaVeoInterventionSubscription> queryBuilder(VeoInterventionSubscriptionQuery q) {
        // Replacing a null query with an empty one keeps the nine where-calls below from throwing
        // a NullPointerException.
        if(q==null){
            q=new VeoInterventionSubscriptionQuery();
        }
        // Filters are chained in the order listed, and the result of the final call is returned as
        // the builder.
        return super.queryBuilder(q)
                .whereRefQuerySelector("subscription", q.whereSubscription())
                .whereRefQuerySelector("intervention", q.whereIntervention())
                .whereRefQuerySelector("simCard", q.whereSimCard())
                .whereRefQuerySelector("trackerBox", q.whereTrackerBox())
                .whereRefQuerySelector("vehicleModel", q.whereVehicleModel())
                .whereRefQuerySelector("subscriptionType", q.whereSubscriptionType())
                .whereEnumQuerySelector("operation", q.whereOperation())
                .whereEnumQuerySelector("interventionSubscriptionStatus", q.whereInterventionSubscriptionStatus())
                .whereStringQuerySelector("vehicleRegistrationNumber", q.whereVehicleRegistrationNumber())
                ;
    }
}
