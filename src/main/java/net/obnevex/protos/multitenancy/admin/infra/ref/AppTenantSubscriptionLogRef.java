package net.obnevex.protos.multitenancy.admin.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionLog;

@TypeScriptModel("MultiTenancyAdmin")
@Generated
public class AppTenantSubscriptionLogRef extends AppEntityRef {
    protected AppTenantSubscriptionLogRef() {
    }

    public AppTenantSubscriptionLogRef(String id) {
        this(id, null, null, null, null);
    }

    public AppTenantSubscriptionLogRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppTenantSubscriptionLogRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppTenantSubscriptionLog");
    }

    public AppTenantSubscriptionLogRef(AppTenantSubscriptionLog entity) {
           super(entity, "AppTenantSubscriptionLog");
    }

    public static AppTenantSubscriptionLogRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppTenantSubscriptionLogRef(id);
    }

    public static AppTenantSubscriptionLogRef of(AppTenantSubscriptionLog entity) {
        return entity == null ? null : new AppTenantSubscriptionLogRef(entity);
    }


}
