package net.obnevex.protos.identities.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;

@TypeScriptModel("Identities")
@Generated
public class AppCivilStatusRef extends AppEntityRef {

    protected AppCivilStatusRef() {
    }

    public AppCivilStatusRef(String id) {
        this(id, null, null, null, null);
    }

    public AppCivilStatusRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppCivilStatusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppCivilStatus");
    }

    public AppCivilStatusRef(AppCivilStatus entity) {
        super(entity, "AppCivilStatus");
    }

    public static AppCivilStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppCivilStatusRef(id);
    }

    public static AppCivilStatusRef of(AppCivilStatus entity) {
        if (entity == null) {
            return null;
        }
        return new AppCivilStatusRef(entity);
    }


}
