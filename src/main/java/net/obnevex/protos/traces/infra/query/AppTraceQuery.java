package net.obnevex.protos.traces.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.traces.infra.AppTracesModuleId;
import net.obnevex.protos.traces.infra.ref.AppTraceRef;

@AppJsonAware
@TypeScriptModel(AppTracesModuleId.NAME)
@Generated
@GeneratorKeep
public class AppTraceQuery extends AppEntityQuery<AppTraceQuery, AppTraceRef> {
    private AppRefQuerySelector<AppUserRef, AppTraceQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);
    private StringListQuerySelector<AppTraceQuery> action = new StringListQuerySelector<>(this);
    private InstantQuerySelector<AppTraceQuery> date = new InstantQuerySelector<>(this);

    public AppTraceQuery() {
        super(AppTraceRef.class);
    }

    public AppTraceQuery(AppTraceQueryData data) {
        super(AppTraceRef.class, data);
        user.copyFrom(data.getUser());
        action.copyFrom(data.getAction());
        date.copyFrom(data.getDate());
    }

    public InstantQuerySelector<AppTraceQuery> whereDate() {
        return this.date;
    }

    public AppRefQuerySelector<AppUserRef, AppTraceQuery> whereUser() {
        return this.user;
    }

    public StringListQuerySelector<AppTraceQuery> whereAction() {
        return this.action;
    }

}
