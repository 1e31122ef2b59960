package net.obnevex.protos.dynaforms.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.dal.api.FormSessionStatusRepo;
import net.obnevex.protos.dynaforms.dal.mongodb.entity.MongoFormSessionStatus;
import net.obnevex.protos.dynaforms.infra.entity.FormSessionStatus;
import net.obnevex.protos.dynaforms.infra.query.FormSessionStatusQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;

import org.springframework.stereotype.Repository;

@Generated

@Repository
public class MongoFormSessionStatusRepo
        extends MongoRepoBase<FormSessionStatus, FormSessionStatusRef, FormSessionStatusQuery, MongoFormSessionStatus>
        implements FormSessionStatusRepo {
    public MongoFormSessionStatusRepo() {
        super(FormSessionStatus.class, FormSessionStatusRef.class, FormSessionStatusQuery.class, MongoFormSessionStatus.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FormSessionStatus, FormSessionStatusRef, FormSessionStatusQuery, MongoFormSessionStatus> queryBuilder(FormSessionStatusQuery q) {
        if (q == null) {
            q = new FormSessionStatusQuery();
        }
        return super.queryBuilder(q)

                .whereContainsVal("participantCanRead", q.whereParticipantCanRead())
                .whereContainsVal("participantCanWrite", q.whereParticipantCanWrite())
                .whereContainsVal("evaluatorCanRead", q.whereEvaluatorCanRead())
                .whereContainsVal("participantCanViewResult", q.whereParticipantCanViewResult())
                .whereContainsVal("evaluatorCanViewResult", q.whereEvaluatorCanViewResult())
                .whereRefQuerySelector("institution", q.whereInstitution())

                ;
    }


}
