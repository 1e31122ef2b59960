package net.obnevex.protos.identities.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.identities.infra.entity.AppIdentityContact;

@TypeScriptModel("Identities")
@Generated
public class AppIdentityContactRef  extends AppEntityRef {
    protected AppIdentityContactRef() {
    }

    public AppIdentityContactRef(String id) {
        this(id, null, null, null, null);
    }

    public AppIdentityContactRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppIdentityContactRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppIdentityContact");
    }

    public AppIdentityContactRef(AppIdentityContact entity) {
        super(entity, "AppIdentityContact");
    }


    public static AppIdentityContactRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppIdentityContactRef(id);
    }

    public static AppIdentityContactRef of(AppIdentityContact entity) {
        if (entity == null) {
            return null;
        }
        return new AppIdentityContactRef(entity);
    }

}
