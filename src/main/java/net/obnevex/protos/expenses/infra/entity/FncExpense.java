/*
 * Expense record for the Expenses module, tying a debit amount to its period, expense type,
 * status, institution, bank account, currency and attachments. Lombok generates its accessors, a
 * builder and both constructors, and toRef turns the entity into an FncExpenseRef.
 */
package net.obnevex.protos.expenses.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.expenses.infra.ref.FncExpenseRef;
import net.obnevex.protos.expenses.infra.ref.FncExpenseTypeRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@ForModule("Expenses")
@NoArgsConstructor
@AllArgsConstructor
@AppPersistentEntity
@TypeScriptModel
public class FncExpense extends AppHomeEntity {

    private String refNumber;

    private RefNumberInfo refNumberInfo;

    private FncPeriodRef period;

    private FncExpenseTypeRef expenseType;

    private FncTransactionStatus status;

    private AppInstitutionRef institution;

    private Instant date;

    /**
     * BigDecimal keeps the amount's decimal digits exact.
     */
    private BigDecimal debitValue;

    private FncBankAccountRef debitAccount;

    private List<FsAttachment> attachments;

    private FsAttachment mainAttachment;

    @RequiredTypeName("FncCurrency")
    private AppEntityRef debitAccountCurrency;

    /**
     * Narrows the inherited toRef return type to FncExpenseRef, built from this entity.
     */
    @Override
    public FncExpenseRef toRef() {
        return FncExpenseRef.of(this);
    }
}
