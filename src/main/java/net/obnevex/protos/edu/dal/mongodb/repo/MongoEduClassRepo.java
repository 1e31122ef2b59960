package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduClassRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduClass;
import net.obnevex.protos.edu.infra.entity.EduClass;
import net.obnevex.protos.edu.infra.query.EduClassQuery;
import net.obnevex.protos.edu.infra.ref.EduClassRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduClassRepo extends MongoRepoBase<EduClass, EduClassRef, EduClassQuery, MongoEduClass>
        implements EduClassRepo {

    public MongoEduClassRepo() {
        super(EduClass.class, EduClassRef.class, EduClassQuery.class,
                MongoEduClass.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduClass, EduClassRef, EduClassQuery, MongoEduClass> queryBuilder(EduClassQuery q) {
        if (q == null) {
            q = new EduClassQuery();
        }
        return super.queryBuilder(q);
    }
}
