package net.obnevex.protos.identities.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;

@TypeScriptModel("Identities")
@Generated
public class AppIdentityKeyTypeRef extends AppEntityRef {

    protected AppIdentityKeyTypeRef() {
    }

    public AppIdentityKeyTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AppIdentityKeyTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppIdentityKeyTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppIdentityKeyType");
    }

    public AppIdentityKeyTypeRef(AppIdentityKeyType entity) {
        super(entity, "AppIdentityKeyType");
    }

    public static AppIdentityKeyTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppIdentityKeyTypeRef(id);
    }

    public static AppIdentityKeyTypeRef of(AppIdentityKeyType entity) {
        if (entity == null) {
            return null;
        }
        return new AppIdentityKeyTypeRef(entity);
    }


}
