package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduPeriodRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduPeriod;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.query.EduPeriodQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduPeriodRepo extends MongoRepoBase<EduPeriod, EduPeriodRef, EduPeriodQuery, MongoEduPeriod>
        implements EduPeriodRepo {

    public MongoEduPeriodRepo() {
        super(EduPeriod.class, EduPeriodRef.class, EduPeriodQuery.class,
                MongoEduPeriod.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduPeriod, EduPeriodRef, EduPeriodQuery, MongoEduPeriod> queryBuilder(EduPeriodQuery q) {
        if (q == null) {
            q = new EduPeriodQuery();
        }
        MongoQueryBuilderWithRepo<EduPeriod, EduPeriodRef, EduPeriodQuery, MongoEduPeriod> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("institution", q.whereInstitution())
;
    }
}
