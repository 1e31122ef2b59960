/*
 * Holds one transfer between two bank accounts: a debit side and a credit side, each with its own
 * value, account reference and currency reference, plus period, transfer type, status,
 * institution, date, reference number and attachments. Lombok generates the accessors, both
 * constructors, a builder, and equals/hashCode that also take in the fields inherited from
 * AppHomeEntity. toRef turns an instance into its FncTransferRef form.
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
import lombok.ToString;

import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.expenses.infra.ref.FncTransferRef;
import net.obnevex.protos.expenses.infra.ref.FncTransferTypeRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

@ForModule("Expenses")
@TypeScriptModel
@AppPersistentEntity
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString
public class FncTransfer extends AppHomeEntity {
    private String refNumber;
    private RefNumberInfo refNumberInfo;
    private FncPeriodRef period;
    private FncTransferTypeRef transferType;
    private FncTransactionStatus status;
    private AppInstitutionRef institution;
    private Instant date;
    /**
     * Debit and credit amounts are kept in separate fields, each paired with its own account and
     * currency. Nothing here requires the two sides to hold the same value.
     */
    private BigDecimal debitValue;
    private FncBankAccountRef debitAccount;
    private BigDecimal creditValue;
    private FncBankAccountRef creditAccount;
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;

    /**
     * Both currency fields are plain AppEntityRef values rather than a typed reference, so the
     * annotation is what names the expected type, "FncCurrency".
     */
    @RequiredTypeName("FncCurrency")
    private AppEntityRef debitAccountCurrency;

    @RequiredTypeName("FncCurrency")
    private AppEntityRef creditAccountCurrency;


    @Override
    public FncTransferRef toRef() {
        return FncTransferRef.of(this);
    }
}
