package net.obnevex.protos.modules.products.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.products.dal.api.InvrProductCategoryRepo;
import net.obnevex.protos.modules.products.dal.mongodb.entity.MongoInvrProductCategory;
import net.obnevex.protos.modules.products.infra.entity.InvrProductCategory;
import net.obnevex.protos.modules.products.infra.query.InvrProductCategoryQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductCategoryRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrProductCategoryRepo extends MongoRepoBase<InvrProductCategory, InvrProductCategoryRef, InvrProductCategoryQuery, MongoInvrProductCategory> implements InvrProductCategoryRepo {

    public MongoInvrProductCategoryRepo() {
        super(InvrProductCategory.class, InvrProductCategoryRef.class, InvrProductCategoryQuery.class, MongoInvrProductCategory.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrProductCategory, InvrProductCategoryRef, InvrProductCategoryQuery, MongoInvrProductCategory> queryBuilder(InvrProductCategoryQuery q) {
        if (q == null) {
            q = new InvrProductCategoryQuery();
        }
        return super.queryBuilder(q);
    }
}
