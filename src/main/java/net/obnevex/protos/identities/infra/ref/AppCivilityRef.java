package net.obnevex.protos.identities.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.identities.infra.entity.AppCivility;

@TypeScriptModel("Identities")
@Generated
public class AppCivilityRef extends AppEntityRef {

    protected AppCivilityRef() {
    }

    public AppCivilityRef(String id) {
        this(id, null, null, null, null);
    }

    public AppCivilityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppCivilityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppCivility");
    }

    public AppCivilityRef(AppCivility entity) {
        super(entity, "AppCivility");
    }

    public static AppCivilityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppCivilityRef(id);
    }

    public static AppCivilityRef of(AppCivility entity) {
        if (entity == null) {
            return null;
        }
        return new AppCivilityRef(entity);
    }


}
