package net.obnevex.protos.traces.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.traces.dal.AppTraceRepo;
import net.obnevex.protos.traces.dal.mongodb.entity.MongoAppTrace;
import net.obnevex.protos.traces.infra.entity.AppTrace;
import net.obnevex.protos.traces.infra.query.AppTraceQuery;
import net.obnevex.protos.traces.infra.ref.AppTraceRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppTraceRepo extends MongoRepoBase<AppTrace, AppTraceRef, AppTraceQuery, MongoAppTrace> implements AppTraceRepo {

    public MongoAppTraceRepo() {
        super(AppTrace.class, AppTraceRef.class, AppTraceQuery.class, MongoAppTrace.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppTrace, AppTraceRef, AppTraceQuery, MongoAppTrace> queryBuilder(AppTraceQuery q) {
        if (q == null) {
            q = new AppTraceQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("user", q.whereUser())
                .whereStringListQuerySelector("action", q.whereAction())
                .whereInstantDateSelector("date", q.whereDate())
                ;
    }

}
