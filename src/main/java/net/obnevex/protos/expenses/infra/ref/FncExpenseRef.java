package net.obnevex.protos.expenses.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.expenses.infra.entity.FncExpense;

@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncExpenseRef extends AppEntityRef{

    protected FncExpenseRef(){
        super();
    }
    public FncExpenseRef(String id) {
        this(id,null,null,null,null);
    }

    public FncExpenseRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public FncExpenseRef(String id, String name, String shortName,
                                  String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncExpense");
    }

    public FncExpenseRef(FncExpense entity) {
        super(entity, "FncExpense");
    }

    public static FncExpenseRef of(String id) {
        return NBlankable.isBlank(id)?null:new FncExpenseRef(id);
    }

    public static FncExpenseRef of(FncExpense entity) {
        if (entity == null) {
            return null;
        }
        return new FncExpenseRef(entity);
    }

}
