package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduProgramLevelRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduProgramLevel;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduProgramLevelRepo extends MongoRepoBase<EduProgramLevel, EduProgramLevelRef, EduProgramLevelQuery, MongoEduProgramLevel>
        implements EduProgramLevelRepo {

    public MongoEduProgramLevelRepo() {
        super(EduProgramLevel.class, EduProgramLevelRef.class, EduProgramLevelQuery.class,
                MongoEduProgramLevel.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduProgramLevel, EduProgramLevelRef, EduProgramLevelQuery, MongoEduProgramLevel> queryBuilder(EduProgramLevelQuery q) {
        if (q == null) {
            q = new EduProgramLevelQuery();
        }
        MongoQueryBuilderWithRepo<EduProgramLevel, EduProgramLevelRef, EduProgramLevelQuery, MongoEduProgramLevel> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("department", q.whereDepartment())
.whereRefQuerySelector("period", q.wherePeriod())
.whereRefQuerySelector("programType", q.whereProgramType())
.whereRefQuerySelector("program", q.whereProgram())
.whereContainsVal("level", q.whereLevel())
;
    }
}
