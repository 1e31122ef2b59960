package net.obnevex.protos.itsm.projects.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

@AppJsonAware
@Generated
@TypeScriptModel("ItsmProjects")
public class ItsmProjectQuery extends AppTreeHomeEntityQuery<ItsmProjectQuery, ItsmProjectRef> {
    private AppQuerySelector<AppUserRef, ItsmProjectQuery> member = new AppQuerySelector<>(AppUserRef.class, this);
    private BooleanQuerySelector<ItsmProjectQuery> currentMember = new BooleanQuerySelector<>(this);

    public ItsmProjectQuery() {
        super(ItsmProjectRef.class);
    }

    public AppQuerySelector<AppUserRef, ItsmProjectQuery> whereMember() {
        return member;
    }

    public BooleanQuerySelector<ItsmProjectQuery> whereCurrentMember() {
        return currentMember;
    }
}
