/*
 * Domain entity pairing one supplier reference with one user reference on top of the inherited
 * home-entity fields; toRef turns it into its compact reference form.
 */
package net.obnevex.protos.suppliers.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.suppliers.infra.InvcSuppliersModuleId;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierUserRef;

/**
 * Links a user to a supplier.
 */
@TypeScriptModel("Suppliers")
@AppPersistentEntity(module = InvcSuppliersModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class InvcSupplierUser extends AppHomeEntity {
    private InvcSupplierRef supplier;
    private AppUserRef user;

    /**
     * Overrides the base entity's toRef with a narrower return type, so callers holding this class
     * get an InvcSupplierUserRef without casting.
     */
    @Override
    public InvcSupplierUserRef toRef() {
        return InvcSupplierUserRef.of(this);
    }
}
