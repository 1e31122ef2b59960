package net.obnevex.protos.locations.infra.entity.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.locations.infra.AppLocationsModuleId;
import net.obnevex.protos.locations.infra.entity.AppLocation;

@TypeScriptModel(AppLocationsModuleId.NAME)
@Generated
public class AppLocationRef extends AppEntityRef {

    protected AppLocationRef() {

    }

    public AppLocationRef(String id) {
        this(id, null, null, null, null);
    }

    public AppLocationRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppLocationRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, AppLocation.class.getSimpleName());
    }

    public AppLocationRef(AppLocation entity) {
        super(entity, AppLocation.class.getSimpleName());
    }

    public static AppLocationRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppLocationRef(id);
    }

    public static AppLocationRef of(AppLocation entity) {
        return entity==null?null:new AppLocationRef(entity);
    }
}
