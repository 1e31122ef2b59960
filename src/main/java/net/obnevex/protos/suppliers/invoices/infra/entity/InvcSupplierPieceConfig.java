/*
 * Holds a persistable configuration for supplier pieces: a VAT flag, a list of tax references and
 * a piece kind, kept as private fields with Lombok-generated accessors, equals, hashCode and
 * toString. Equality also compares the inherited AppEntity fields, and toRef turns an instance
 * into its reference type so other records can point to it.
 */
package net.obnevex.protos.suppliers.invoices.infra.entity;

import java.util.List;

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
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

@TypeScriptModel(InvcSupplierInvoicesModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = InvcSupplierInvoicesModuleId.NAME)
@UniqueName
@FieldDefaults(level = AccessLevel.PRIVATE)
public class InvcSupplierPieceConfig extends AppEntity {

    /**
     * As a primitive boolean it reads false until set and can never be null.
     */
    boolean withVAT;
    List<AccTaxRef> taxes;
    InvcPieceKind pieceKind;

    @Override
    public InvcSupplierPieceConfigRef toRef() {
        return InvcSupplierPieceConfigRef.of(this);
    }
}
