package net.obnevex.protos.modules.products.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.products.dal.api.InvrProductUnitRepo;
import net.obnevex.protos.modules.products.dal.mongodb.entity.MongoInvrProductUnit;
import net.obnevex.protos.modules.products.infra.entity.InvrProductUnit;
import net.obnevex.protos.modules.products.infra.query.InvrProductUnitQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductUnitRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrProductUnitRepo extends MongoRepoBase<InvrProductUnit, InvrProductUnitRef, InvrProductUnitQuery, MongoInvrProductUnit> implements InvrProductUnitRepo {

    public MongoInvrProductUnitRepo() {
        super(InvrProductUnit.class, InvrProductUnitRef.class, InvrProductUnitQuery.class, MongoInvrProductUnit.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrProductUnit, InvrProductUnitRef, InvrProductUnitQuery, MongoInvrProductUnit> queryBuilder(InvrProductUnitQuery q) {
        if (q == null) {
            q = new InvrProductUnitQuery();
        }
        return super.queryBuilder(q);
    }
}
