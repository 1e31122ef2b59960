package net.obnevex.protos.stores.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stores.infra.InvrStoresModuleId;
import net.obnevex.protos.stores.infra.entity.InvrStore;

@Generated
@TypeScriptModel(InvrStoresModuleId.NAME)
public class InvrStoreRef extends AppEntityRef {

    protected InvrStoreRef() {
    }

    public InvrStoreRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrStoreRef(String id, String name) {
        this(id, name, null, null,null);
    }

    public InvrStoreRef(String id, String name,String shortName,String longName,String photo) {
        super(id, name,shortName,longName,photo, InvrStoresModuleId.NAME);
    }

    public InvrStoreRef(InvrStore entity) {
        super(entity, InvrStoresModuleId.NAME);
    }

    public static InvrStoreRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrStoreRef(id);
    }

    public static InvrStoreRef of(InvrStore entity) {
        if (entity == null) {
            return null;
        }
        return new InvrStoreRef(entity);
    }
}
