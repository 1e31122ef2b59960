package net.obnevex.protos.expenses.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.expenses.infra.entity.FncTransaction;

@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncTransactionRef extends AppEntityRef{

    protected FncTransactionRef(){
        super();
    }
    public FncTransactionRef(String id) {
        this(id,null,null,null,null);
    }

    public FncTransactionRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public FncTransactionRef(String id, String name, String shortName,
                                  String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncTransaction");
    }

    public FncTransactionRef(FncTransaction entity) {
        super(entity, "FncTransaction");
    }

    public static FncTransactionRef of(String id) {
        return NBlankable.isBlank(id)?null:new FncTransactionRef(id);
    }

    public static FncTransactionRef of(FncTransaction entity) {
        if (entity == null) {
            return null;
        }
        return new FncTransactionRef(entity);
    }

}
