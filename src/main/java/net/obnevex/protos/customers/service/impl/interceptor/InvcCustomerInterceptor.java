/*
 * Prepares a customer before it is added or updated. It fills a default home institution and
 * requires a name and a legal entity type. It then resolves or creates the identity and the
 * institution the customer points to, and stores each one on the customer as both a ref and a
 * snapshot. The class-level annotation binds the class to InvcCustomer in the Customers module,
 * and each method's annotation picks the phases that method handles. Institution data sent as a
 * snapshot is merged into the stored institution through copyNonBlankFieldsOfAppInstitution, while
 * copyCustomerToInstitution seeds a newly created corporate institution from the customer. A blank
 * reference number is filled in last, once identity and institution are settled.
 */
package net.obnevex.protos.customers.service.impl.interceptor;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.customers.service.impl.business.InvcCustomersBusiness;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionLegalStatus;
import net.obnevex.protos.institutions.infra.query.AppInstitutionLegalStatusQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Customers", types = InvcCustomer.class)
@Component
public class InvcCustomerInterceptor {
    @Autowired
    private AppIdentitiesModule identitiesModule;
    @Autowired
    private AppInstitutionsModule institutionsModule;
    @Autowired
    private AppSecurityService securityService;
    @Autowired
    private InvcCustomersBusiness customersBusiness;
    /**
     * Spring injects a lazy-resolution proxy here, so the module bean is looked up on first use
     * rather than when this interceptor is built.
     */
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;
    /**
     * Also lazy; its only use below is resolving the default home institution.
     */
    @Autowired
    @Lazy
    private AppCoreModule coreModule;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        // The user value is the entity being saved and is changed in place, so every setter below
        // affects what gets persisted.
        InvcCustomer invcCustomer = (InvcCustomer) event.getUserValue();

        // A customer with no home institution falls back to the main principal institution
        // resolved by the core module.
        if(invcCustomer.getHomeInstitution()==null){
            invcCustomer.setHomeInstitution(coreModule.resolveMainPrincipalInstitution().get());
        }
        InvcCustomer old = (InvcCustomer) event.getPreviousValue();
        AppLegalEntityType le = invcCustomer.getLegalEntityType();
        // These checks run before any lookup or write, so a customer missing a name or legal
        // entity type creates no institution or identity.
        NAssert.requireNamedNonBlank(invcCustomer.getName(), "Name");
        NAssert.requireNamedNonBlank(le, "AppLegalEntityType");

        final AppIdentityRef identityRef = invcCustomer.getIdentity();
        // The identity is resolved from the ref together with the client snapshot and may come
        // back null, which the person branch below handles.
        AppIdentity identitySnapshot = identitiesModule.findOrCreateIdentityBySnapshot(identityRef, invcCustomer.getIdentitySnapshot()).orNull();
        AppInstitutionRef institution = invcCustomer.getInstitution();
        AppInstitution newInstitutionSnapshot = invcCustomer.getInstitutionSnapshot();
        // An effectively final copy is needed because the lambda on the next line captures it and
        // `institution` is reassigned further down.
        final AppInstitutionRef finalInstitution = institution;
        // Loads the currently stored institution through Sudo.callPrivileged; it stays null when
        // the customer carries no institution ref.
        AppInstitution oldInstitutionSnapshot = institution == null ? null : Sudo.callPrivileged(() -> institutionsModule.findInstitutionByRef(finalInstitution)).get();
        // No ref but a snapshot was sent: a new institution is built from the customer name and
        // billing address plus the snapshot's non-blank fields, and the instance returned by
        // addInstitution becomes the working institution.
        if (institution == null && newInstitutionSnapshot != null) {
            AppInstitution newInstitution = new AppInstitution();
            newInstitution.setName(invcCustomer.getName());
            newInstitution.setShortName(invcCustomer.getBillingAddress());
            copyNonBlankFieldsOfAppInstitution(newInstitutionSnapshot, newInstitution);
            newInstitution = institutionsModule.addInstitution(newInstitution);
            oldInstitutionSnapshot = newInstitution;
            institution = newInstitution.toRef();
        }
        // Merges the snapshot's non-blank fields into the working institution and saves it; an
        // institution created just above also passes through here, so it is updated straight after
        // being added.
        if (newInstitutionSnapshot != null && oldInstitutionSnapshot!=null) {
            copyNonBlankFieldsOfAppInstitution(newInstitutionSnapshot, oldInstitutionSnapshot);
            institutionsModule.updateInstitution(oldInstitutionSnapshot);
        }
        // A person customer with no resolved identity reuses an identity found by the customer
        // name, or else gets a new one that uses the name as first and last name and copies the
        // customer's phone.
        if (invcCustomer.getLegalEntityType() == AppLegalEntityType.PERSON && identitySnapshot == null) {
            AppIdentity newIdentity = identitiesModule.findIdentityByName(invcCustomer.getName()).orNull();
            if (newIdentity == null) {
                newIdentity = new AppIdentity();
                newIdentity.setContact(new AppContactInfo());
                newIdentity.setName(invcCustomer.getName());
                newIdentity.setPerson(new AppPersonInfo());
                newIdentity.getPerson().setFirstName(invcCustomer.getName());
                newIdentity.getPerson().setLastName(invcCustomer.getName());
                newIdentity.getContact().setPhoneNumber(invcCustomer.getPhoneNumber());
                identitiesModule.addIdentity(newIdentity);
            }
            identitySnapshot = newIdentity;
        }
        // A corporate customer with no institution reuses an institution found by name, or else
        // gets a new one whose legal status is the first status whose type equals the customer's
        // legal entity type.
        if (invcCustomer.getLegalEntityType() == AppLegalEntityType.CORPORATE && oldInstitutionSnapshot == null) {
            AppInstitution newInstitution = institutionsModule.findInstitutionByName(invcCustomer.getName()).orNull();
            if (newInstitution == null) {
                newInstitution = new AppInstitution();
                newInstitution.setContact(new AppContactInfo());
                newInstitution.setName(invcCustomer.getName());
                AppInstitutionLegalStatus legalStatus = NOptional.ofFirst(institutionsModule.findLegalsStatusesByQuery(
                        new AppInstitutionLegalStatusQuery().whereType().is(invcCustomer.getLegalEntityType())
                )).get();
                newInstitution.setInstitutionLegalStatus(legalStatus.toRef());
                // The contact was set two lines up, and copyCustomerToInstitution needs it because
                // it writes the phone straight into it.
                copyCustomerToInstitution(invcCustomer, newInstitution);
                institutionsModule.addInstitution(newInstitution);
            }
            oldInstitutionSnapshot = newInstitution;
        }

