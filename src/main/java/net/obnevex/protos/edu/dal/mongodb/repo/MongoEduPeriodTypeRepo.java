package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduPeriodTypeRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduPeriodType;
import net.obnevex.protos.edu.infra.entity.EduPeriodType;
import net.obnevex.protos.edu.infra.query.EduPeriodTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduPeriodTypeRepo extends MongoRepoBase<EduPeriodType, EduPeriodTypeRef, EduPeriodTypeQuery, MongoEduPeriodType>
        implements EduPeriodTypeRepo {

    public MongoEduPeriodTypeRepo() {
        super(EduPeriodType.class, EduPeriodTypeRef.class, EduPeriodTypeQuery.class,
                MongoEduPeriodType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduPeriodType, EduPeriodTypeRef, EduPeriodTypeQuery, MongoEduPeriodType> queryBuilder(EduPeriodTypeQuery q) {
        if (q == null) {
            q = new EduPeriodTypeQuery();
        }
        MongoQueryBuilderWithRepo<EduPeriodType, EduPeriodTypeRef, EduPeriodTypeQuery, MongoEduPeriodType> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("institution", q.whereInstitution())
;
    }
}
