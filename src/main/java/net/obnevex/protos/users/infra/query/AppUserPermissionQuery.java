package net.obnevex.protos.users.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("Users")
@Generated
@GeneratorKeep
public class AppUserPermissionQuery extends AppEntityQuery<AppUserPermissionQuery, AppUserPermissionRef> {
    public AppUserPermissionQuery() {
        super(AppUserPermissionRef.class);
    }
    public AppUserPermissionQuery(AppEntityQueryData data) {
        super(AppUserPermissionRef.class,data);
    }
}
