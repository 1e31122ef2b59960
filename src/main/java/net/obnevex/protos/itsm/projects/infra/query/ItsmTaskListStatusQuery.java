package net.obnevex.protos.itsm.projects.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListStatusRef;

@AppJsonAware
@Generated
@TypeScriptModel("ItsmProjects")
public class ItsmTaskListStatusQuery extends AppEntityQuery<ItsmTaskListStatusQuery, ItsmTaskListStatusRef> {

    public ItsmTaskListStatusQuery() {
        super(ItsmTaskListStatusRef.class);
    }
}
