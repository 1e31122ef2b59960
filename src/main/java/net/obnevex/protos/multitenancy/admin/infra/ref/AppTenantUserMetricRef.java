package net.obnevex.protos.multitenancy.admin.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserMetric;

@TypeScriptModel("MultiTenancyAdmin")
@Generated
public class AppTenantUserMetricRef extends AppEntityRef {
    protected AppTenantUserMetricRef() {
    }

    public AppTenantUserMetricRef(String id) {
        this(id, null, null, null, null);
    }

    public AppTenantUserMetricRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppTenantUserMetricRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppTenantUserMetric");
    }

    public AppTenantUserMetricRef(AppTenantUserMetric entity) {
           super(entity, "AppTenantUserMetric");
    }

    public static AppTenantUserMetricRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppTenantUserMetricRef(id);
    }

    public static AppTenantUserMetricRef of(AppTenantUserMetric entity) {
        return entity == null ? null : new AppTenantUserMetricRef(entity);
    }


}
