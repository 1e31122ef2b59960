package net.obnevex.protos.multitenancy.admin.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserLog;

@TypeScriptModel("MultiTenancyAdmin")
@Generated
public class AppTenantUserLogRef extends AppEntityRef {
    protected AppTenantUserLogRef() {
    }

    public AppTenantUserLogRef(String id) {
        this(id, null, null, null, null);
    }

    public AppTenantUserLogRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppTenantUserLogRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppTenantUserLog");
    }

    public AppTenantUserLogRef(AppTenantUserLog entity) {
           super(entity, "AppTenantUserLog");
    }

    public static AppTenantUserLogRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppTenantUserLogRef(id);
    }

    public static AppTenantUserLogRef of(AppTenantUserLog entity) {
        return entity == null ? null : new AppTenantUserLogRef(entity);
    }


}
