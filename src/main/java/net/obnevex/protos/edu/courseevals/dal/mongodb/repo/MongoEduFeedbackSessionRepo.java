package net.obnevex.protos.edu.courseevals.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.courseevals.dal.api.EduFeedbackSessionRepo;
import net.obnevex.protos.edu.courseevals.dal.mongodb.entity.MongoEduFeedbackSession;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackSession;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackSessionQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackSessionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduFeedbackSessionRepo
        extends MongoRepoBase<EduFeedbackSession, EduFeedbackSessionRef, EduFeedbackSessionQuery, MongoEduFeedbackSession>
        implements EduFeedbackSessionRepo {

    public MongoEduFeedbackSessionRepo() {
        super(EduFeedbackSession.class, EduFeedbackSessionRef.class, EduFeedbackSessionQuery.class, MongoEduFeedbackSession.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduFeedbackSession, EduFeedbackSessionRef, EduFeedbackSessionQuery, MongoEduFeedbackSession> queryBuilder(EduFeedbackSessionQuery q) {
        if (q == null) {
            q = new EduFeedbackSessionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("period", q.wherePeriod());
    }
}
