/*
 * Fills in the link fields of a supplier record just before it is added or updated, so that the
 * saved record carries both a reference and a loaded snapshot of what it points to. Persons are
 * linked to an identity and corporates to an institution. Other legal entity types pass through
 * unchanged.
 */
package net.obnevex.protos.suppliers.service.impl.interceptor;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registers this bean as an interceptor in the Suppliers module, limited to InvcSupplier entities.
 */
@AppEntityInterceptor(
        module = "Suppliers",
        types = {InvcSupplier.class}
)
@Component
public class InvcSupplierInterceptor {

    @Autowired
    private AppIdentitiesModule identities;
    @Autowired
    private AppInstitutionsModule institutionsModule;
    @Autowired
    private AppSecurityService securityService;

    // Changes the incoming user value in place and returns nothing, so the save goes ahead with
    // whatever fields are set here.
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        InvcSupplier value = (InvcSupplier) event.getUserValue();
        InvcSupplier old = (InvcSupplier) event.getPreviousValue();
        AppIdentityRef identityRef = value.getIdentity();
        if(value.getLegalEntityType()==AppLegalEntityType.PERSON) {
            // Finds the identity that matches the given ref and snapshot, or creates one. When
            // none results, the snapshot and the ref are both set to null, so in this branch the
            // ref agrees with the snapshot.
            AppIdentity identitySnapshot = identities.findOrCreateIdentityBySnapshot(identityRef, value.getIdentitySnapshot()).orNull();
            value.setIdentitySnapshot(identitySnapshot);
            value.setIdentity(identitySnapshot==null?null:identitySnapshot.toRef());
        }
        if(value.getLegalEntityType()==AppLegalEntityType.CORPORATE) {
            // A null institution ref skips the lookup and clears the snapshot. Otherwise the
            // lookup runs inside Sudo.callPrivileged, and its optional result is unwrapped with
            // get.
            AppInstitution institutionSnapshot = value.getInstitution()==null? null: Sudo.callPrivileged(()->{
                return institutionsModule.findInstitutionByRef(value.getInstitution());
            }).get();
            value.setInstitutionSnapshot(institutionSnapshot);
            // The ref is rewritten from the loaded institution, so the ref and the snapshot match
            // each other.
            value.setInstitution(institutionSnapshot==null?null:institutionSnapshot.toRef());
        }
    }
}
