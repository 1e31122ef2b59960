package net.obnevex.protos.multitenancy.admin.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionRequest;

@TypeScriptModel("MultiTenancyAdmin")
@Generated
public class AppTenantSubscriptionRequestRef extends AppEntityRef {
    protected AppTenantSubscriptionRequestRef() {
    }

    public AppTenantSubscriptionRequestRef(String id) {
        this(id, null, null, null, null);
    }

    public AppTenantSubscriptionRequestRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppTenantSubscriptionRequestRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppTenantSubscriptionRequest");
    }

    public AppTenantSubscriptionRequestRef(AppTenantSubscriptionRequest entity) {
           super(entity, "AppTenantSubscriptionRequest");
    }

    public static AppTenantSubscriptionRequestRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppTenantSubscriptionRequestRef(id);
    }

    public static AppTenantSubscriptionRequestRef of(AppTenantSubscriptionRequest entity) {
        return entity == null ? null : new AppTenantSubscriptionRequestRef(entity);
    }


}
