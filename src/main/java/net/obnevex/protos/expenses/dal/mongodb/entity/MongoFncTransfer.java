package net.obnevex.protos.expenses.dal.mongodb.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.expenses.infra.ref.FncTransferTypeRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("FncTransfer")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoFncTransfer extends MongoAppHomeEntity {
    private String refNumber;
    private RefNumberInfo refNumberInfo;
    private FncPeriodRef period;
    private FncTransferTypeRef transferType;
    private FncTransactionStatus status;
    private AppInstitutionRef institution;
    private Instant date;
    private BigDecimal debitValue;
    private FncBankAccountRef debitAccount;
    private BigDecimal creditValue;
    private FncBankAccountRef creditAccount;
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;
    private AppEntityRef debitAccountCurrency;
    private AppEntityRef creditAccountCurrency;
}
