package net.obnevex.protos.expenses.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.expenses.infra.entity.FncTransfer;

@ForModule("Expenses")
@TypeScriptModel
@Generated
public class FncTransferRef extends AppEntityRef{

    protected FncTransferRef(){
        super();
    }
    public FncTransferRef(String id) {
        this(id,null,null,null,null);
    }

    public FncTransferRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public FncTransferRef(String id, String name, String shortName,
                                  String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncTransfer");
    }

    public FncTransferRef(FncTransfer entity) {
        super(entity, "FncTransfer");
    }

    public static FncTransferRef of(String id) {
        return NBlankable.isBlank(id)?null:new FncTransferRef(id);
    }

    public static FncTransferRef of(FncTransfer entity) {
        if (entity == null) {
            return null;
        }
        return new FncTransferRef(entity);
    }

}
