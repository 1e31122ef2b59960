/*
 * Maps a customer contract to the VeoCustomerContract table: its start and end dates, payment plan
 * and method, status, guarantee settings, attachments and billing mail copy lists. The customer
 * and a parent contract are held as embedded references rather than entity associations. Lombok
 * generates accessors, and equals and hashCode that also include the superclass fields.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.contract;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaRefNumberInfo;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.customers.invoices.dal.jpa.entity.JpaInvcCustomerEmbeddable;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.model.VeoContractGuarantee;
import net.obnevex.protos.veoni.infra.model.VeoContractStatus;
import net.obnevex.protos.veoni.infra.model.VeoPaymentPlan;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "VeoCustomerContract")
@Table(name = "VeoCustomerContract")
@ForModule("FleetViewManager")
public class JpaVeoCustomerContract extends JpaAppHomeEntity implements WithId {

    /**
     * Hibernate puts each embedded column name in place of %s, so this value's columns are stored
     * as refnum_info_<column>.
     */
    @Embedded
    @EmbeddedColumnNaming("refnum_info_%s")
    private JpaRefNumberInfo refNumberInfo;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant endDate;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant startDate;
    /**
     * The customer reference is stored in columns prefixed custmr_, and RequiredType marks
     * AppUserRef as the type it must refer to.
     */
    @Embedded
    @EmbeddedColumnNaming("custmr_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable customer;
    /**
     * A reference to another contract of this same kind, stored in parent_ columns and kept apart
     * from the customer reference's columns.
     */
    @Embedded
    @EmbeddedColumnNaming("parent_%s")
    @RequiredType(VeoCustomerContract.class)
    private JpaAppEntityRefEmbeddable parent;
    /**
     * STRING stores the constant's name, so renaming a constant orphans existing rows, while
     * reordering constants is harmless.
     */
    @Enumerated(EnumType.STRING)
    private VeoPaymentPlan paymentPlan;
    @Enumerated(EnumType.STRING)
    private InvcPaymentMethodType paymentMethod;
    @Enumerated(EnumType.STRING)
    private VeoContractStatus status;
    private String simCardSerialNumber;
    private int vehiclesCount;
    /**
     * Attachments live in their own table keyed to the contract and are loaded eagerly with every
     * contract.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "veo_customer_contract_attachments")
    private List<JpaFsAttachmentEmbeddable> attachments;
    @Enumerated(EnumType.STRING)
    private VeoContractGuarantee guaranteeType;
    private BigDecimal guaranteeAmount;
    private BigDecimal guaranteeRecommendation;
    /**
     * The wrapper type lets this flag be null, unlike readyToRun, which is a primitive and
     * defaults to false.
     */
    private Boolean guarantee;
    /**
     * The custmr_ss_ prefix keeps the customer snapshot's columns separate from the custmr_
     * columns of the customer reference.
     */
    @Embedded
    @EmbeddedColumnNaming("custmr_ss_%s")
    private JpaInvcCustomerEmbeddable customerSnapshot;
    private boolean readyToRun;

    /**
     * With no CollectionTable set, Hibernate derives this table's name from the entity and field
     * names.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<String> billingMailCc;

    @ElementCollection(fetch = FetchType.EAGER)
    private List<String> billingMailCci;

    /**
     * JPA needs this public no-argument constructor to build instances when loading rows.
     */
    public JpaVeoCustomerContract() {
    }


}
