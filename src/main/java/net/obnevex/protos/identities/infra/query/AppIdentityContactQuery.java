package net.obnevex.protos.identities.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactRef;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactTypeRef;

@AppJsonAware
@TypeScriptModel("Identities")
@Generated
@GeneratorKeep
public class AppIdentityContactQuery extends AppEntityQuery<AppIdentityContactQuery, AppIdentityContactRef> {
    private AppRefQuerySelector<AppIdentityContactTypeRef,AppIdentityContactQuery> type=new AppRefQuerySelector<AppIdentityContactTypeRef, AppIdentityContactQuery>(AppIdentityContactTypeRef.class, this);

    public AppIdentityContactQuery() {
        super(AppIdentityContactRef.class);
    }

    public AppIdentityContactQuery(AppIdentityContactQueryData data) {
        super(AppIdentityContactRef.class,data);
        type.copyFrom(data.getType());
    }

    public AppRefQuerySelector<AppIdentityContactTypeRef,AppIdentityContactQuery> whereType() {
        return type;
    }
}
