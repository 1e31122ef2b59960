package net.obnevex.protos.expenses.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.expenses.infra.ref.FncIncomeTypeRef;

@AppJsonAware
@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncIncomeTypeQuery extends AppTreeEntityQuery<FncIncomeTypeQuery, FncIncomeTypeRef> {
    public FncIncomeTypeQuery() {
        super(FncIncomeTypeRef.class);
    }

    public FncIncomeTypeQuery(FncIncomeTypeQueryData data) {
        super(FncIncomeTypeRef.class, data);
    }

}
