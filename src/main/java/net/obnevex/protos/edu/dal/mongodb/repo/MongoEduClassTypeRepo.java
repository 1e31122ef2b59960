package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduClassTypeRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduClassType;
import net.obnevex.protos.edu.infra.entity.EduClassType;
import net.obnevex.protos.edu.infra.query.EduClassTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduClassTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduClassTypeRepo extends MongoRepoBase<EduClassType, EduClassTypeRef, EduClassTypeQuery, MongoEduClassType>
        implements EduClassTypeRepo {

    public MongoEduClassTypeRepo() {
        super(EduClassType.class, EduClassTypeRef.class, EduClassTypeQuery.class,
                MongoEduClassType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduClassType, EduClassTypeRef, EduClassTypeQuery, MongoEduClassType> queryBuilder(EduClassTypeQuery q) {
        if (q == null) {
            q = new EduClassTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
