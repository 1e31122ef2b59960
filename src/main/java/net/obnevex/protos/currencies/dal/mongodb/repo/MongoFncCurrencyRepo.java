package net.obnevex.protos.currencies.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.currencies.dal.api.FncCurrencyRepo;
import net.obnevex.protos.currencies.dal.mongodb.entity.MongoFncCurrency;
import net.obnevex.protos.currencies.infra.entity.FncCurrency;
import net.obnevex.protos.currencies.infra.query.FncCurrencyQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;

import org.springframework.stereotype.Repository;

/**
 * MongoRepo for FncCurrency
 */
@Repository
@Generated
public class MongoFncCurrencyRepo extends MongoRepoBase<FncCurrency, FncCurrencyRef, FncCurrencyQuery, MongoFncCurrency> implements FncCurrencyRepo {

    public MongoFncCurrencyRepo() {
        super(FncCurrency.class, FncCurrencyRef.class, FncCurrencyQuery.class, MongoFncCurrency.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FncCurrency, FncCurrencyRef, FncCurrencyQuery, MongoFncCurrency> queryBuilder(FncCurrencyQuery q) {
        if (q == null) {
            q = new FncCurrencyQuery();
        }
        return super.queryBuilder(q)
                .whereBooleanQuerySelector("baseCurrency", q.whereBaseCurrency())
                .whereRefQuerySelector("currencyType", q.whereCurrencyType());
    }
}
