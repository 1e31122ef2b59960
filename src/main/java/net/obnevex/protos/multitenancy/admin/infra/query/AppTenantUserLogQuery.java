package net.obnevex.protos.multitenancy.admin.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserLogRef;

@AppJsonAware
@TypeScriptModel("MultiTenancyAdmin")
@Generated
@GeneratorKeep
public class AppTenantUserLogQuery extends AppEntityQuery<AppTenantUserLogQuery, AppTenantUserLogRef> {


    public AppTenantUserLogQuery() {
        super(AppTenantUserLogRef.class);
    }

    public AppTenantUserLogQuery(AppTenantUserLogQueryData data) {
        super(AppTenantUserLogRef.class,data);
    }



}
