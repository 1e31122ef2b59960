package net.obnevex.protos.expenses.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;

@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncBankTransactionRef extends AppEntityRef{

    protected FncBankTransactionRef(){
        super();
    }
    public FncBankTransactionRef(String id) {
        this(id,null,null,null,null);
    }

    public FncBankTransactionRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public FncBankTransactionRef(String id, String name, String shortName,
                                  String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncBankTransaction");
    }

    public FncBankTransactionRef(FncBankTransaction entity) {
        super(entity, "FncBankTransaction");
    }

    public static FncBankTransactionRef of(String id) {
        return NBlankable.isBlank(id)?null:new FncBankTransactionRef(id);
    }

    public static FncBankTransactionRef of(FncBankTransaction entity) {
        if (entity == null) {
            return null;
        }
        return new FncBankTransactionRef(entity);
    }

}
