/*
 * Defines a persistable supplier piece type with a reference-number format, a lastNumber value,
 * flags for inventory and accounts, and a piece kind. Lombok supplies accessors, toString, and
 * equality that includes inherited AppEntity fields; toRef converts it to
 * InvcSupplierPieceTypeRef.
 */
package net.obnevex.protos.suppliers.invoices.infra.entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.suppliers.invoices.infra.InvcSupplierInvoicesModuleId;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;

@TypeScriptModel(InvcSupplierInvoicesModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = InvcSupplierInvoicesModuleId.NAME)
@UniqueName
@FieldDefaults(level = AccessLevel.PRIVATE)
public class InvcSupplierPieceType extends AppEntity {
    String refNumberFormat;
    /**
     * Boxed Long, so it may be null until set, unlike the two primitive boolean flags below, which
     * default to false.
     */
    Long lastNumber;
    boolean affectsInventory;
    boolean affectsAccounts;
    InvcPieceKind pieceKind;
    @Override
    public InvcSupplierPieceTypeRef toRef() {
        return InvcSupplierPieceTypeRef.of(this);
    }
}
