/*
 * Type constants stored in the type field of AccTax, with no behaviour of their own.
 */
package net.obnevex.protos.taxes.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum AccTaxType {
    FIXED_AMOUNT,
    BASE_AMOUNT,
    GROSS_AMOUNT,
    PREVIOUS_STEP,
    PREVIOUS_AMOUNT,
    PRODUCT_TAX;
}
