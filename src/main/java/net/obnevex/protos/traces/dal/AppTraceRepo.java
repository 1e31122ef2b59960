package net.obnevex.protos.traces.dal;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.traces.infra.entity.AppTrace;
import net.obnevex.protos.traces.infra.query.AppTraceQuery;
import net.obnevex.protos.traces.infra.ref.AppTraceRef;

@Generated
public interface AppTraceRepo extends AppEntityRepo<AppTrace, AppTraceRef, AppTraceQuery> {
}
