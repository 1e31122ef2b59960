package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduPedagogicalCoreRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduPedagogicalCore;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCore;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreQuery;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduPedagogicalCoreRepo extends MongoRepoBase<EduPedagogicalCore, EduPedagogicalCoreRef, EduPedagogicalCoreQuery, MongoEduPedagogicalCore>
        implements EduPedagogicalCoreRepo {

    public MongoEduPedagogicalCoreRepo() {
        super(EduPedagogicalCore.class, EduPedagogicalCoreRef.class, EduPedagogicalCoreQuery.class,
                MongoEduPedagogicalCore.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduPedagogicalCore, EduPedagogicalCoreRef, EduPedagogicalCoreQuery, MongoEduPedagogicalCore> queryBuilder(EduPedagogicalCoreQuery q) {
        if (q == null) {
            q = new EduPedagogicalCoreQuery();
        }
        MongoQueryBuilderWithRepo<EduPedagogicalCore, EduPedagogicalCoreRef, EduPedagogicalCoreQuery, MongoEduPedagogicalCore> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("responsible", q.whereResponsible())
;
    }
}
