/*
 * Holds one customer contract as a persistent record: its customer both as a reference and as a
 * full InvcCustomer copy, an optional parent contract, start and end instants, payment and
 * guarantee settings, attachments, subscriptions and billing mail copy lists. Lombok generates the
 * accessors, a toString, and an equals/hashCode that also call the superclass; toRef wraps the
 * instance in a VeoCustomerContractRef.
 */
package net.obnevex.protos.veoni.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.veoni.infra.model.VeoContractGuarantee;
import net.obnevex.protos.veoni.infra.model.VeoContractStatus;
import net.obnevex.protos.veoni.infra.model.VeoPaymentPlan;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

@TypeScriptModel("FleetViewManager")
@AppPersistentEntity(module = "FleetViewManager")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class VeoCustomerContract extends AppHomeEntity {
    private RefNumberInfo refNumberInfo;

    private InvcCustomerRef customer;

    private VeoCustomerContractRef parent;
    private Instant startDate;
    private Instant endDate;
    private InvcPaymentMethodType paymentMethod;
    private VeoPaymentPlan paymentPlan;
    private VeoContractStatus status;
    private InvcCustomer customerSnapshot;
    private String simCardSerialNumber;
    private boolean toActive;
    /**
     * Primitive fields such as toActive and vehiclesCount start at false and 0 on a new instance,
     * while the Boolean fields below start null unless initialised, so readers of guarantee and
     * readyToRun must handle a missing value.
     */
    private int vehiclesCount;

    private Boolean guarantee;
    private VeoContractGuarantee guaranteeType;
    private BigDecimal guaranteeAmount;
    private BigDecimal guaranteeRecommendation;

    private List<FsAttachment> attachments;
    private List<VeoSubscription> forUpdateFleet;
    /**
     * Only field given a starting value: a new contract has this set to true, though the Lombok
     * setter still accepts false or null.
     */
    private Boolean propagateToInstitution = true;


    private Boolean readyToRun;
    private List<String> billingMailCc;
    private List<String> billingMailCci;

    @Override
    public VeoCustomerContractRef toRef() {
        return VeoCustomerContractRef.of(this);
    }

}
