/*
 * Defines a supplier activity of the Suppliers module as a tree entity that links to an activity
 * type, with Lombok generating accessors and equality that includes inherited fields.
 */
package net.obnevex.protos.suppliers.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.suppliers.infra.InvcSuppliersModuleId;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;

/**
 * Represents an activity a supplier carries on.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(
        module = InvcSuppliersModuleId.NAME,
        shortName = "activity"
)
@TypeScriptModel("Suppliers")
@UniqueName
@UIPath("/Repository/General")
public class InvcSupplierActivity extends AppTreeEntity {
    @Override
    public InvcSupplierActivityRef toRef() {
        return InvcSupplierActivityRef.of(this);
    }

    /**
     * Holds a ref to an InvcSupplierActivityType rather than the entity itself, and stays null
     * until a setter assigns it.
     */
    private InvcSupplierActivityTypeRef activityType;
}
