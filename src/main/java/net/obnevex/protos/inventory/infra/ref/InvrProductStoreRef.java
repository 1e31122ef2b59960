package net.obnevex.protos.inventory.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.inventory.infra.entity.InvrProductStore;

@Generated
@TypeScriptModel("Inventory")
public class InvrProductStoreRef extends AppEntityRef {


    protected InvrProductStoreRef() {
        super();
    }

    public InvrProductStoreRef(String id) {
        this(id, null,null,null,null);
    }

    public InvrProductStoreRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public InvrProductStoreRef(String id, String name,String shortName,String longName,String photo) {
        super(id, name,shortName,longName,photo,"StkProductStore");
    }

    public InvrProductStoreRef(InvrProductStore entity) {
        super(entity, "StkProductStore");
    }

    public static InvrProductStoreRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrProductStoreRef(id);
    }

    public static InvrProductStoreRef of(InvrProductStore entity) {
        return entity==null?null:new InvrProductStoreRef(entity);
    }
}
