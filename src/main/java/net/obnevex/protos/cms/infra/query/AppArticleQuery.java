package net.obnevex.protos.cms.infra.query;

import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.cms.infra.ref.AppArticleRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel(CmsModuleId.NAME)
@Generated
@GeneratorKeep
public class AppArticleQuery extends AppEntityQuery<AppArticleQuery, AppArticleRef> {
    private AppRefQuerySelector<AppArticleDispositionRef, AppArticleQuery> disposition = new AppRefQuerySelector<>(AppArticleDispositionRef.class, this);

    public AppArticleQuery() {
        super(AppArticleRef.class);
    }
    public AppArticleQuery(AppArticleQueryData data){
        super(AppArticleRef.class,data);
    }

    public AppRefQuerySelector<AppArticleDispositionRef, AppArticleQuery> whereDisposition() {
        return disposition;
    }
}
