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
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.expenses.infra.ref.FncTransactionRef;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionMode;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

@AppJsonAware
@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncTransactionQuery extends AppHomeEntityQuery<FncTransactionQuery, FncTransactionRef> {
    private AppRefQuerySelector<AppEntityRef, FncTransactionQuery> ref = new AppRefQuerySelector<>(AppEntityRef.class, this);
    private AppTreeRefQuerySelector<AppInstitutionRef, FncTransactionQuery> institution = new AppTreeRefQuerySelector<>(AppInstitutionRef.class, this);
    private AppTreeRefQuerySelector<FncTransactionTypeRef, FncTransactionQuery> transactionType = new AppTreeRefQuerySelector<>(FncTransactionTypeRef.class, this);
    private AppTreeRefQuerySelector<FncPeriodRef, FncTransactionQuery> period = new AppTreeRefQuerySelector<>(FncPeriodRef.class, this);
    private AppRefQuerySelector<FncBankAccountRef, FncTransactionQuery> bankAccount = new AppRefQuerySelector<>(FncBankAccountRef.class, this);
    private InstantQuerySelector<FncTransactionQuery> date = new InstantQuerySelector<>(this);
    private EnumQuerySelector<FncTransactionMode, FncTransactionQuery> mode = new EnumQuerySelector<>(FncTransactionMode.class, this);
    private EnumQuerySelector<FncTransactionStatus, FncTransactionQuery> status = new EnumQuerySelector<>(FncTransactionStatus.class, this);

    public FncTransactionQuery() {
        super(FncTransactionRef.class);
    }

    public FncTransactionQuery(FncTransactionQueryData data) {
        super(FncTransactionRef.class, data);
        this.ref.copyFrom(data.getRef());
        this.bankAccount.copyFrom(data.getBankAccount());
        this.date.copyFrom(data.getDate());
        this.mode.copyFrom(data.getMode());
        this.transactionType.copyFrom(data.getTransactionType());
        this.status.copyFrom(data.getStatus());
        this.period.copyFrom(data.getPeriod());
        this.institution.copyFrom(data.getInstitution());
    }

    public AppRefQuerySelector<AppEntityRef, FncTransactionQuery> whereRef() {
        return ref;
    }

    public AppRefQuerySelector<FncBankAccountRef, FncTransactionQuery> whereBankAccount() {
        return bankAccount;
    }

    public InstantQuerySelector<FncTransactionQuery> whereDate() {
        return date;
    }

    public EnumQuerySelector<FncTransactionMode, FncTransactionQuery> whereMode() {
        return mode;
    }

    public EnumQuerySelector<FncTransactionStatus, FncTransactionQuery> whereStatus() {
        return status;
    }

    public AppTreeRefQuerySelector<AppInstitutionRef, FncTransactionQuery> whereInstitution() {
        return institution;
    }

    public AppTreeRefQuerySelector<FncPeriodRef, FncTransactionQuery> wherePeriod() {
        return period;
    }

    public AppTreeRefQuerySelector<FncTransactionTypeRef, FncTransactionQuery> whereTransactionType() {
        return transactionType;
    }

}
