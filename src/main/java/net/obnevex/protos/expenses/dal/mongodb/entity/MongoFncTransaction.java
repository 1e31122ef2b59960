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
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionMode;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("FncTransaction")
@Generated
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoFncTransaction extends MongoAppHomeEntity
{

    private String refNumber;

    private AppEntityRef ref;

    private AppEntityRef refType;

    private FncPeriodRef period;

    private AppInstitutionRef institution;

    private FncTransactionMode mode;

    private FncTransactionTypeRef transactionType;

    private FncTransactionStatus status;

    private Instant date;

    //<editor-fold desc="DEBIT">
    private BigDecimal debitValue;

    private BigDecimal debitAccountBalance;

    private FncBankAccountRef debitAccount;

    @RequiredTypeName("FncCurrency")
    private AppEntityRef debitAccountCurrency;
    //</editor-fold>

    //<editor-fold desc="CREDIT">
    private BigDecimal creditValue;

    private BigDecimal creditAccountBalance;

    private FncBankAccountRef creditAccount;

    @RequiredTypeName("FncCurrency")
    private AppEntityRef creditAccountCurrency;
    //</editor-fold>


    private List<FsAttachment> attachments;

    private FsAttachment mainAttachment;

}
