package net.obnevex.protos.currencies.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.currencies.dal.api.FncCurrencyExchangeRateRepo;
import net.obnevex.protos.currencies.dal.mongodb.entity.MongoFncCurrencyExchangeRate;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate;
import net.obnevex.protos.currencies.infra.query.FncCurrencyExchangeRateQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyExchangeRateRef;

import org.springframework.stereotype.Repository;

/**
 * MongoRepo for FncCurrencyExchangeRate
 */
@Repository
@Generated
public class MongoFncCurrencyExchangeRateRepo extends MongoRepoBase<FncCurrencyExchangeRate, FncCurrencyExchangeRateRef, FncCurrencyExchangeRateQuery, MongoFncCurrencyExchangeRate> implements FncCurrencyExchangeRateRepo {

    public MongoFncCurrencyExchangeRateRepo() {
        super(FncCurrencyExchangeRate.class, FncCurrencyExchangeRateRef.class, FncCurrencyExchangeRateQuery.class, MongoFncCurrencyExchangeRate.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FncCurrencyExchangeRate, FncCurrencyExchangeRateRef, FncCurrencyExchangeRateQuery, MongoFncCurrencyExchangeRate> queryBuilder(FncCurrencyExchangeRateQuery q) {
        if (q == null) {
            q = new FncCurrencyExchangeRateQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("fromCurrency", q.whereFromCurrency())
                .whereRefQuerySelector("toCurrency", q.whereToCurrency())
                .whereInstantDateSelector("valueDate", q.whereValueDate());
    }
}
