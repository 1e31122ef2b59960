package net.obnevex.protos.multitenancy.admin.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscription;

@TypeScriptModel("MultiTenancyAdmin")
@Generated
public class AppTenantSubscriptionRef extends AppEntityRef {
    protected AppTenantSubscriptionRef() {
    }

    public AppTenantSubscriptionRef(String id) {
        this(id, null, null, null, null);
    }

    public AppTenantSubscriptionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppTenantSubscriptionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppTenantSubscription");
    }

    public AppTenantSubscriptionRef(AppTenantSubscription entity) {
           super(entity, "AppTenantSubscription");
    }

    public static AppTenantSubscriptionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppTenantSubscriptionRef(id);
    }

    public static AppTenantSubscriptionRef of(AppTenantSubscription entity) {
        return entity == null ? null : new AppTenantSubscriptionRef(entity);
    }


}
