package net.obnevex.protos.expenses.infra.query;

import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.expenses.infra.ref.FncTransferRef;
import net.obnevex.protos.expenses.infra.ref.FncTransferTypeRef;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

@AppJsonAware
@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncTransferQuery extends AppHomeEntityQuery<FncTransferQuery, FncTransferRef> {
    private AppTreeRefQuerySelector<AppInstitutionRef, FncTransferQuery> institution = new AppTreeRefQuerySelector<>(AppInstitutionRef.class, this);
    private AppTreeRefQuerySelector<FncPeriodRef, FncTransferQuery> period = new AppTreeRefQuerySelector<>(FncPeriodRef.class, this);
    private AppRefQuerySelector<FncTransferTypeRef, FncTransferQuery> transferType = new AppRefQuerySelector<>(FncTransferTypeRef.class, this);
    private EnumQuerySelector<FncTransactionStatus, FncTransferQuery> status = new EnumQuerySelector<>(FncTransactionStatus.class, this);
    private AppRefQuerySelector<FncBankAccountRef, FncTransferQuery> bankAccount = new AppRefQuerySelector<>(FncBankAccountRef.class, this);
    private InstantQuerySelector<FncTransferQuery> date = new InstantQuerySelector<>(this);

    public FncTransferQuery() {
        super(FncTransferRef.class);
    }

    public FncTransferQuery(FncTransferQueryData data) {
        super(FncTransferRef.class, data);
        this.transferType.copyFrom(data.getTransferType());
        this.bankAccount.copyFrom(data.getBankAccount());
        this.date.copyFrom(data.getDate());
        this.status.copyFrom(data.getStatus());
        this.period.copyFrom(data.getPeriod());
        this.institution.copyFrom(data.getInstitution());
    }

    public AppRefQuerySelector<FncTransferTypeRef, FncTransferQuery> whereTransferType() {
        return transferType;
    }

    public AppRefQuerySelector<FncBankAccountRef, FncTransferQuery> whereBankAccount() {
        return bankAccount;
    }

    public InstantQuerySelector<FncTransferQuery> whereDate() {
        return date;
    }

    public EnumQuerySelector<FncTransactionStatus, FncTransferQuery> whereStatus() {
        return status;
    }

    public AppTreeRefQuerySelector<AppInstitutionRef, FncTransferQuery> whereInstitution() {
        return institution;
    }

    public AppTreeRefQuerySelector<FncPeriodRef, FncTransferQuery> wherePeriod() {
        return period;
    }
}
