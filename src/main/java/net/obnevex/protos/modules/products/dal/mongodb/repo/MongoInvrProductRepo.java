package net.obnevex.protos.modules.products.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.products.dal.api.InvrProductRepo;
import net.obnevex.protos.modules.products.dal.mongodb.entity.MongoInvrProduct;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoInvrProductRepo extends MongoRepoBase<InvrProduct, InvrProductRef, InvrProductQuery, MongoInvrProduct> implements InvrProductRepo {

    public MongoInvrProductRepo() {
        super(InvrProduct.class, InvrProductRef.class, InvrProductQuery.class, MongoInvrProduct.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<InvrProduct, InvrProductRef, InvrProductQuery, MongoInvrProduct> queryBuilder(InvrProductQuery q) {
        if (q == null) {
            q = new InvrProductQuery();
        }
        return super.queryBuilder(q)
                .whereBooleanQuerySelector("serviceProduct", q.whereServiceProduct())
                .whereBooleanQuerySelector("sell.supported", q.whereSellSupported())
                .whereBooleanQuerySelector("buy.supported", q.whereBuySupported())
                .whereBooleanQuerySelector("inventory.supported", q.whereInventorySupported())
                .whereRefQuerySelector("inventory.store", q.whereInventory())
                .whereBooleanQuerySelector("metaProduct", q.whereMetaProduct())
                .whereBooleanQuerySelector("implProduct", q.whereImplProduct())
                .whereRefQuerySelector("parentMetaProduct", q.whereParentMetaProduct())
                .whereRefQuerySelector("productType", q.whereProductType());
    }
}
