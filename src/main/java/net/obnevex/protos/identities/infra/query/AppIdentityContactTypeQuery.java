package net.obnevex.protos.identities.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactTypeRef;

@AppJsonAware
@TypeScriptModel("Identities")
@Generated
@GeneratorKeep
public class AppIdentityContactTypeQuery extends AppEntityQuery<AppIdentityContactTypeQuery, AppIdentityContactTypeRef> {
    private BooleanQuerySelector<AppIdentityContactTypeQuery> main=new BooleanQuerySelector<AppIdentityContactTypeQuery>(this);

    public AppIdentityContactTypeQuery() {
        super(AppIdentityContactTypeRef.class);
    }

    public AppIdentityContactTypeQuery(AppIdentityContactTypeQueryData data) {
        super(AppIdentityContactTypeRef.class,data);
        main.copyFrom(data.getMain());
    }

    public BooleanQuerySelector<AppIdentityContactTypeQuery> whereMain() {
        return main;
    }
}
