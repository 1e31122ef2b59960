package net.obnevex.protos.traces.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorForce;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.traces.infra.AppTracesModuleId;
import net.obnevex.protos.traces.infra.entity.AppTrace;

@TypeScriptModel(AppTracesModuleId.NAME)
@Generated
@GeneratorForce
public class AppTraceRef extends AppEntityRef {
    protected AppTraceRef() {
        super();
    }

    public AppTraceRef(String id, String name) {
        super(id, name, "AppTrace");
    }

    public AppTraceRef(AppTrace entity) {
        super(entity);
    }

    public static AppTraceRef of(AppTrace entity) {
        return entity == null ? null : new AppTraceRef(entity);
    }
}
