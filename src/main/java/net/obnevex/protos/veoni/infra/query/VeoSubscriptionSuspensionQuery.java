/*
 * Builds a filter for subscription suspension records by start and end instant, subscription,
 * customer contract, subscription type and vehicle registration string. Each criterion is a
 * selector created with this query as its owner. A query starts empty or is rebuilt from a
 * VeoSubscriptionSuspensionQueryData, whose six fields are each copied into the matching selector.
 * Callers reach the selectors through the where methods.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionSuspensionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;

/**
 * Extends AppEntityQuery rather than the AppHomeEntityQuery base that the subscription query uses,
 * and passes the suspension ref class to it as the record type token.
 */
public class VeoSubscriptionSuspensionQuery extends AppEntityQuery<VeoSubscriptionSuspensionQuery, VeoSubscriptionSuspensionRef> {

    /**
     * Two separate instant selectors, so a filter can bound the start and the end of a suspension
     * independently.
     */
    private InstantQuerySelector<VeoSubscriptionSuspensionQuery> startDate = new InstantQuerySelector(this);
    private InstantQuerySelector<VeoSubscriptionSuspensionQuery> endDate = new InstantQuerySelector(this);
    private AppRefQuerySelector<VeoSubscriptionRef, VeoSubscriptionSuspensionQuery> subscription = new AppRefQuerySelector(VeoSubscriptionRef.class, this);
    private AppRefQuerySelector<VeoCustomerContractRef, VeoSubscriptionSuspensionQuery> contract = new AppRefQuerySelector(VeoCustomerContractRef.class, this);
    private StringQuerySelector<VeoSubscriptionSuspensionQuery> vehicleRegistrationNumber = new StringQuerySelector(this);
    private AppRefQuerySelector<VeoSubscriptionTypeRef, VeoSubscriptionSuspensionQuery> subscriptionType = new AppRefQuerySelector(VeoSubscriptionTypeRef.class, this);

    public VeoSubscriptionSuspensionQuery() {
        super(VeoSubscriptionSuspensionRef.class);
    }

    /**
     * Reads each of the six data fields exactly once, through the same-named getters, into its
     * selector. A null data argument throws NullPointerException at the first getter call if the
     * super call has not already failed.
     */
    public VeoSubscriptionSuspensionQuery(VeoSubscriptionSuspensionQueryData data) {
        super(VeoSubscriptionSuspensionRef.class, data);
        this.endDate.copyFrom(data.getEndDate());
        this.startDate.copyFrom(data.getStartDate());
        this.subscription.copyFrom(data.getSubscription());
        this.contract.copyFrom(data.getContract());
        this.vehicleRegistrationNumber.copyFrom(data.getVehicleRegistrationNumber());
        this.subscriptionType.copyFrom(data.getSubscriptionType());
    }

    /**
     * Like the other where methods, returns the live selector field, so conditions set on it go
     * straight into this query.
     */
    public InstantQuerySelector<VeoSubscriptionSuspensionQuery> whereStartDate() {
        return startDate;
    }

    public InstantQuerySelector<VeoSubscriptionSuspensionQuery> whereEndDate() {
        return endDate;
    }

    public AppRefQuerySelector<VeoSubscriptionRef, VeoSubscriptionSuspensionQuery> whereSubscription() {
        return subscription;
    }

    public AppRefQuerySelector<VeoSubscriptionTypeRef, VeoSubscriptionSuspensionQuery> whereSubscriptionType() {
        return subscriptionType;
    }

    public AppRefQuerySelector<VeoCustomerContractRef, VeoSubscriptionSuspensionQuery> whereContract() {
        return contract;
    }

    /**
     * Filters on the vehicle registration as a string, unlike the ref selectors that match by
     * reference type.
     */
    public StringQuerySelector<VeoSubscriptionSuspensionQuery> whereVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

}