        // At least one of institution or identity must be resolved. For example, a legal entity
        // type other than PERSON or CORPORATE that has neither a ref nor a snapshot ends up with
        // both null and is rejected here.
        if (oldInstitutionSnapshot == null && identitySnapshot == null) {
            throw new IllegalArgumentException("No institution snapshot found");
        }
        if (invcCustomer.getLegalEntityType() == AppLegalEntityType.PERSON && identitySnapshot == null) {
            throw new IllegalArgumentException("No identity snapshot found");
        }
        // Ref and snapshot are written as pairs so they always agree; the institution ref comes
        // from the loaded or created instance, and each ref is null when its snapshot is null.
        invcCustomer.setIdentitySnapshot(identitySnapshot);
        invcCustomer.setIdentity(identitySnapshot==null?null:identitySnapshot.toRef());
        invcCustomer.setInstitutionSnapshot(oldInstitutionSnapshot);
        invcCustomer.setInstitution(oldInstitutionSnapshot==null?null:oldInstitutionSnapshot.toRef());
        if (event.getPhase() == AppEntityInterceptorPhase.BEFORE_ADD) {
            // Whichever phase is running, a blank ref number is replaced by one generated for this
            // customer with 0L as the second argument.
            if (NBlankable.isBlank(invcCustomer.getRefNumberInfo())) {
                invcCustomer.setRefNumberInfo(customersBusiness.generateCustomerRefNumber(invcCustomer, 0L));
            }
        } else {
            if (NBlankable.isBlank(invcCustomer.getRefNumberInfo())) {
                invcCustomer.setRefNumberInfo(customersBusiness.generateCustomerRefNumber(invcCustomer, 0L));
            }
        }

