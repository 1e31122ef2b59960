package net.obnevex.protos.expenses.infra.query;

import net.obnevex.protos.banks.infra.model.FncBankTransactionMode;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.info.AppDoingStatus;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.expenses.infra.ref.FncBankTransactionRef;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

@ForModule("Expenses")
@TypeScriptModel
@Generated
@AppJsonAware
public class FncBankTransactionQuery extends AppHomeEntityQuery<FncBankTransactionQuery, FncBankTransactionRef> {

    private AppRefQuerySelector<net.obnevex.protos.banks.infra.ref.FncBankAccountRef, FncBankTransactionQuery> bankAccount = new AppRefQuerySelector<>(net.obnevex.protos.banks.infra.ref.FncBankAccountRef.class,this);
    private AppTreeRefQuerySelector<AppInstitutionRef, FncBankTransactionQuery> institution = new AppTreeRefQuerySelector<>(AppInstitutionRef.class,this);
    private AppTreeRefQuerySelector<FncTransactionTypeRef, FncBankTransactionQuery> transactionType = new AppTreeRefQuerySelector<>(FncTransactionTypeRef.class,this);
    private StringQuerySelector<FncBankTransactionQuery> refNumber = new StringQuerySelector<>(this);
    private InstantQuerySelector<FncBankTransactionQuery> date = new InstantQuerySelector<>(this);
    private InstantQuerySelector<FncBankTransactionQuery> valueDate = new InstantQuerySelector<>(this);
    private EnumQuerySelector<FncBankTransactionMode,FncBankTransactionQuery> mode = new EnumQuerySelector<>(FncBankTransactionMode.class,this);
    private EnumQuerySelector<AppDoingStatus,FncBankTransactionQuery> status = new EnumQuerySelector<>(AppDoingStatus.class,this);

    public FncBankTransactionQuery() {
        super(FncBankTransactionRef.class);
    }

    public FncBankTransactionQuery(FncBankTransactionQueryData data) {
        super(FncBankTransactionRef.class,data);
        refNumber.copyFrom(data.getRefNumber());
        bankAccount.copyFrom(data.getBankAccount());
        date.copyFrom(data.getDate());
        valueDate.copyFrom(data.getValueDate());
        mode.copyFrom(data.getMode());
        status.copyFrom(data.getStatus());
        transactionType.copyFrom(data.getTransactionType());
        institution.copyFrom(data.getInstitution());
    }

    public StringQuerySelector<FncBankTransactionQuery> whereRefNumber() {
        return refNumber;
    }

    public AppRefQuerySelector<net.obnevex.protos.banks.infra.ref.FncBankAccountRef, FncBankTransactionQuery> whereBankAccount() {
        return bankAccount;
    }

    public InstantQuerySelector<FncBankTransactionQuery> whereDate() {
        return date;
    }

    public InstantQuerySelector<FncBankTransactionQuery> whereValueDate() {
        return valueDate;
    }

    public EnumQuerySelector<FncBankTransactionMode,FncBankTransactionQuery> whereMode() {
        return mode;
    }

    public AppTreeRefQuerySelector<FncTransactionTypeRef, FncBankTransactionQuery> whereTransactionType() {
        return transactionType;
    }

    public EnumQuerySelector<AppDoingStatus,FncBankTransactionQuery> whereStatus() {
        return status;
    }

    public AppTreeRefQuerySelector<AppInstitutionRef, FncBankTransactionQuery> whereInstitution() {
        return institution;
    }
}
