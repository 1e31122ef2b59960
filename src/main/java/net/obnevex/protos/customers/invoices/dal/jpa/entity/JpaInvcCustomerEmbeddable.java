/*
 * Holds a customer's invoice-side data as a JPA value embedded in an owning entity's table rather
 * than in its own table. Lombok generates the no-argument constructor JPA needs, plus accessors,
 * equals, hashCode and toString over every field. Each nested embeddable gets its own column
 * prefix through EmbeddedColumnNaming, so the six JpaAppEntityRefEmbeddable fields map to separate
 * columns.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaFncBankAccountInfo;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.institutions.dal.jpa.model.JpaAppInstitutionEmbeddable;
import net.obnevex.protos.modules.identities.dal.jpa.model.JpaAppIdentityEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@NoArgsConstructor
@Data
public class JpaInvcCustomerEmbeddable {
    /**
     * Fields without Column take their column names from the persistence provider's naming
     * strategy, so renaming such a field renames its column.
     */
    private String id;
    private String name;
    private String photo;
    @Column(name = "lname")
    private String longName;
    @Column(name = "sname")
    private String shortName;
    @Column(name = "obs")
    private String observations;
    /**
     * The prefix separates this reference's columns from the other JpaAppEntityRefEmbeddable
     * fields; two fields sharing a prefix would map to the same columns.
     */
    @Embedded
    @EmbeddedColumnNaming("ident_%s")
    private JpaAppEntityRefEmbeddable identity;
    /**
     * Stored by constant name, so renaming an AppLegalEntityType constant leaves existing rows
     * unreadable, while reordering constants is harmless.
     */
    @Enumerated(EnumType.STRING)
    private AppLegalEntityType legalEntityType;
    /**
     * The ident_ss_ prefix keeps these columns apart from the identity reference's ident_ columns
     * above.
     */
    @Embedded
    @EmbeddedColumnNaming("ident_ss_%s")
    private JpaAppIdentityEmbeddable identitySnapshot;
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    private JpaAppEntityRefEmbeddable institution;
    @Embedded
    @EmbeddedColumnNaming("inst_ss_%s")
    private JpaAppInstitutionEmbeddable institutionSnapshot;
    @Embedded
    @EmbeddedColumnNaming("activity_%s")
    private JpaAppEntityRefEmbeddable activity;
    @Embedded
    @EmbeddedColumnNaming("customer_type_%s")
    private JpaAppEntityRefEmbeddable customerType;
    private String activityDetails;
    private String taxIdNumber;
    private String billingAddress;
    /**
     * Unlike the prefixes above, this one and the two below are camelCase.
     */
    @Embedded
    @EmbeddedColumnNaming("mainContact_%s")
    private JpaAppEntityRefEmbeddable mainContact;
    @Embedded
    @EmbeddedColumnNaming("defaultCurrency_%s")
    private JpaAppEntityRefEmbeddable defaultCurrency;
    private String legalIdentifier;
    private String legalRepresentative;
    private String legalAddress;
    private String shippingAddress;
    private String notificationAddress;
    private String informationAddress;
    private String billingEmailAddress;
    private String notificationEmailAddress;
    private String informationEmailAddress;
    private String phoneNumber;
    private String customsIdNumber;
    private String tradeIdNumber;
    /**
     * Wrapper types let these columns hold null, which stays distinct from false or zero.
     */
    private Boolean exonerated;
    private String cin;
    private Integer invoiceGenerationDay;
    private Boolean invoiceGenerationDayOrder;

    @Embedded
    @EmbeddedColumnNaming("billingBank_%s")
    private JpaFncBankAccountInfo billingBank;

    private String faxNumber;
    private Boolean abroad;

    private String businessProviderNameCustomer;

}
