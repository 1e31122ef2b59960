/*
 * Carries the piece-kind filter for customer invoice piece types as a string list, which
 * InvcCustomerPieceTypeQuery's data constructor copies into its enum selector over InvcPieceKind.
 */
package net.obnevex.protos.customers.invoices.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@EqualsAndHashCode(callSuper = true)
@Data
@TypeScriptModel("CustomerInvoices")
public class InvcCustomerPieceTypeData extends AppEntityQueryData {
    private StringListQuerySelectorData pieceKind;
}
