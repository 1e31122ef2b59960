package net.obnevex.protos.locations.infra.entity.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.locations.infra.AppLocationsModuleId;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;

@AppJsonAware
@TypeScriptModel(AppLocationsModuleId.NAME)
@Generated
@GeneratorKeep
public class AppLocationTypeQuery extends AppEntityQuery<AppLocationTypeQuery, AppLocationTypeRef> {

    public AppLocationTypeQuery() {
        super(AppLocationTypeRef.class);
    }

    public AppLocationTypeQuery(AppLocationTypeQueryData data) {
        super(AppLocationTypeRef.class, data);
    }

}
