package net.obnevex.protos.itsm.projects.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

@AppJsonAware
@Generated
@TypeScriptModel("ItsmProjects")
public class ItsmProjectMilestoneQuery extends AppTreeHomeEntityQuery<ItsmProjectMilestoneQuery, ItsmProjectMilestoneRef> {
    private AppQuerySelector<ItsmProjectRef, ItsmProjectMilestoneQuery> project = new AppQuerySelector<>(ItsmProjectRef.class, this);

    public ItsmProjectMilestoneQuery() {
        super(ItsmProjectMilestoneRef.class);
    }

    public AppQuerySelector<ItsmProjectRef, ItsmProjectMilestoneQuery> whereProject() {
        return project;
    }
}
