/*
 * Lists the amounts a tax can target. AccTax stores one of these constants in its forAmount field.
 */
package net.obnevex.protos.taxes.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.taxes.infra.AccTaxesModuleId;

@AppEnum
@TypeScriptModel(AccTaxesModuleId.NAME)
public enum AccTaxAmountEnum {
    BASE_AMOUNT,
    GROSS_AMOUNT,
    TAX_AMOUNT,
    VAT_AMOUNT,
    NET_AMOUNT,
    SUMMARY,
}
