/*
 * Persists a home institution as a tree entity holding contact data, several references stored as
 * embedded values, tax and invoice settings, and an eagerly loaded list of properties. Every
 * reference uses the same embeddable type, so each one gets its own column prefix to keep the
 * mapped names apart. Lombok generates the accessors, and its equality and toString include the
 * superclass state.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppProperty;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.dal.jpa.shared.JpaAppContactInfoEmbeddable;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Institutions")
@Entity(name = "AppHomeInstitution")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaAppHomeInstitution extends JpaAppTreeEntity {


    private String photo;

    /**
     * The %s in the pattern is replaced by each column name of the embeddable, so all contact
     * columns start with contact_.
     */
    @Embedded
    @EmbeddedColumnNaming("contact_%s")
    private JpaAppContactInfoEmbeddable contact;


    /**
     * Three references share one embeddable type here, and without distinct prefixes their columns
     * would map to the same names.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_activity_%s")
    @RequiredType(AppInstitutionActivityRef.class)
    private JpaAppEntityRefEmbeddable institutionActivity;

    @Embedded
    @EmbeddedColumnNaming("inst_leg_status_%s")
    @RequiredType(AppInstitutionLegalStatusRef.class)
    private JpaAppEntityRefEmbeddable institutionLegalStatus;

    @Embedded
    @EmbeddedColumnNaming("inst_type_%s")
    @RequiredType(AppInstitutionTypeRef.class)
    private JpaAppEntityRefEmbeddable institutionType;


    private String activityDetails;
    private String taxIdNumber;

    @Embedded
    @EmbeddedColumnNaming("main_contact_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable mainContact;

    //bank accounts
    @Embedded
    @EmbeddedColumnNaming("income_bank_account_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable incomeBankAccount;

    /**
     * These bank account references declare the general AppEntityRef as their required type,
     * rather than a specific reference class like the fields above.
     */
    @Embedded
    @EmbeddedColumnNaming("saving_bank_account_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable savingBankAccount;

    @Embedded
    @EmbeddedColumnNaming("expense_bank_account_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable expenseBankAccount;

    @Embedded
    @EmbeddedColumnNaming("default_bank_account_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable defaultBankAccount;

    /**
     * This field is primitive, so it reads false when unset and can never hold null, unlike the
     * wrapper-typed invoice fields below.
     */
    private boolean managedInstitution;

    private Integer invoiceGenerationDay;

    private Boolean invoiceGenerationDayOrder;

    /**
     * The properties are loaded together with each institution rather than on first access, and
     * since toString includes them, printing an entity lists every property.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaAppProperty> props;
}
