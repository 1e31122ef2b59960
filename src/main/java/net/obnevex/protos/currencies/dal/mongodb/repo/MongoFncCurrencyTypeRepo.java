package net.obnevex.protos.currencies.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.currencies.dal.api.FncCurrencyTypeRepo;
import net.obnevex.protos.currencies.dal.mongodb.entity.MongoFncCurrencyType;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyType;
import net.obnevex.protos.currencies.infra.query.FncCurrencyTypeQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

import org.springframework.stereotype.Repository;

/**
 * MongoRepo for FncCurrencyType
 */
@Repository
@Generated
public class MongoFncCurrencyTypeRepo extends MongoRepoBase<FncCurrencyType, FncCurrencyTypeRef, FncCurrencyTypeQuery, MongoFncCurrencyType> implements FncCurrencyTypeRepo {

    public MongoFncCurrencyTypeRepo() {
        super(FncCurrencyType.class, FncCurrencyTypeRef.class, FncCurrencyTypeQuery.class, MongoFncCurrencyType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FncCurrencyType, FncCurrencyTypeRef, FncCurrencyTypeQuery, MongoFncCurrencyType> queryBuilder(FncCurrencyTypeQuery q) {
        if (q == null) {
            q = new FncCurrencyTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
