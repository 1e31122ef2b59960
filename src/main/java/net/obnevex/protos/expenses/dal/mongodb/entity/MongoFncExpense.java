package net.obnevex.protos.expenses.dal.mongodb.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.expenses.infra.ref.FncExpenseTypeRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document("FncExpense")
@Generated
public class MongoFncExpense extends MongoAppHomeEntity {

    private String refNumber;
    private RefNumberInfo refNumberInfo;
    private FncPeriodRef period;
    private FncExpenseTypeRef expenseType;
    private FncTransactionStatus status;
    private AppInstitutionRef institution;
    private Instant date;
    private BigDecimal debitValue;
    private FncBankAccountRef debitAccount;
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;
    @RequiredTypeName("FncCurrency")
    private AppEntityRef debitAccountCurrency;
}
