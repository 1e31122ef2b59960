package net.obnevex.protos.locations.infra.entity.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.locations.infra.AppLocationsModuleId;
import net.obnevex.protos.locations.infra.entity.AppLocationType;

@TypeScriptModel(AppLocationsModuleId.NAME)
@Generated
public class AppLocationTypeRef extends AppEntityRef {

    protected AppLocationTypeRef() {

    }

    public AppLocationTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AppLocationTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppLocationTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, AppLocationType.class.getSimpleName());
    }

    public AppLocationTypeRef(AppLocationType entity) {
        super(entity, AppLocationType.class.getSimpleName());
    }

    public static AppLocationTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppLocationTypeRef(id);
    }

    public static AppLocationTypeRef of(AppLocationType entity) {
        return entity==null?null:new AppLocationTypeRef(entity);
    }
}
