/*
 * Embeddable value that groups a supplier's data so an owning entity can store it inline in its
 * own table. The same JpaAppEntityRefEmbeddable type is embedded several times, so each embedding
 * gets its own EmbeddedColumnNaming prefix to keep the column names apart.
 */
package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.institutions.dal.jpa.model.JpaAppInstitutionEmbeddable;
import net.obnevex.protos.modules.identities.dal.jpa.model.JpaAppIdentityEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
public class JpaInvcSupplierEmbeddable {
    @Embedded
    @EmbeddedColumnNaming("ident_%s")
    private JpaAppEntityRefEmbeddable identity;
    /**
     * Stored as the constant's name, so renaming an AppLegalEntityType constant leaves old rows
     * unreadable, while reordering the constants does not.
     */
    @Enumerated(EnumType.STRING)
    private AppLegalEntityType legalEntityType;

    /**
     * Holds the identity's data itself, separate from the identity reference, in columns under its
     * own prefix.
     */
    @Embedded
    @EmbeddedColumnNaming("identitySs_%s")
    private JpaAppIdentityEmbeddable identitySnapshot;
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    private JpaAppEntityRefEmbeddable institution;
    /**
     * Institution data is kept in inst_ss_ columns next to the inst_ reference columns.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_ss_%s")
    private JpaAppInstitutionEmbeddable institutionSnapshot;

    @Embedded
    @EmbeddedColumnNaming("activity_%s")
    private JpaAppEntityRefEmbeddable activity;
    @Embedded
    @EmbeddedColumnNaming("suplrType_%s")
    private JpaAppEntityRefEmbeddable supplierType;
    private String activityDetails;
    @PhotoRef
    private String photo;
    private String taxIdNumber;
    private String billingAddress;
    @EmbeddedColumnNaming("mainContact_%s")
    private JpaAppEntityRefEmbeddable mainContact;
    @EmbeddedColumnNaming("defaultCurrency_%s")
    private JpaAppEntityRefEmbeddable defaultCurrency;
    /**
     * Primitive field, so a new instance starts as false and the value can never be null.
     */
    private boolean supplierAbroad;
}
