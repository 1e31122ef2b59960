/*
 * Transport form of the payment status query: the base query data plus a string list selector that
 * InvcPaymentStatusQuery copies into its enum selector; Lombok equality includes base fields.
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
public class InvcPaymentStatusQueryData extends AppEntityQueryData {
    private StringListQuerySelectorData paymentType;
}
