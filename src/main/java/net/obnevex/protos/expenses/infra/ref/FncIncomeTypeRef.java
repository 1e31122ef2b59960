package net.obnevex.protos.expenses.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.expenses.infra.entity.FncIncomeType;

@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncIncomeTypeRef extends AppEntityRef{

    protected FncIncomeTypeRef(){
        super();
    }
    public FncIncomeTypeRef(String id) {
        this(id,null,null,null,null);
    }

    public FncIncomeTypeRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public FncIncomeTypeRef(String id, String name, String shortName,
                                  String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncIncomeType");
    }

    public FncIncomeTypeRef(FncIncomeType entity) {
        super(entity, "FncIncomeType");
    }

    public static FncIncomeTypeRef of(String id) {
        return NBlankable.isBlank(id)?null:new FncIncomeTypeRef(id);
    }

    public static FncIncomeTypeRef of(FncIncomeType entity) {
        if (entity == null) {
            return null;
        }
        return new FncIncomeTypeRef(entity);
    }

}
