/*
 * Holds the serializable filter state for supplier piece-config queries;
 * InvcSupplierPieceConfigQuery's data constructor reads pieceKind through the Lombok getter and
 * copies it into its enum selector.
 */
package net.obnevex.protos.suppliers.invoices.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("SupplierInvoices")
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
@Data
public class InvcSupplierPieceConfigQueryData extends AppEntityQueryData {
    private StringListQuerySelectorData pieceKind;
}
