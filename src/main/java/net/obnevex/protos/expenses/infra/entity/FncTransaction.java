/*
 * Holds one financial transaction as a Lombok data class, with getters, setters, a builder and
 * both constructors generated. It pairs a debit side and a credit side, each with a value, an
 * account balance, a bank account reference and a currency reference, alongside period, mode,
 * type, status, date and attachments. toRef builds the entity's reference type from the instance
 * itself.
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
import net.obnevex.protos.expenses.infra.ref.FncTransactionRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionMode;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

@ForModule("Expenses")
@TypeScriptModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity
public class FncTransaction extends AppHomeEntity {

    private String refNumber;
    private AppEntityRef ref;
    private AppEntityRef refType;
    private FncPeriodRef period;
    @Deprecated
    private AppInstitutionRef institution;
    private FncTransactionMode mode;
    private FncTransactionTypeRef transactionType;
    private FncTransactionStatus status;
    private Instant date;
    /**
     * The debit group is mirrored field for field by the credit group below.
     */
    private BigDecimal debitValue;
    private BigDecimal debitAccountBalance;
    private FncBankAccountRef debitAccount;
    @RequiredTypeName("FncCurrency")
    private AppEntityRef debitAccountCurrency;
    private BigDecimal creditValue;
    private BigDecimal creditAccountBalance;
    private FncBankAccountRef creditAccount;
    @RequiredTypeName("FncCurrency")
    private AppEntityRef creditAccountCurrency;

    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;

    @Override
    public FncTransactionRef toRef() {
        // The covariant return narrows the inherited toRef to FncTransactionRef.
        return FncTransactionRef.of(this);
    }

}
