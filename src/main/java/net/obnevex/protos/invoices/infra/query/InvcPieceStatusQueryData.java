/*
 * Transport form of the piece status query: the base query data plus a string list selector that
 * InvcPieceStatusQuery copies into its enum selector; Lombok equality includes base fields.
 */
package net.obnevex.protos.invoices.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@TypeScriptModel("Invoices")
@EqualsAndHashCode(callSuper = true)
public class InvcPieceStatusQueryData extends AppEntityQueryData {
    private StringListQuerySelectorData invoiceStatus;
}
