package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduOutcomeRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduOutcome;
import net.obnevex.protos.edu.infra.entity.EduOutcome;
import net.obnevex.protos.edu.infra.query.EduOutcomeQuery;
import net.obnevex.protos.edu.infra.ref.EduOutcomeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduOutcomeRepo extends MongoRepoBase<EduOutcome, EduOutcomeRef, EduOutcomeQuery, MongoEduOutcome>
        implements EduOutcomeRepo {

    public MongoEduOutcomeRepo() {
        super(EduOutcome.class, EduOutcomeRef.class, EduOutcomeQuery.class,
                MongoEduOutcome.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduOutcome, EduOutcomeRef, EduOutcomeQuery, MongoEduOutcome> queryBuilder(EduOutcomeQuery q) {
        if (q == null) {
            q = new EduOutcomeQuery();
        }
        MongoQueryBuilderWithRepo<EduOutcome, EduOutcomeRef, EduOutcomeQuery, MongoEduOutcome> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("module", q.whereModule())
.whereRefQuerySelector("competency", q.whereCompetency())
;
    }
}
