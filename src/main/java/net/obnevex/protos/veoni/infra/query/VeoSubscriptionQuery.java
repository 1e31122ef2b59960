/*
 * Builds a filter for subscription records from sixteen criteria: subscription type, tracker box
 * and its model, contract, contract group, customer, vehicle and its type and model, SIM card,
 * registration and box serial strings, three boolean flags and a status enum. Each criterion is
 * its own selector object, created with this query as its owner and typed by it. A query either
 * starts empty or is rebuilt from a VeoSubscriptionQueryData, whose fields are copied one by one
 * into the matching selectors. Callers reach each selector through its where method and set
 * conditions on it.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

/**
 * The first type argument is the query's own type, which every selector is typed by, and the
 * second is the ref type of the matched records, also passed to the superclass as a class token.
 */
public class VeoSubscriptionQuery extends AppHomeEntityQuery<VeoSubscriptionQuery, VeoSubscriptionRef> {

    /**
     * Each ref selector gets the ref class of its own type argument plus this query. Field
     * initializers run after the super call returns and before either constructor body, so every
     * selector exists before the data constructor calls copyFrom on it.
     */
    private AppRefQuerySelector<VeoSubscriptionTypeRef, VeoSubscriptionQuery> subscriptionType = new AppRefQuerySelector(VeoSubscriptionTypeRef.class, this);
    private AppRefQuerySelector<VeoTrackerBoxModelRef, VeoSubscriptionQuery> trackerBoxModel = new AppRefQuerySelector(VeoTrackerBoxModelRef.class, this);
    private AppRefQuerySelector<VeoCustomerContractRef, VeoSubscriptionQuery> contract = new AppRefQuerySelector(VeoCustomerContractRef.class, this);
    private AppRefQuerySelector<AvlVehicleTypeRef, VeoSubscriptionQuery> vehicleType = new AppRefQuerySelector(AvlVehicleTypeRef.class, this);
    private AppRefQuerySelector<AvlVehicleRef, VeoSubscriptionQuery> vehicle = new AppRefQuerySelector(AvlVehicleRef.class, this);
    private AppRefQuerySelector<VeoSimCardRef, VeoSubscriptionQuery> simCard = new AppRefQuerySelector(VeoSimCardRef.class, this);
    private AppRefQuerySelector<InvcCustomerRef, VeoSubscriptionQuery> customer = new AppRefQuerySelector(InvcCustomerRef.class, this);
    private AppRefQuerySelector<VeoTrackerBoxRef, VeoSubscriptionQuery> trackerBox = new AppRefQuerySelector(VeoTrackerBoxRef.class, this);
    /**
     * String and boolean selectors take only the owning query and no class token, while the status
     * selector below also takes the enum class.
     */
    private StringQuerySelector<VeoSubscriptionQuery> vehicleRegistrationNumber = new StringQuerySelector(this);
    private StringQuerySelector<VeoSubscriptionQuery> boxSerialNumber = new StringQuerySelector(this);
    private BooleanQuerySelector<VeoSubscriptionQuery> inUse = new BooleanQuerySelector(this);
    private BooleanQuerySelector<VeoSubscriptionQuery> mine = new BooleanQuerySelector(this);
    private BooleanQuerySelector<VeoSubscriptionQuery> installed = new BooleanQuerySelector(this);
    private EnumQuerySelector<VeoSubscriptionStatus, VeoSubscriptionQuery> status = new EnumQuerySelector(VeoSubscriptionStatus.class, this);
    private AppRefQuerySelector<AvlVehicleModelRef, VeoSubscriptionQuery> vehicleModel = new AppRefQuerySelector(AvlVehicleModelRef.class, this);
    private AppRefQuerySelector<VeoContractGroupRef, VeoSubscriptionQuery> contractGroup = new AppRefQuerySelector(VeoContractGroupRef.class, this);

    /**
     * Does nothing beyond the super call, so every selector keeps the state its own constructor
     * gave it until a caller sets conditions through a where method.
     */
    public VeoSubscriptionQuery() {
        super(VeoSubscriptionRef.class);
    }

