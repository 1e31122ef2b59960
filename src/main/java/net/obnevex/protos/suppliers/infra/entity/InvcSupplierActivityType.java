/*
 * Defines the supplier activity type, a named entity of the Suppliers module that activities point
 * to through InvcSupplierActivityTypeRef. It adds no fields of its own, so its state comes from
 * AppNameEntity and Lombok equality covers only those inherited fields.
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
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;

/**
 * Supplier activity type entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(
        module = InvcSuppliersModuleId.NAME,
        shortName = "activityType"
)
@TypeScriptModel("Suppliers")
@UniqueName
@UIPath("/Repository/General")
public class InvcSupplierActivityType extends AppNameEntity {
    @Override
    public InvcSupplierActivityTypeRef toRef() {
        return InvcSupplierActivityTypeRef.of(this);
    }
}
