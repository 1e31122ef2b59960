package net.obnevex.protos.identities.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;

@AppJsonAware
@TypeScriptModel("Identities")
@Generated
public class AppCivilStatusQuery extends AppEntityQuery<AppCivilStatusQuery, AppCivilStatusRef> {
    
    public AppCivilStatusQuery() {
        super(AppCivilStatusRef.class);
    }

    public AppCivilStatusQuery(AppCivilStatusQueryData data) {
        super(AppCivilStatusRef.class, data);
    }
}
