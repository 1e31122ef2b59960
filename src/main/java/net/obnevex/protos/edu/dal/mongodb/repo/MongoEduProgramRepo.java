package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduProgramRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.query.EduProgramQuery;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduProgramRepo extends MongoRepoBase<EduProgram, EduProgramRef, EduProgramQuery, MongoEduProgram>
        implements EduProgramRepo {

    public MongoEduProgramRepo() {
        super(EduProgram.class, EduProgramRef.class, EduProgramQuery.class,
                MongoEduProgram.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduProgram, EduProgramRef, EduProgramQuery, MongoEduProgram> queryBuilder(EduProgramQuery q) {
        if (q == null) {
            q = new EduProgramQuery();
        }
        MongoQueryBuilderWithRepo<EduProgram, EduProgramRef, EduProgramQuery, MongoEduProgram> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("period", q.wherePeriod())
;
    }
}
