package net.obnevex.protos.expenses.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

/**
 * One part of a bank transaction's amount, with its own institution, transaction type and notes.
 */
@Data
public class FncBankTransactionEntry {
    private String id;
    private BigDecimal value;
    private AppInstitutionRef institution;
    private FncTransactionTypeRef transactionType;
    private String shortDescription;
    private String observations;
}
