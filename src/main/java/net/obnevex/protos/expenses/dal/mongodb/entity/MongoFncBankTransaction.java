package net.obnevex.protos.expenses.dal.mongodb.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.banks.infra.model.FncBankTransactionMode;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.info.AppDoingStatus;
import net.obnevex.protos.expenses.infra.model.FncBankTransactionEntry;
import net.obnevex.protos.expenses.infra.ref.FncTransactionRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document("FncBankTransaction")
@Generated
public class MongoFncBankTransaction extends MongoAppHomeEntity {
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
    @RequiredTypeName("FncCurrency")
    private AppEntityRef accountCurrency;
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;
    private List<FncTransactionRef> transactionsMapping;
    private List<AppEntityRef> objectsMapping;
    private List<FncBankTransactionEntry> entries;
    private AppInstitutionRef institution;
}
