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
import net.obnevex.protos.expenses.infra.ref.FncIncomeTypeRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("FncIncome")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoFncIncome extends MongoAppHomeEntity
{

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
    @RequiredTypeName("FncCurrency")
    private AppEntityRef creditAccountCurrency;

}
