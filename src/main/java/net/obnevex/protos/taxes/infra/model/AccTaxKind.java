/*
 * Categories of tax, stored in the kind field of AccTax. The constants are plain labels with no
 * fields or behaviour, so adding one needs no other change inside this enum.
 */
package net.obnevex.protos.taxes.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.taxes.infra.AccTaxesModuleId;

@AppEnum
@TypeScriptModel(AccTaxesModuleId.NAME)
public enum AccTaxKind {

    SALES,
    VAT,
    EXCISE,
    //fees
    TRANSFER,
    CAPITAL,
    INCOME,
    CORPORATE,
    PROPERTY,
    CUSTOMS,
    INHERITANCE,
    ESTATE,
    PAYROLL,
    SIN,

    GIFT,

    ENVIRONMENT,//cash, carbon, plastic bag

    WEALTH,
    ROAD,
    VEHICLE,
    LOCAL,
    STAMP,
    LUXURY,
    ;
}
