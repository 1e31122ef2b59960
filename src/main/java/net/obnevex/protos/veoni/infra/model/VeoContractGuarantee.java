/*
 * Contract guarantee kinds; NONE is declared first, with ordinal 0.
 */
package net.obnevex.protos.veoni.infra.model;

public enum VeoContractGuarantee {
    NONE,
    DEPOSIT_CHECK,
    BANK_GUARANTEE,
    CASH_DEPOSIT
}