    /**
     * Copies exactly one data field into each of the sixteen selectors, so every criterion the
     * data carries reaches the query. A null data argument throws NullPointerException at the
     * first getter call if the super call has not already failed.
     */
    public VeoSubscriptionQuery(VeoSubscriptionQueryData data) {
        super(VeoSubscriptionRef.class, data);
        // The subscription type selector is filled from the data field named subscription, not
        // subscriptionType. Renaming either side must keep this pairing.
        this.subscriptionType.copyFrom(data.getSubscription());
        this.trackerBoxModel.copyFrom(data.getTrackerBoxModel());
        this.trackerBox.copyFrom(data.getTrackerBox());
        this.contract.copyFrom(data.getContract());
        this.vehicleType.copyFrom(data.getVehicleType());
        this.vehicle.copyFrom(data.getVehicle());
        this.simCard.copyFrom(data.getSimCard());
        this.vehicleRegistrationNumber.copyFrom(data.getVehicleRegistrationNumber());
        this.boxSerialNumber.copyFrom(data.getBoxSerialNumber());
        this.inUse.copyFrom(data.getInUse());
        this.status.copyFrom(data.getStatus());
        this.customer.copyFrom(data.getCustomer());
        this.mine.copyFrom(data.getMine());
        this.contractGroup.copyFrom(data.getContractGroup());
        this.installed.copyFrom(data.getInstalled());
        this.vehicleModel.copyFrom(data.getVehicleModel());
    }

    /**
     * Every where method returns the selector field itself, not a copy. Conditions set on it
     * therefore become part of this query, and repeated calls return the same object.
     */
    public BooleanQuerySelector<VeoSubscriptionQuery> whereInstalled() {
        return installed;
    }

    public BooleanQuerySelector<VeoSubscriptionQuery> whereMine() {
        return mine;
    }

    public AppRefQuerySelector<VeoSimCardRef, VeoSubscriptionQuery> whereSimCard() {
        return simCard;
    }

    public AppRefQuerySelector<VeoTrackerBoxRef, VeoSubscriptionQuery> whereTrackerBox() {
        return trackerBox;
    }

    public AppRefQuerySelector<AvlVehicleRef, VeoSubscriptionQuery> whereVehicle() {
        return vehicle;
    }

    public BooleanQuerySelector<VeoSubscriptionQuery> whereInUse() {
        return inUse;
    }

    public AppRefQuerySelector<VeoSubscriptionTypeRef, VeoSubscriptionQuery> whereSubscriptionType() {
        return subscriptionType;
    }

    public AppRefQuerySelector<AvlVehicleTypeRef, VeoSubscriptionQuery> whereVehicleType() {
        return vehicleType;
    }

    public AppRefQuerySelector<AvlVehicleModelRef, VeoSubscriptionQuery> whereVehicleModel() {
        return vehicleModel;
    }

    public AppRefQuerySelector<InvcCustomerRef, VeoSubscriptionQuery> whereCustomer() {
        return customer;
    }

    public StringQuerySelector<VeoSubscriptionQuery> whereVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public StringQuerySelector<VeoSubscriptionQuery> whereBoxSerialNumber() {
        return boxSerialNumber;
    }

    /**
     * Exposes the trackerBoxModel selector under a shorter method name than its field.
     */
    public AppRefQuerySelector<VeoTrackerBoxModelRef, VeoSubscriptionQuery> whereTrackerModel() {
        return trackerBoxModel;
    }

    public AppRefQuerySelector<VeoCustomerContractRef, VeoSubscriptionQuery> whereContract() {
        return contract;
    }

    /**
     * Accepted values are limited to the VeoSubscriptionStatus constants, the class given to this
     * selector.
     */
    public EnumQuerySelector<VeoSubscriptionStatus, VeoSubscriptionQuery> whereStatus() {
        return status;
    }

    public AppRefQuerySelector<VeoContractGroupRef, VeoSubscriptionQuery> whereContractGroup() {
        return contractGroup;
    }
}
