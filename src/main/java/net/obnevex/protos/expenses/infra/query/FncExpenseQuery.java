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
import net.obnevex.protos.expenses.infra.ref.FncExpenseRef;
import net.obnevex.protos.expenses.infra.ref.FncExpenseTypeRef;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

@ForModule("Expenses")
@TypeScriptModel
@Generated
@AppJsonAware
public class FncExpenseQuery extends AppHomeEntityQuery<FncExpenseQuery, FncExpenseRef> {

    private AppTreeRefQuerySelector<AppInstitutionRef, FncExpenseQuery> institution = new AppTreeRefQuerySelector<>(
            AppInstitutionRef.class, this
    );
    private AppTreeRefQuerySelector<FncPeriodRef, FncExpenseQuery> period = new AppTreeRefQuerySelector<>(
            FncPeriodRef.class, this
    );
    private AppRefQuerySelector<FncExpenseTypeRef, FncExpenseQuery> expenseType = new AppRefQuerySelector<>(FncExpenseTypeRef.class, this);
    private AppRefQuerySelector<FncBankAccountRef, FncExpenseQuery> debitAccount = new AppRefQuerySelector<>(FncBankAccountRef.class, this);
    private InstantQuerySelector<FncExpenseQuery> date = new InstantQuerySelector<>(this);
    private EnumQuerySelector<FncTransactionStatus, FncExpenseQuery> status = new EnumQuerySelector<>(FncTransactionStatus.class, this);

    public FncExpenseQuery() {
        super(FncExpenseRef.class);
    }

    public FncExpenseQuery(FncExpenseQueryData data) {
        super(FncExpenseRef.class, data);
        expenseType.copyFrom(data.getExpenseType());
        debitAccount.copyFrom(data.getDebitAccount());
        date.copyFrom(data.getDate());
        status.copyFrom(data.getStatus());
        period.copyFrom(data.getPeriod());
        institution.copyFrom(data.getInstitution());
    }

    public AppRefQuerySelector<FncExpenseTypeRef, FncExpenseQuery> whereExpenseType() {
        return expenseType;
    }

    public AppRefQuerySelector<FncBankAccountRef, FncExpenseQuery> whereDebitAccount() {
        return debitAccount;
    }

    public InstantQuerySelector<FncExpenseQuery> whereDate() {
        return date;
    }

    public EnumQuerySelector<FncTransactionStatus, FncExpenseQuery> whereStatus() {
        return status;
    }


    public AppTreeRefQuerySelector<AppInstitutionRef, FncExpenseQuery> whereInstitution() {
        return institution;
    }

    public AppTreeRefQuerySelector<FncPeriodRef, FncExpenseQuery> wherePeriod() {
        return period;
    }
}
