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
import net.obnevex.protos.expenses.infra.ref.FncIncomeRef;
import net.obnevex.protos.expenses.infra.ref.FncIncomeTypeRef;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

@AppJsonAware
@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncIncomeQuery extends AppHomeEntityQuery<FncIncomeQuery, FncIncomeRef> {
    private AppTreeRefQuerySelector<AppInstitutionRef, FncIncomeQuery> institution = new AppTreeRefQuerySelector<>(AppInstitutionRef.class, this);
    private AppTreeRefQuerySelector<FncPeriodRef, FncIncomeQuery> period = new AppTreeRefQuerySelector<>(FncPeriodRef.class, this);
    private AppRefQuerySelector<FncIncomeTypeRef, FncIncomeQuery> incomeType = new AppRefQuerySelector<>(FncIncomeTypeRef.class, this);
    private AppRefQuerySelector<FncBankAccountRef, FncIncomeQuery> creditAccount = new AppRefQuerySelector<>(FncBankAccountRef.class, this);
    private InstantQuerySelector<FncIncomeQuery> date = new InstantQuerySelector<>(this);
    private EnumQuerySelector<FncTransactionStatus, FncIncomeQuery> status = new EnumQuerySelector<>(FncTransactionStatus.class, this);

    public FncIncomeQuery() {
        super(FncIncomeRef.class);
    }

    public FncIncomeQuery(FncIncomeQueryData data) {
        super(FncIncomeRef.class, data);
        this.incomeType.copyFrom(data.getIncomeType());
        this.creditAccount.copyFrom(data.getCreditAccount());
        this.date.copyFrom(data.getDate());
        this.status.copyFrom(data.getStatus());
        this.period.copyFrom(data.getPeriod());
        this.institution.copyFrom(data.getInstitution());
    }

    public AppRefQuerySelector<FncIncomeTypeRef, FncIncomeQuery> whereIncomeType() {
        return incomeType;
    }

    public AppRefQuerySelector<FncBankAccountRef, FncIncomeQuery> whereCreditAccount() {
        return creditAccount;
    }

    public InstantQuerySelector<FncIncomeQuery> whereDate() {
        return date;
    }

    public EnumQuerySelector<FncTransactionStatus, FncIncomeQuery> whereStatus() {
        return status;
    }

    public AppTreeRefQuerySelector<AppInstitutionRef, FncIncomeQuery> whereInstitution() {
        return institution;
    }

    public AppTreeRefQuerySelector<FncPeriodRef, FncIncomeQuery> wherePeriod() {
        return period;
    }
}
