package net.obnevex.protos.cms.infra.query;

import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.cms.infra.ref.AppPageRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel(CmsModuleId.NAME)
@Generated
@GeneratorKeep
public class AppPageQuery extends AppEntityQuery<AppPageQuery, AppPageRef> {
    public AppPageQuery() {
        super(AppPageRef.class);
    }
    public AppPageQuery(AppPageQueryData data){
        super(AppPageRef.class,data);
    }
}
