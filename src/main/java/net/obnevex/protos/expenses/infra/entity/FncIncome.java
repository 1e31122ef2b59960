/*
 * Defines the stored income record of the Expenses module: a dated credit amount paid into a bank
 * account, linked to a period, an income type, an institution and a transaction status, with
 * attached files. Lombok generates the accessors, equality, a builder and both constructors, and
 * toRef turns an instance into its typed reference.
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
import net.obnevex.protos.expenses.infra.ref.FncIncomeRef;
import net.obnevex.protos.expenses.infra.ref.FncIncomeTypeRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

@ForModule(
        value = "Expenses"
)
@TypeScriptModel
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FncIncome extends AppHomeEntity {

    private String refNumber;

    private RefNumberInfo refNumberInfo;

    private FncPeriodRef period;

    private FncIncomeTypeRef incomeType;

    private FncTransactionStatus status;

    private AppInstitutionRef institution;

    private Instant date;

    private BigDecimal creditValue;

    private FncBankAccountRef creditAccount;

    private List<FsAttachment> attachments;

    private FsAttachment mainAttachment;

    /**
     * The annotation marks this generic reference as pointing at an FncCurrency entity, which the
     * plain AppEntityRef type cannot express.
     */
    @RequiredTypeName(value = "FncCurrency")
    private AppEntityRef creditAccountCurrency;

    /**
     * Narrows the inherited return type so callers get an FncIncomeRef without casting.
     */
    @Override
    public FncIncomeRef toRef() {
        return FncIncomeRef.of(this);
    }
}
