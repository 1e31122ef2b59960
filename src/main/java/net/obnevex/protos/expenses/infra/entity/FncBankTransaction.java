/*
 * Holds one bank transaction as a persistent entity of the Expenses module, also exported as a
 * TypeScript model. Lombok generates the accessors, a builder and both constructors, and equals
 * and hashCode also cover the state inherited from AppHomeEntity. The account, transaction type,
 * currency and institution are kept as ref objects rather than full entities, and toRef turns this
 * entity into its own ref type.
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

import net.obnevex.protos.banks.infra.model.FncBankTransactionMode;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.info.AppDoingStatus;
import net.obnevex.protos.expenses.infra.FncExpensesModuleId;
import net.obnevex.protos.expenses.infra.model.FncBankTransactionEntry;
import net.obnevex.protos.expenses.infra.ref.FncBankTransactionRef;
import net.obnevex.protos.expenses.infra.ref.FncTransactionRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

@ForModule(FncExpensesModuleId.NAME)
@TypeScriptModel
@AppPersistentEntity
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FncBankTransaction extends AppHomeEntity {
    private String refNumber;
    private String shortDescription;
    private FncBankAccountRef bankAccount;
    private Instant date;
    private Instant valueDate;
    private FncTransactionTypeRef transactionType;
    private FncBankTransactionMode mode;
    private AppDoingStatus status;
    private BigDecimal debitValue;
    private BigDecimal creditValue;
    private BigDecimal value;
    private BigDecimal balance;
    /**
     * The currency is held as a generic entity ref, so this annotation names the type the ref must
     * point to.
     */
    @RequiredTypeName("FncCurrency")
    private AppEntityRef accountCurrency;
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;
    /**
     * Both mapping lists stay null when an instance comes from the no-args constructor or from a
     * builder that does not set them.
     */
    private List<FncTransactionRef> transactionsMapping;
    private List<AppEntityRef> objectsMapping;
    private List<FncBankTransactionEntry> entries;
    private AppInstitutionRef institution;

    /**
     * Narrows the return type to FncBankTransactionRef, so callers get the specific ref without a
     * cast.
     */
    @Override
    public FncBankTransactionRef toRef() {
        return FncBankTransactionRef.of(this);
    }
}
