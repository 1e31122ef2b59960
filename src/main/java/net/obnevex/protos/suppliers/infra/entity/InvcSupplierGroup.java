/*
 * Defines the supplier group, a tree entity of the Suppliers module that InvcSupplier points to by
 * ref. With no fields of its own, its state and Lombok-generated equality come from AppTreeEntity,
 * and unlike the other entities here it carries no UIPath annotation.
 */
package net.obnevex.protos.suppliers.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.suppliers.infra.InvcSuppliersModuleId;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;

/**
 * Represents a group category that a supplier belongs to.
 * Allows for better organization and classification of suppliers.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(
        module = InvcSuppliersModuleId.NAME,
        shortName = "supplierGroup"
)
@TypeScriptModel("Suppliers")
@UniqueName
public class InvcSupplierGroup extends AppTreeEntity {
    @Override
    public InvcSupplierGroupRef toRef() {
        return InvcSupplierGroupRef.of(this);
    }
}
