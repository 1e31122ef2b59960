package net.obnevex.protos.taxes.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.taxes.dal.api.AccTaxRepo;
import net.obnevex.protos.taxes.dal.mongodb.entity.MongoAccTax;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.query.AccTaxQuery;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAccTaxRepo extends MongoRepoBase<AccTax, AccTaxRef, AccTaxQuery, MongoAccTax> implements AccTaxRepo {

    public MongoAccTaxRepo() {
        super(AccTax.class, AccTaxRef.class, AccTaxQuery.class,MongoAccTax.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AccTax, AccTaxRef, AccTaxQuery, MongoAccTax> queryBuilder(AccTaxQuery query) {
        if (query == null) {
            query = new AccTaxQuery();
        }
        return super.queryBuilder(query)
                .whereEnumQuerySelector("type",query.whereTaxType());
    }

}
