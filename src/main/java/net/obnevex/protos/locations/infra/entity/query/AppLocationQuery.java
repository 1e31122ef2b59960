package net.obnevex.protos.locations.infra.entity.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.locations.infra.AppLocationsModuleId;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;

@AppJsonAware
@TypeScriptModel(AppLocationsModuleId.NAME)
@Generated
@GeneratorKeep
public class AppLocationQuery extends AppTreeEntityQuery<AppLocationQuery, AppLocationRef> {
    private AppQuerySelector<AppLocationTypeRef, AppLocationQuery> type = new AppQuerySelector<>(AppLocationTypeRef.class, this);

    public AppLocationQuery() {
        super(AppLocationRef.class);
    }

    public AppLocationQuery(AppLocationQueryData data) {
        super(AppLocationRef.class, data);
        type.copyFrom(data.getType());
    }

    public AppQuerySelector<AppLocationTypeRef, AppLocationQuery> whereType() {
        return type;
    }
}
