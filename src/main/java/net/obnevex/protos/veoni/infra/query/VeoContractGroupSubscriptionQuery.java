/*
 * Builds a query over contract-group subscription references from nine reference selectors and one
 * boolean selector, each an instance field bound to this query. A caller either starts empty and
 * sets selectors through the where accessors, or rebuilds a query from
 * VeoContractGroupSubscriptionQueryData, whose fields map one to one onto the selectors here. The
 * where accessors hand back the live selector, so whatever a caller sets on it changes this
 * query's own state.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

public class VeoContractGroupSubscriptionQuery extends AppEntityQuery<VeoContractGroupSubscriptionQuery, VeoContractGroupSubscriptionRef> {
    /**
     * Each reference selector gets the ref class it accepts and this query as owner, and its
     * second type parameter is this query's type. Field initializers run only after the super
     * constructor returns, so no selector exists yet while the base constructor runs.
     */
    private AppRefQuerySelector<VeoContractGroupRef, VeoContractGroupSubscriptionQuery> contractGroup =new AppRefQuerySelector<>(VeoContractGroupRef.class,this);
    private AppRefQuerySelector<VeoSubscriptionRef, VeoContractGroupSubscriptionQuery> subscription =new AppRefQuerySelector<>(VeoSubscriptionRef.class,this);
    private AppRefQuerySelector<AvlVehicleRef, VeoContractGroupSubscriptionQuery> vehicle=new AppRefQuerySelector<>(AvlVehicleRef.class,this);
    private AppRefQuerySelector<InvcCustomerRef, VeoContractGroupSubscriptionQuery> customer=new AppRefQuerySelector<>(InvcCustomerRef.class,this);
    private AppRefQuerySelector<VeoCustomerContractRef, VeoContractGroupSubscriptionQuery> contract=new AppRefQuerySelector<>(VeoCustomerContractRef.class,this);
    private AppRefQuerySelector<VeoSimCardRef, VeoContractGroupSubscriptionQuery> simCard =new AppRefQuerySelector<>(VeoSimCardRef.class,this);
    private AppRefQuerySelector<VeoTrackerBoxRef, VeoContractGroupSubscriptionQuery> trackerBox =new AppRefQuerySelector<>(VeoTrackerBoxRef.class,this);
    private AppRefQuerySelector<AvlVehicleModelRef, VeoContractGroupSubscriptionQuery> vehicleModel =new AppRefQuerySelector<>(AvlVehicleModelRef.class,this);
    private AppRefQuerySelector<VeoSubscriptionTypeRef, VeoContractGroupSubscriptionQuery> subscriptionType =new AppRefQuerySelector<>(VeoSubscriptionTypeRef.class,this);
    /**
     * mine is a boolean selector rather than a reference selector, so it takes no ref class and
     * copies from BooleanQuerySelectorData.
     */
    private BooleanQuerySelector<VeoContractGroupSubscriptionQuery> mine=new BooleanQuerySelector<>(this);

    public VeoContractGroupSubscriptionQuery() {
        super(VeoContractGroupSubscriptionRef.class);
    }

    /**
     * The base constructor loads the shared entity fields first, then the field initializers
     * create fresh selectors, then each copyFrom loads the matching data field. A new filter needs
     * a field here, a same-named field in the data class, a copyFrom line and an accessor. Without
     * the copyFrom line, that selector keeps its fresh, unloaded state after a round trip through
     * the data form.
     */
    public VeoContractGroupSubscriptionQuery(VeoContractGroupSubscriptionQueryData data) {
        super(VeoContractGroupSubscriptionRef.class, data);
        this.contractGroup.copyFrom(data.getContractGroup());
        this.subscription.copyFrom(data.getSubscription());
        this.vehicle.copyFrom(data.getVehicle());
        this.customer.copyFrom(data.getCustomer());
        this.contract.copyFrom(data.getContract());
        this.vehicleModel.copyFrom(data.getVehicleModel());
        this.subscriptionType.copyFrom(data.getSubscriptionType());
        this.trackerBox.copyFrom(data.getTrackerBox());
        this.simCard.copyFrom(data.getSimCard());
        this.mine.copyFrom(data.getMine());
    }

    /**
     * Returns the stored selector itself, not a copy, as every where accessor below does, so
     * settings made on it apply to this query.
     */
    public BooleanQuerySelector<VeoContractGroupSubscriptionQuery> whereMine() {
        return mine;
    }

    public AppRefQuerySelector<VeoContractGroupRef, VeoContractGroupSubscriptionQuery>  whereContractGroup() {
        return contractGroup;
    }
    public AppRefQuerySelector<VeoSubscriptionRef, VeoContractGroupSubscriptionQuery>  whereSubscription() {
        return subscription;
    }
    public AppRefQuerySelector<AvlVehicleRef, VeoContractGroupSubscriptionQuery>  whereVehicle() {
        return vehicle;
    }
    public AppRefQuerySelector<InvcCustomerRef, VeoContractGroupSubscriptionQuery> whereCustomer() {
        return customer;
    }

    public AppRefQuerySelector<VeoCustomerContractRef, VeoContractGroupSubscriptionQuery>  whereContract() {
        return contract;
    }

    public AppRefQuerySelector<AvlVehicleModelRef, VeoContractGroupSubscriptionQuery> whereVehicleModel() {
        return vehicleModel;
    }
    public AppRefQuerySelector<VeoSubscriptionTypeRef, VeoContractGroupSubscriptionQuery>  whereSubscriptionType() {
        return subscriptionType;
    }
    public AppRefQuerySelector<VeoSimCardRef, VeoContractGroupSubscriptionQuery>  whereSimCard() {
        return simCard;
    }
    public AppRefQuerySelector<VeoTrackerBoxRef, VeoContractGroupSubscriptionQuery>  whereTrackerBox() {
        return trackerBox;
    }

}
