package net.obnevex.protos.modules.products.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.products.dal.api.InvrProductTypeRepo;
import net.obnevex.protos.modules.products.dal.mongodb.entity.MongoInvrProductType;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.infra.query.InvrProductTypeQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrProductTypeRepo extends MongoRepoBase<InvrProductType, InvrProductTypeRef, InvrProductTypeQuery, MongoInvrProductType> implements InvrProductTypeRepo {

    public MongoInvrProductTypeRepo() {
        super(InvrProductType.class, InvrProductTypeRef.class, InvrProductTypeQuery.class, MongoInvrProductType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrProductType, InvrProductTypeRef, InvrProductTypeQuery, MongoInvrProductType> queryBuilder(InvrProductTypeQuery q) {
        if (q == null) {
            q = new InvrProductTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
