package net.obnevex.protos.cms.infra.query;

import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel(CmsModuleId.NAME)
@Generated
@GeneratorKeep
public class AppArticleDispositionQuery extends AppTreeEntityQuery<AppArticleDispositionQuery, AppArticleDispositionRef> {
    public AppArticleDispositionQuery() {
        super(AppArticleDispositionRef.class);
    }
    public AppArticleDispositionQuery(AppArticleDispositionQueryData data){
        super(AppArticleDispositionRef.class,data);
    }
}
