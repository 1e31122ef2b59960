/*
 * Carries a piece-config query's criteria as plain data; Lombok generates its accessors, and
 * equality also compares the inherited base query fields.
 */
package net.obnevex.protos.customers.invoices.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(value = "CustomerInvoices")
public class InvcCustomerPieceConfigQueryData extends AppEntityQueryData {

    /**
     * Holds the piece-kind criteria as a list of strings.
     */
    private StringListQuerySelectorData pieceKind;

}
