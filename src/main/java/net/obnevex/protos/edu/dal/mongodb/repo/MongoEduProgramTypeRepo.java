package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduProgramTypeRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduProgramType;
import net.obnevex.protos.edu.infra.entity.EduProgramType;
import net.obnevex.protos.edu.infra.query.EduProgramTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduProgramTypeRepo extends MongoRepoBase<EduProgramType, EduProgramTypeRef, EduProgramTypeQuery, MongoEduProgramType>
        implements EduProgramTypeRepo {

    public MongoEduProgramTypeRepo() {
        super(EduProgramType.class, EduProgramTypeRef.class, EduProgramTypeQuery.class,
                MongoEduProgramType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduProgramType, EduProgramTypeRef, EduProgramTypeQuery, MongoEduProgramType> queryBuilder(EduProgramTypeQuery q) {
        if (q == null) {
            q = new EduProgramTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
