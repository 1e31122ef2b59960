package net.obnevex.protos.core.infra.common.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.entity.AppIdentityEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel("Core")
@Generated
@GeneratorKeep
public class AppIdentityRef extends AppEntityRef {

    protected AppIdentityRef() {
    }

    public AppIdentityRef(String id) {
        this(id, null, null, null, null);
    }

    public AppIdentityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppIdentityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppIdentity");
    }

    public AppIdentityRef(AppIdentityEntity h) {
        super(h, "AppIdentity");
    }

    public static AppIdentityRef of(String s) {
        return NBlankable.isBlank(s) ? null : new AppIdentityRef(s);
    }

    public static AppIdentityRef of(AppIdentityEntity entity) {
        if(entity==null){
            return null;
        }
        return new AppIdentityRef(entity);
    }

}
