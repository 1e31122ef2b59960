package net.obnevex.protos.expenses.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.expenses.infra.entity.FncExpenseType;

@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncExpenseTypeRef extends AppEntityRef{

    protected FncExpenseTypeRef(){
        super();
    }
    public FncExpenseTypeRef(String id) {
        this(id,null,null,null,null);
    }

    public FncExpenseTypeRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public FncExpenseTypeRef(String id, String name, String shortName,
                                  String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncExpenseType");
    }

    public FncExpenseTypeRef(FncExpenseType entity) {
        super(entity, "FncExpenseType");
    }

    public static FncExpenseTypeRef of(String id) {
        return NBlankable.isBlank(id)?null:new FncExpenseTypeRef(id);
    }

    public static FncExpenseTypeRef of(FncExpenseType entity) {
        if (entity == null) {
            return null;
        }
        return new FncExpenseTypeRef(entity);
    }

}
