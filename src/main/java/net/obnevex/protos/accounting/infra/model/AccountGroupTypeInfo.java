/*
 * Fixed set of account group kinds, each constant carrying a string code identical to its own
 * constant name, exposed through a Lombok-generated getter.
 */
package net.obnevex.protos.accounting.infra.model;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Accounting")
@AppEnum
public enum AccountGroupTypeInfo {
    ASSET(
            "ASSET"
    ),
    BANK(
            "BANK"
    ),
    CASH(
            "CASH"
    ),
    CREDIT_CARD(
            "CREDIT_CARD"
    ),
    EQUITY(
            "EQUITY"
    ),
    EXPENSE(
            "EXPENSE"
    ),
    LIABILITY(
            "LIABILITY"
    ),
    INCOME(
            "INCOME"
    )
    ;
    /**
     * Every code equals its constant name, so getType() and name() give the same text; renaming
     * one without the other splits them.
     */
    @Getter
    private final String type;

    AccountGroupTypeInfo(String type) {
        this.type = type;
    }
}
