package net.obnevex.protos.expenses.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.expenses.infra.entity.FncIncome;

@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncIncomeRef extends AppEntityRef{

    protected FncIncomeRef(){
        super();
    }
    public FncIncomeRef(String id) {
        this(id,null,null,null,null);
    }

    public FncIncomeRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public FncIncomeRef(String id, String name, String shortName,
                                  String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncIncome");
    }

    public FncIncomeRef(FncIncome entity) {
        super(entity, "FncIncome");
    }

    public static FncIncomeRef of(String id) {
        return NBlankable.isBlank(id)?null:new FncIncomeRef(id);
    }

    public static FncIncomeRef of(FncIncome entity) {
        if (entity == null) {
            return null;
        }
        return new FncIncomeRef(entity);
    }

}
