/*
 * Defines the supplier entity of the Suppliers module. It holds refs to an identity, institution,
 * activity, supplier type and group, along with tax, billing, currency and location data. Lombok
 * @Data generates accessors, equals, hashCode and toString, and callSuper = true folds fields
 * inherited from AppTreeHomeEntity into equality.
 */
package net.obnevex.protos.suppliers.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityRefSelector;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.suppliers.infra.InvcSuppliersModuleId;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(
        module = InvcSuppliersModuleId.NAME,
        shortName = "supplier"
)
@TypeScriptModel("Suppliers") // module
@UniqueName
@UIPath("Contact")
public class InvcSupplier extends AppTreeHomeEntity implements WithPhoto {
    @Override
    public InvcSupplierRef toRef() {
        return InvcSupplierRef.of(this);
    }

    private AppIdentityRef identity;
    private AppLegalEntityType legalEntityType;
    /**
     * Full AppIdentity kept beside the identity ref above; the generated setters set each field
     * separately, so callers keep the two matching.
     */
    private AppIdentity identitySnapshot;
    private AppInstitutionRef institution;
    private AppInstitution institutionSnapshot;
    private InvcSupplierActivityRef activity;
    private InvcSupplierTypeRef supplierType;
    private InvcSupplierGroupRef supplierGroup;
    private String activityDetails;
    @PhotoRef
    private String photo;
    private String taxIdNumber;
    private String billingAddress;
    private AppIdentityRef mainContact;
    /**
     * Typed as a plain AppEntityRef; the selector string names the entity kind it points to.
     */
    @AppEntityRefSelector("FncCurrency")
    private AppEntityRef defaultCurrency;
    /**
     * Primitive fields default to false and 0.0, so an unset location reads as 0, 0 rather than
     * null.
     */
    private boolean abroad;
    private double longitude;
    private double latitude;
}
