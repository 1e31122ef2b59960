/*
 * Builds a filter over customer contracts as a set of typed selectors, one per contract attribute,
 * each bound to this query instance when it is created. A query either starts empty through the
 * no-argument constructor or is rebuilt from a VeoCustomerContractQueryData. In that case the
 * superclass takes the shared entity fields first, and then each selector copies the matching data
 * field. Callers reach each selector through its where accessor, which hands back the live
 * selector, so conditions set on it change this query. The mine selector has no counterpart in the
 * data object, so it can only be set through whereMine.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.veoni.infra.model.VeoContractStatus;
import net.obnevex.protos.veoni.infra.model.VeoPaymentPlan;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;

/**
 * The first type argument is the query's own type and the second is the reference type of the
 * entity it selects; the same reference class is passed to both superclass constructors.
 */
public class VeoCustomerContractQuery extends AppHomeEntityQuery<VeoCustomerContractQuery, VeoCustomerContractRef> {

    /**
     * Field initializers run after super(...) returns and before the constructor body, so every
     * selector already exists when the data constructor calls copyFrom on it.
     */
    private InstantQuerySelector<VeoCustomerContractQuery> startDate = new InstantQuerySelector<>(this);
    private InstantQuerySelector<VeoCustomerContractQuery> endDate = new InstantQuerySelector<>(this);
    private AppRefQuerySelector<InvcCustomerRef, VeoCustomerContractQuery>  customer = new AppRefQuerySelector<>(InvcCustomerRef.class, this);
    private AppRefQuerySelector<VeoSubscriptionTypeRef, VeoCustomerContractQuery>  subscriptionType = new AppRefQuerySelector<>(VeoSubscriptionTypeRef.class, this);
    private EnumQuerySelector<InvcPaymentMethodType, VeoCustomerContractQuery> paymentMethod = new EnumQuerySelector<>(InvcPaymentMethodType.class, this);
    private EnumQuerySelector<VeoPaymentPlan, VeoCustomerContractQuery> paymentPlan = new EnumQuerySelector<>(VeoPaymentPlan.class, this);
    private StringQuerySelector<VeoCustomerContractQuery> differenceDate = new StringQuerySelector<>(this);

    private StringQuerySelector<VeoCustomerContractQuery> vehicleRegistrationNumber = new StringQuerySelector<VeoCustomerContractQuery>(this);
    private StringQuerySelector<VeoCustomerContractQuery> refNumberGroupName = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoCustomerContractQuery> refNumberPattern = new StringQuerySelector<>(this);
    private StringQuerySelector<VeoCustomerContractQuery> refNumber = new StringQuerySelector<>(this);
    private LongQuerySelector<VeoCustomerContractQuery> refNumberGroupCounter = new LongQuerySelector<>(this);
    private EnumQuerySelector<VeoContractStatus,VeoCustomerContractQuery> status = new EnumQuerySelector<>(VeoContractStatus.class, this);
    /**
     * The data constructor does not fill this selector, so it keeps its initial state unless it is
     * set through whereMine.
     */
    private BooleanQuerySelector<VeoCustomerContractQuery> mine=new BooleanQuerySelector<>(this);

    public VeoCustomerContractQuery() {
        super(VeoCustomerContractRef.class);
    }

    /**
     * data must be non-null, since its getters are called directly; differenceDate is read through
     * the Lombok getter generated for the capitalized DifferenceDate field.
     */
    public VeoCustomerContractQuery(VeoCustomerContractQueryData data) {
        super(VeoCustomerContractRef.class, data);
        endDate.copyFrom(data.getEndDate());
        startDate.copyFrom(data.getStartDate());
        customer.copyFrom(data.getCustomer());
        subscriptionType.copyFrom(data.getSubscriptionType());
        paymentMethod.copyFrom(data.getPaymentMethod());
        status.copyFrom(data.getStatus());
        paymentPlan.copyFrom(data.getPaymentPlan());
        vehicleRegistrationNumber.copyFrom(data.getVehicleRegistrationNumber());
        refNumber.copyFrom(data.getRefNumber());
        refNumberGroupName.copyFrom(data.getRefNumberGroupName());
        refNumberPattern.copyFrom(data.getRefNumberPattern());
        refNumberGroupCounter.copyFrom(data.getRefNumberGroupCounter());
        differenceDate.copyFrom(data.getDifferenceDate());
    }

    /**
     * Returns the selector itself rather than a copy, as the other where accessors do, so
     * conditions set on it apply to this query.
     */
    public BooleanQuerySelector<VeoCustomerContractQuery> whereMine() {
        return mine;
    }

    public InstantQuerySelector<VeoCustomerContractQuery> whereStartDate() {
        return startDate;
    }

    public EnumQuerySelector<VeoContractStatus, VeoCustomerContractQuery> whereStatus() {
        return status;
    }

    public InstantQuerySelector<VeoCustomerContractQuery> whereEndDate() {
        return endDate;
    }

    public AppRefQuerySelector<InvcCustomerRef, VeoCustomerContractQuery> whereCustomer() {
        return customer;
    }

    public AppRefQuerySelector<VeoSubscriptionTypeRef, VeoCustomerContractQuery> whereSubscriptionType() {
        return subscriptionType;
    }

    public EnumQuerySelector<InvcPaymentMethodType, VeoCustomerContractQuery> wherePaymentMethod() {
        return paymentMethod;
    }

    public EnumQuerySelector<VeoPaymentPlan, VeoCustomerContractQuery> wherePaymentPlan() {
        return paymentPlan;
    }

    public StringQuerySelector<VeoCustomerContractQuery> whereRefNumberGroupName() {
        return refNumberGroupName;
    }
    public StringQuerySelector<VeoCustomerContractQuery> whereVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public StringQuerySelector<VeoCustomerContractQuery> whereDifferenceDate() {
        return differenceDate;
    }

    public StringQuerySelector<VeoCustomerContractQuery> whereRefNumberPattern() {
        return refNumberPattern;
    }

    public StringQuerySelector<VeoCustomerContractQuery> whereRefNumber() {
        return refNumber;
    }

    /**
     * This is the only numeric selector here, and it is filled from the LongQuerySelectorData
     * field of the same name.
     */
    public LongQuerySelector<VeoCustomerContractQuery> whereRefNumberGroupCounter() {
        return refNumberGroupCounter;
    }
}
