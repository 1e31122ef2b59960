/*
 * Defines the supplier type, a named entity of the Suppliers module that InvcSupplier points to
 * through InvcSupplierTypeRef. It declares no fields, so its data and Lombok equality come from
 * AppNameEntity.
 */
package net.obnevex.protos.suppliers.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.suppliers.infra.InvcSuppliersModuleId;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;

/**
 * Supplier type entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(
        module = InvcSuppliersModuleId.NAME,
        shortName = "supplierType"
)
@TypeScriptModel("Suppliers")
@UniqueName
@UIPath("/Repository/General")
public class InvcSupplierType extends AppNameEntity {

    @Override
    public InvcSupplierTypeRef toRef() {
        return InvcSupplierTypeRef.of(this);
    }

}
