package net.obnevex.protos.nuts.enterprise.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsIdEntityRepo;
import net.obnevex.protos.nuts.enterprise.dal.mongodb.entity.MongoNutsShortIdEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsShortIdEntityQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsShortIdEntityRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoNutsIdEntityRepo
        extends MongoRepoBase<NutsShortIdEntity, NutsShortIdEntityRef, NutsShortIdEntityQuery, MongoNutsShortIdEntity>
        implements NutsIdEntityRepo {

    public MongoNutsIdEntityRepo() {
        super(NutsShortIdEntity.class, NutsShortIdEntityRef.class, NutsShortIdEntityQuery.class, MongoNutsShortIdEntity.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<NutsShortIdEntity, NutsShortIdEntityRef, NutsShortIdEntityQuery, MongoNutsShortIdEntity> queryBuilder(NutsShortIdEntityQuery q) {
        if (q == null) {
            q = new NutsShortIdEntityQuery();
        }
        return super.queryBuilder(q);
    }
}