        // Guarantees the customer never leaves this method with a null ref number, even if
        // generation produced none.
        if (invcCustomer.getRefNumberInfo() == null) {
            invcCustomer.setRefNumberInfo(new RefNumberInfo());
        }
    }

    /**
     * Overwrites the target's phone, ids, billing address and photo with the customer's values
     * even when those are blank; the target must already have a contact.
     */
    private void copyCustomerToInstitution(InvcCustomer from, AppInstitution i) {
        i.getContact().setPhoneNumber(from.getPhoneNumber());
        i.setTaxIdNumber(from.getTaxIdNumber());

        i.setBillingAddress(from.getBillingAddress());

        i.setPhoto(from.getPhoto());
        i.setTradeIdNumber(from.getTradeIdNumber());
        i.setCin(from.getCin());
    }

    /**
     * Merge rule: only non-blank values in `from` overwrite `to`, so a snapshot can add or change
     * fields but can never clear one.
     */
    private void copyNonBlankFieldsOfAppInstitution(AppInstitution from, AppInstitution to) {
        // Creates the target contact up front so the contact setters further down never
        // dereference null.
        if (to.getContact() == null) {
            to.setContact(new AppContactInfo());
        }
        if (!NBlankable.isBlank(from.getAdminEmail())) {
            to.setAdminEmail(from.getAdminEmail());
        }
        if (!NBlankable.isBlank(from.getAdminPhone())) {
            to.setAdminPhone(from.getAdminPhone());
        }
        if (!NBlankable.isBlank(from.getAdminFullName())) {
            to.setAdminFullName(from.getAdminFullName());
        }
        if (!NBlankable.isBlank(from.getAdminGSM())) {
            to.setAdminGSM(from.getAdminGSM());
        }
        if (!NBlankable.isBlank(from.getBillingAddress())) {
            to.setBillingAddress(from.getBillingAddress());
        }
        if (!NBlankable.isBlank(from.getRepresentativeName())) {
            to.setRepresentativeName(from.getRepresentativeName());
        }
        if (!NBlankable.isBlank(from.getRepresentativeEmail())) {
            to.setRepresentativeEmail(from.getRepresentativeEmail());
        }
        if (!NBlankable.isBlank(from.getRepresentativePhone())) {
            to.setRepresentativePhone(from.getRepresentativePhone());
        }
        if (!NBlankable.isBlank(from.getRepresentativeAddress())) {
            to.setRepresentativeAddress(from.getRepresentativeAddress());
        }
        if (!NBlankable.isBlank(from.getRepresentativeCin())) {
            to.setRepresentativeCin(from.getRepresentativeCin());
        }
        if (!NBlankable.isBlank(from.getTechnicalContactName())) {
            to.setTechnicalContactName(from.getTechnicalContactName());
        }
        if (!NBlankable.isBlank(from.getTechnicalContactEmail())) {
            to.setTechnicalContactEmail(from.getTechnicalContactEmail());
        }
        if (!NBlankable.isBlank(from.getTechnicalContactPhone())) {
            to.setTechnicalContactPhone(from.getTechnicalContactPhone());
        }
        if (!NBlankable.isBlank(from.getTechnicalContactAddress())) {
            to.setTechnicalContactAddress(from.getTechnicalContactAddress());
        }
        if (!NBlankable.isBlank(from.getInstallationAddress())) {
            to.setInstallationAddress(from.getInstallationAddress());
        }

        // Contact fields are copied only when the source has a contact; enterprise activity sits
        // inside this block, so it is skipped when the source contact is null.
        if (from.getContact() != null) {
            if (to.getContact() == null) {
                to.setContact(new AppContactInfo());
            }
            if (!NBlankable.isBlank(from.getContact().getSocialEmail())) {
                to.getContact().setSocialEmail(from.getContact().getSocialEmail());
            }
            if (!NBlankable.isBlank(from.getEnterpriseActivity())) {
                to.setEnterpriseActivity(from.getEnterpriseActivity());
            }
            if (!NBlankable.isBlank(from.getContact().getCity())) {
                to.getContact().setCity(from.getContact().getCity());
            }
            if (!NBlankable.isBlank(from.getContact().getState())) {
                to.getContact().setState(from.getContact().getState());
            }
            if (!NBlankable.isBlank(from.getContact().getPostalCode())) {
                to.getContact().setPostalCode(from.getContact().getPostalCode());
            }
            if (!NBlankable.isBlank(from.getContact().getLocality())) {
                to.getContact().setLocality(from.getContact().getLocality());
            }
            if (!NBlankable.isBlank(from.getContact().getFax())) {
                to.getContact().setFax(from.getContact().getFax());
            }
        }
        if (!NBlankable.isBlank(from.getTaxIdNumber())) {
            to.setTaxIdNumber(from.getTaxIdNumber());
        }

        if (!NBlankable.isBlank(from.getCustomsIdNumber())) {
            to.setCustomsIdNumber(from.getCustomsIdNumber());
        }
        if (!NBlankable.isBlank(from.getTradeIdNumber())) {
            to.setTradeIdNumber(from.getTradeIdNumber());
        }
        if (!NBlankable.isBlank(from.getCommercialCode())) {
            to.setCommercialCode(from.getCommercialCode());
        }
        if (!NBlankable.isBlank(from.getRneIdNumber())) {
            to.setRneIdNumber(from.getRneIdNumber());
        }
        // The legal status ref goes through the same blank test as the string fields and is copied
        // only when non-blank.
        if (!NBlankable.isBlank(from.getInstitutionLegalStatus())) {
            to.setInstitutionLegalStatus(from.getInstitutionLegalStatus());
        }
    }

    /**
     * Registered for both AFTER_ADD and AFTER_UPDATE, and it does nothing in either phase.
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE})
    public void onAfterAdd(AppInterceptorEvent event) {
    }
}
