/*
 * Models one institution record as a Lombok-backed entity that extends AppTreeEntity. It holds a
 * contact block, three classification refs, a main contact, four bank account refs, a managed flag
 * and forty own fields in all, most of them plain strings for billing, admin, representative,
 * technical contact and registration numbers. toRef turns an instance into an AppInstitutionRef,
 * and deepCopy overwrites one instance's own fields from another. The annotations carry the
 * module, UI path, TypeScript model and naming markers the wider framework reads.
 */
package net.obnevex.protos.institutions.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.entity.AppInstitutionEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Institutions")
@UIPath("Contact")
@TypeScriptModel("Institutions")
@UniqueName
public class AppInstitution
        extends AppTreeEntity implements AppInstitutionEntity{
    @PhotoRef
    private String photo;
    private AppContactInfo contact;

    @Summary
    private AppInstitutionActivityRef institutionActivity;

    @Summary()
    private AppInstitutionTypeRef institutionType;

    @Summary()
    private AppInstitutionLegalStatusRef institutionLegalStatus;

    @Summary
    private String activityDetails;
    private AppIdentityRef mainContact;
    /**
     * The four bank account references are set independently. Nothing in this class makes
     * defaultBankAccount match one of the other three.
     */
    private AppEntityRef incomeBankAccount;
    private AppEntityRef savingBankAccount;
    private AppEntityRef expenseBankAccount;
    private AppEntityRef defaultBankAccount;
    /**
     * Lombok names this getter isManagedInstitution, and deepCopy calls it by that name. Changing
     * the field to Boolean would rename the getter to getManagedInstitution.
     */
    private boolean managedInstitution;
    private String enterpriseActivity;
    private String billingAddress;
    /**
     * billingEmailAddress and billingEmail further down are two independent fields, and nothing
     * here keeps them equal. The same holds for billingAddress and installationAddress.
     */
    private String billingEmailAddress;
    private String faxNumber;
    private String installationAddress;
    private String adminFirstName;
    private String adminLastName;
    /**
     * This is stored on its own, not derived from adminFirstName and adminLastName. Setting those
     * two leaves this value unchanged.
     */
    private String adminFullName;
    private String adminPhone;
    private String adminGSM;
    private String adminEmail;
    private String billingEmail;
    private String cin;
    private String commercialCode;
    private String customsIdNumber;
    private String tradeIdNumber;
    private String taxIdNumber;
    private String rneIdNumber;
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

    @Override
    public AppInstitutionRef toRef() {
        // Builds the ref from this instance through AppInstitutionRef.of, so callers get the
        // institution-specific ref type.
        return AppInstitutionRef.of(this);
    }

    /**
     * Overwrites this instance's own fields with those of entity. Fields inherited from
     * AppTreeEntity keep their current values. Values are assigned by reference, so afterwards
     * both instances share the same contact and ref objects, and changing one changes the other. A
     * null entity throws NullPointerException at the first getter, before any field is changed.
     */
    public void deepCopy(AppInstitution entity) {
        // Copies one field per line in declaration order. A field added to this class must also
        // get a line here, or deepCopy will leave it at the target's old value.
        this.photo = entity.getPhoto();
        this.contact = entity.getContact();
        this.institutionActivity = entity.getInstitutionActivity();
        this.institutionType = entity.getInstitutionType();
        this.institutionLegalStatus = entity.getInstitutionLegalStatus();
        this.activityDetails = entity.getActivityDetails();
        this.mainContact = entity.getMainContact();
        this.incomeBankAccount = entity.getIncomeBankAccount();
        this.savingBankAccount = entity.getSavingBankAccount();
        this.expenseBankAccount = entity.getExpenseBankAccount();
        this.defaultBankAccount = entity.getDefaultBankAccount();
        this.managedInstitution = entity.isManagedInstitution();
        this.enterpriseActivity = entity.getEnterpriseActivity();
        this.billingAddress = entity.getBillingAddress();
        this.billingEmailAddress = entity.getBillingEmailAddress();
        this.faxNumber = entity.getFaxNumber();
        this.installationAddress = entity.getInstallationAddress();
        this.adminFirstName = entity.getAdminFirstName();
        this.adminLastName = entity.getAdminLastName();
        this.adminFullName = entity.getAdminFullName();
        this.adminPhone = entity.getAdminPhone();
        this.adminGSM = entity.getAdminGSM();
        this.adminEmail = entity.getAdminEmail();
        this.billingEmail = entity.getBillingEmail();
        this.cin = entity.getCin();
        this.commercialCode = entity.getCommercialCode();
        this.customsIdNumber = entity.getCustomsIdNumber();
        this.tradeIdNumber = entity.getTradeIdNumber();
        this.taxIdNumber = entity.getTaxIdNumber();
        this.rneIdNumber = entity.getRneIdNumber();
        this.representativeName = entity.getRepresentativeName();
        this.representativeCin = entity.getRepresentativeCin();
        this.representativePhone = entity.getRepresentativePhone();
        this.representativeAddress = entity.getRepresentativeAddress();
        this.representativeEmail = entity.getRepresentativeEmail();
        this.technicalContactName = entity.getTechnicalContactName();
        this.technicalContactCin = entity.getTechnicalContactCin();
        this.technicalContactPhone = entity.getTechnicalContactPhone();
        this.technicalContactAddress = entity.getTechnicalContactAddress();
        // Source values are copied as they are, nulls included, with no merging. For example, a
        // target with a technical contact email and a source with null ends with null. After the
        // forty assignments, every field declared in this class matches the source.
        this.technicalContactEmail = entity.getTechnicalContactEmail();
    }
}
