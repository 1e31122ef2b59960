package net.obnevex.protos.identities.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.identities.infra.entity.AppIdentityContactType;

@TypeScriptModel("Identities")
@Generated
public class AppIdentityContactTypeRef  extends AppEntityRef {
    protected AppIdentityContactTypeRef() {
    }

    public AppIdentityContactTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AppIdentityContactTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppIdentityContactTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppIdentityContactType");
    }

    public AppIdentityContactTypeRef(AppIdentityContactType entity) {
        super(entity, "AppIdentityContactType");
    }


    public static AppIdentityContactTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppIdentityContactTypeRef(id);
    }

    public static AppIdentityContactTypeRef of(AppIdentityContactType entity) {
        if (entity == null) {
            return null;
        }
        return new AppIdentityContactTypeRef(entity);
    }

}
