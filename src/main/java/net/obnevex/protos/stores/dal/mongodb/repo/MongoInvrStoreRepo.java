package net.obnevex.protos.stores.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.stores.dal.api.InvrStoreRepo;
import net.obnevex.protos.stores.dal.mongodb.entity.MongoInvrStore;
import net.obnevex.protos.stores.infra.entity.InvrStore;
import net.obnevex.protos.stores.infra.query.InvrStoreQuery;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrStoreRepo extends MongoRepoBase<InvrStore, InvrStoreRef, InvrStoreQuery, MongoInvrStore>
        implements InvrStoreRepo {

    public MongoInvrStoreRepo() {
        super(InvrStore.class, InvrStoreRef.class, InvrStoreQuery.class, MongoInvrStore.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrStore, InvrStoreRef, InvrStoreQuery, MongoInvrStore> queryBuilder(InvrStoreQuery q) {
        if (q == null) {
            q = new InvrStoreQuery();
        }
        return super.queryBuilder(q);
    }

}
