/*
 * Decimal step sizes from one down to one ten-billionth, each constant ten times smaller than the
 * one before, read through the fraction getter.
 */
package net.obnevex.protos.accounting.infra.model;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Accounting")
@AppEnum
public enum SmallFractTypeInfo {
    ONE(1),
    ONE_TENTH(0.1),
    ONE_HUNDREDTH(0.01),
    ONE_THOUSANDTH(0.001),
    TEN_THOUSANDTH(0.0001),
    HUNDRED_THOUSANDTH(0.00001),
    MILLIONTH(0.000001),
    TEN_MILLIONTH(0.0000001),
    HUNDRED_MILLIONTH(0.00000001),
    BILLIONTH(0.000000001),
    TEN_BILLIONTH(0.0000000001),
    ;
    /**
     * Kept as a double, so values below one are binary approximations; ONE_TENTH holds the nearest
     * double to 0.1.
     */
    @Getter
    private final double fraction;

    SmallFractTypeInfo(double fraction) {
        this.fraction = fraction;
    }
}
