package net.obnevex.protos.expenses.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.expenses.infra.entity.FncTransferType;

@ForModule("Banks")
@TypeScriptModel
@Generated
public class FncTransferTypeRef extends AppEntityRef{

    protected FncTransferTypeRef(){
        super();
    }
    public FncTransferTypeRef(String id) {
        this(id,null,null,null,null);
    }

    public FncTransferTypeRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public FncTransferTypeRef(String id, String name, String shortName,
                                  String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncTransferType");
    }

    public FncTransferTypeRef(FncTransferType entity) {
        super(entity, "FncTransferType");
    }

    public static FncTransferTypeRef of(String id) {
        return NBlankable.isBlank(id)?null:new FncTransferTypeRef(id);
    }

    public static FncTransferTypeRef of(FncTransferType entity) {
        if (entity == null) {
            return null;
        }
        return new FncTransferTypeRef(entity);
    }

}
