/*
 * Builds a filter over intervention subscription records by keeping one selector for each
 * filterable attribute: six reference selectors, two enum selectors and one string selector. Each
 * selector is created with this query and typed by it. The where methods hand out those same
 * selector instances, so any condition set through them stays stored in this query. The data
 * constructor rebuilds a query from a VeoInterventionSubscriptionQueryData object by copying each
 * of the nine selector states into the matching selector.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.veoni.infra.model.VeoInterventionOperation;
import net.obnevex.protos.veoni.infra.model.VeoInterventionSubscriptionStatus;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

public class VeoInterventionSubscriptionQuery extends AppEntityQuery<VeoInterventionSubscriptionQuery, VeoInterventionSubscriptionRef> {

    /**
     * Java runs these field initializers after the superclass constructor returns and before the
     * constructor body. The selectors are therefore still null while the super(...) call executes,
     * but they exist by the time copyFrom is called below.
     */
    private AppRefQuerySelector<VeoSubscriptionRef, VeoInterventionSubscriptionQuery> subscription = new AppRefQuerySelector(VeoSubscriptionRef.class, this);
    private AppRefQuerySelector<VeoInterventionRef, VeoInterventionSubscriptionQuery> intervention = new AppRefQuerySelector(VeoInterventionRef.class, this);
    private AppRefQuerySelector<VeoSimCardRef, VeoInterventionSubscriptionQuery> simCard = new AppRefQuerySelector(VeoSimCardRef.class, this);
    private AppRefQuerySelector<VeoTrackerBoxRef, VeoInterventionSubscriptionQuery> trackerBox = new AppRefQuerySelector(VeoTrackerBoxRef.class, this);
    private AppRefQuerySelector<VeoSubscriptionTypeRef, VeoInterventionSubscriptionQuery> subscriptionType = new AppRefQuerySelector(VeoSubscriptionTypeRef.class, this);
    private AppRefQuerySelector<AvlVehicleModelRef, VeoInterventionSubscriptionQuery> vehicleModel = new AppRefQuerySelector(AvlVehicleModelRef.class, this);
    private EnumQuerySelector<VeoInterventionOperation, VeoInterventionSubscriptionQuery> operation = new EnumQuerySelector(VeoInterventionOperation.class, this);
    private EnumQuerySelector<VeoInterventionSubscriptionStatus, VeoInterventionSubscriptionQuery> interventionSubscriptionStatus = new EnumQuerySelector(VeoInterventionSubscriptionStatus.class, this);
    private StringQuerySelector<VeoInterventionSubscriptionQuery> vehicleRegistrationNumber = new StringQuerySelector(this);

    public VeoInterventionSubscriptionQuery() {
        super(VeoInterventionSubscriptionRef.class);
    }

    /**
     * Restores the base query state through the superclass, then copies each selector's state from
     * the data property of the same name. The data argument must not be null, because its getters
     * are called directly. A new selector needs a field, a where method, a data property and a
     * copyFrom line here, or its condition is lost whenever a query is rebuilt from data.
     */
    public VeoInterventionSubscriptionQuery(VeoInterventionSubscriptionQueryData data) {
        super(VeoInterventionSubscriptionRef.class, data);
        subscription.copyFrom(data.getSubscription());
        intervention.copyFrom(data.getIntervention());
        simCard.copyFrom(data.getSimCard());
        subscriptionType.copyFrom(data.getSubscriptionType());
        vehicleModel.copyFrom(data.getVehicleModel());
        trackerBox.copyFrom(data.getTrackerBox());
        vehicleRegistrationNumber.copyFrom(data.getVehicleRegistrationNumber());
        operation.copyFrom(data.getOperation());
        interventionSubscriptionStatus.copyFrom(data.getInterventionSubscriptionStatus());
    }

    /**
     * Returns the stored field itself and not a copy, so conditions set on it change this query.
     */
    public AppRefQuerySelector<VeoSubscriptionRef, VeoInterventionSubscriptionQuery> whereSubscription() {
        return subscription;
    }

    public AppRefQuerySelector<VeoInterventionRef, VeoInterventionSubscriptionQuery> whereIntervention() {
        return intervention;
    }

    public AppRefQuerySelector<VeoSimCardRef, VeoInterventionSubscriptionQuery> whereSimCard() {
        return simCard;
    }

    public AppRefQuerySelector<VeoTrackerBoxRef, VeoInterventionSubscriptionQuery> whereTrackerBox() {
        return trackerBox;
    }

    public AppRefQuerySelector<VeoSubscriptionTypeRef, VeoInterventionSubscriptionQuery> whereSubscriptionType() {
        return subscriptionType;
    }

    public AppRefQuerySelector<AvlVehicleModelRef, VeoInterventionSubscriptionQuery> whereVehicleModel() {
        return vehicleModel;
    }

    public EnumQuerySelector<VeoInterventionOperation, VeoInterventionSubscriptionQuery> whereOperation() {
        return operation;
    }

    public EnumQuerySelector<VeoInterventionSubscriptionStatus, VeoInterventionSubscriptionQuery> whereInterventionSubscriptionStatus() {
        return interventionSubscriptionStatus;
    }

    public StringQuerySelector<VeoInterventionSubscriptionQuery> whereVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }
}
