package net.obnevex.protos.itsm.projects.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

@AppJsonAware
@Generated
@TypeScriptModel("ItsmProjects")
public class ItsmComponentQuery extends AppTreeHomeEntityQuery<ItsmComponentQuery, ItsmComponentRef> {
    private AppQuerySelector<ItsmProjectRef, ItsmComponentQuery> project = new AppQuerySelector<>(ItsmProjectRef.class, this);

    public ItsmComponentQuery() {
        super(ItsmComponentRef.class);
    }

    public AppQuerySelector<ItsmProjectRef, ItsmComponentQuery> whereProject() {
        return project;
    }
}
