/*
 * Serializable filter data for querying supplier piece types, adding a piece-kind selector to the
 * base entity query data.
 */
package net.obnevex.protos.suppliers.invoices.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Equality includes the inherited query fields, not only pieceKind.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("SupplierInvoices")
public class InvcSupplierPieceTypeData extends AppEntityQueryData {
    /**
     * Kinds held as strings; the query constructor copies them into its enum selector.
     */
    private StringListQuerySelectorData pieceKind;
}
