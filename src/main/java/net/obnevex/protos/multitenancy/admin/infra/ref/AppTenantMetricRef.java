package net.obnevex.protos.multitenancy.admin.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantMetric;

@TypeScriptModel("MultiTenancyAdmin")
@Generated
public class AppTenantMetricRef extends AppEntityRef {
    protected AppTenantMetricRef() {
    }

    public AppTenantMetricRef(String id) {
        this(id, null, null, null, null);
    }

    public AppTenantMetricRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppTenantMetricRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppTenantMetric");
    }

    public AppTenantMetricRef(AppTenantMetric entity) {
           super(entity, "AppTenantMetric");
    }

    public static AppTenantMetricRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppTenantMetricRef(id);
    }

    public static AppTenantMetricRef of(AppTenantMetric entity) {
        return entity == null ? null : new AppTenantMetricRef(entity);
    }


}
