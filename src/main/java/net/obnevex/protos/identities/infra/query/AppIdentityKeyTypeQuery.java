package net.obnevex.protos.identities.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;

@AppJsonAware
@TypeScriptModel("Identities")
@Generated
@GeneratorKeep
public class AppIdentityKeyTypeQuery extends AppEntityQuery<AppIdentityKeyTypeQuery, AppIdentityKeyTypeRef> {
    
    public AppIdentityKeyTypeQuery() {
        super(AppIdentityKeyTypeRef.class);
    }

    public AppIdentityKeyTypeQuery(AppIdentityKeyTypeQueryData data) {
        super(AppIdentityKeyTypeRef.class, data);
    }
}
