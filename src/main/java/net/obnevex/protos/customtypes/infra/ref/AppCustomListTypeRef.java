package net.obnevex.protos.customtypes.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.customtypes.infra.AppCustomTypesModuleId;
import net.obnevex.protos.customtypes.infra.entity.AppCustomListType;

@TypeScriptModel(AppCustomTypesModuleId.NAME)
@Generated
public class AppCustomListTypeRef extends AppEntityRef {
    protected AppCustomListTypeRef() {
    }

    public AppCustomListTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AppCustomListTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppCustomListTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "CustomListType");
    }

    public AppCustomListTypeRef(AppCustomListType entity) {
        super(entity, "CustomListType");
    }

    public static AppCustomListTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppCustomListTypeRef(id);
    }

    public static AppCustomListTypeRef of(AppCustomListType entity) {
        if (entity == null) {
            return null;
        }
        return new AppCustomListTypeRef(entity);
    }
}
