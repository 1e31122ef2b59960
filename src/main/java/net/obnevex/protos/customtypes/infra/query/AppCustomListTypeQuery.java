package net.obnevex.protos.customtypes.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.customtypes.infra.AppCustomTypesModuleId;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;

@AppJsonAware
@TypeScriptModel(AppCustomTypesModuleId.NAME)
@Generated
public class AppCustomListTypeQuery extends AppTreeEntityQuery<AppCustomListTypeQuery, AppCustomListTypeRef> {

    public AppCustomListTypeQuery() {
        super(AppCustomListTypeRef.class);
    }

    public AppCustomListTypeQuery(
            AppCustomListTypeQueryData m
    ) {
        super(AppCustomListTypeRef.class, m);
    }
}
