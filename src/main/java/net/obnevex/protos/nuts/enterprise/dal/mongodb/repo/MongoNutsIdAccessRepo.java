package net.obnevex.protos.nuts.enterprise.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsIdAccessRepo;
import net.obnevex.protos.nuts.enterprise.dal.mongodb.entity.MongoNutsIdAccess;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsIdAccess;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsIdAccessQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsIdAccessRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoNutsIdAccessRepo
        extends MongoRepoBase<NutsIdAccess, NutsIdAccessRef, NutsIdAccessQuery, MongoNutsIdAccess>
        implements NutsIdAccessRepo {

    public MongoNutsIdAccessRepo() {
        super(NutsIdAccess.class, NutsIdAccessRef.class, NutsIdAccessQuery.class, MongoNutsIdAccess.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<NutsIdAccess, NutsIdAccessRef, NutsIdAccessQuery, MongoNutsIdAccess> queryBuilder(NutsIdAccessQuery q) {
        if (q == null) {
            q = new NutsIdAccessQuery();
        }
        return super.queryBuilder(q);
    }
}
