package net.obnevex.protos.expenses.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.expenses.infra.ref.FncExpenseTypeRef;

@AppJsonAware
@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncExpenseTypeQuery extends AppTreeEntityQuery<FncExpenseTypeQuery, FncExpenseTypeRef> {

    public FncExpenseTypeQuery() {
        super(FncExpenseTypeRef.class);
    }

    public FncExpenseTypeQuery(FncExpenseTypeQueryData data) {
        super(FncExpenseTypeRef.class, data);
    }

}
