/*
 * JPA entity for an institution record, placed in the tree-structured base entity it extends.
 * Plain strings become columns directly. Each reference to another record is an embedded object
 * whose column names get a per-field prefix and which is tagged with a RequiredType class. Lombok
 * generates the accessors, the no-argument constructor JPA needs, toString, and equals/hashCode
 * that also take in the inherited fields.
 */
package net.obnevex.protos.institutions.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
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

/**
 * Queries must use the entity name AppInstitution, not the Java class name. Because equals and
 * hashCode cover every field here plus the superclass ones, changing any mapped value changes the
 * hash, so an instance held in a hash set should not be changed.
 */
@ForModule("Institutions")
@Entity(name = "AppInstitution")
@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaAppInstitution extends JpaAppTreeEntity
{
    /**
     * No column length is given for any string here, so generated schemas fall back to the
     * provider default, 255 characters under the JPA standard.
     */
    private String photo;

    /**
     * Each embedded reference gets its own column prefix, so the same embeddable type can appear
     * several times in one table. Two fields sharing a prefix would map to the same column names.
     */
    @Embedded
    @EmbeddedColumnNaming("contact_%s")
    private JpaAppContactInfoEmbeddable contact;

    /**
     * The inst_activity_ prefix turns each column of the embeddable into one named inst_activity_
     * plus the column name. The reference sits beside the free-text activityDetails field, which
     * is stored separately.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_activity_%s")
    @RequiredType(AppInstitutionActivityRef.class)
    private JpaAppEntityRefEmbeddable institutionActivity;

    @Embedded
    @EmbeddedColumnNaming("inst_type_%s")
    @RequiredType(AppInstitutionTypeRef.class)
    private JpaAppEntityRefEmbeddable institutionType;
    private String activityDetails;

    /**
     * Unlike the institution-specific references, this one is tagged with the shared identity
     * reference type.
     */
    @Embedded
    @EmbeddedColumnNaming("main_contact_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable mainContact;

    /**
     * The four bank-account references share the generic AppEntityRef type and are told apart only
     * by their column prefixes. Renaming a prefix renames the stored columns.
     */
    @Embedded
    @EmbeddedColumnNaming("income_bank_account_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable incomeBankAccount;

    @Embedded
    @EmbeddedColumnNaming("saving_bank_account_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable savingBankAccount;

    @Embedded
    @EmbeddedColumnNaming("expense_bank_account_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable expenseBankAccount;

    //default bank account
    @Embedded
    @EmbeddedColumnNaming("default_bank_account_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable defaultBankAccount;

    /**
     * As a primitive, this field cannot hold null and is false on a new instance.
     */
    private boolean managedInstitution;

    /**
     * The abbreviated prefix inst_leg_status_ is part of the stored column names, so existing data
     * depends on it.
     */
    @Embedded
    @EmbeddedColumnNaming("inst_leg_status_%s")
    @RequiredType(AppInstitutionLegalStatusRef.class)
    private JpaAppEntityRefEmbeddable institutionLegalStatus;

    /**
     * Representative and technical-contact details repeat the same five flat columns rather than
     * an embeddable, so a change to one group is not applied to the other.
     */
    private String representativeName;
    private String representativeCin;
    private String representativePhone;
    private String representativeAddress;
    private String representativeEmail;

    private String technicalContactName;
    private String technicalContactCin;
    private String technicalContactPhone;
    private String technicalContactAddress;
    private String technicalContactEmail;

    private String enterpriseActivity;
    private String billingAddress;
    private String billingEmailAddress;
    private String faxNumber;
    private String installationAddress;

    /**
     * The full name is stored next to the first and last names, and nothing here keeps them
     * consistent.
     */
    private String adminFullName;
    private String adminFirstName;
    private String adminLastName;
    private String adminPhone;
    private String adminGSM;
    private String adminEmail;
    private String billingEmail;

    /**
     * Identifiers are kept as strings, so leading zeros survive, and no format is checked at this
     * level.
     */
    private String taxIdNumber;
    private String customsIdNumber;
    private String tradeIdNumber;
    private String cin;
    private String commercialCode;
    private String rneIdNumber;
    private String businessProviderName;


}
