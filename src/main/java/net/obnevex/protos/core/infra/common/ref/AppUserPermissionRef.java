package net.obnevex.protos.core.infra.common.ref;

import net.obnevex.protos.core.infra.common.entity.AppUserPermissionEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;

/**
 * Represent a reference of AppUserPermissionEntity.
 */
@Generated
@GeneratorKeep
@TypeScriptModel("Core")
public class AppUserPermissionRef extends AppEntityRef {
    protected AppUserPermissionRef() {
    }

    public AppUserPermissionRef(String id) {
        this(id, null, null, null, null);
    }

    public AppUserPermissionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppUserPermissionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppUserPermission");
    }

    public AppUserPermissionRef(AppUserPermissionEntity entity) {
        super(entity, "AppUserPermission");
    }

    public AppUserPermissionRef(AppUserPermissionDto entity) {
        super(entity, "AppUserPermission");
    }

    public static AppUserPermissionRef of(AppUserPermissionEntity entity) {
        if (entity == null) {
            return null;
        }
        return new AppUserPermissionRef(entity);
    }

}
