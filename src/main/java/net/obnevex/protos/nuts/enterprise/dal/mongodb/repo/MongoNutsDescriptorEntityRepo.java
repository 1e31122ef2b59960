package net.obnevex.protos.nuts.enterprise.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsDescriptorEntityRepo;
import net.obnevex.protos.nuts.enterprise.dal.mongodb.entity.MongoNutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsDescriptorEntityQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoNutsDescriptorEntityRepo
        extends MongoRepoBase<NutsDescriptorEntity, NutsDescriptorEntityRef, NutsDescriptorEntityQuery, MongoNutsDescriptorEntity>
        implements NutsDescriptorEntityRepo {

    public MongoNutsDescriptorEntityRepo() {
        super(NutsDescriptorEntity.class, NutsDescriptorEntityRef.class, NutsDescriptorEntityQuery.class, MongoNutsDescriptorEntity.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<NutsDescriptorEntity, NutsDescriptorEntityRef, NutsDescriptorEntityQuery, MongoNutsDescriptorEntity> queryBuilder(NutsDescriptorEntityQuery q) {
        if (q == null) {
            q = new NutsDescriptorEntityQuery();
        }
        return super.queryBuilder(q);
    }
}
