package net.obnevex.protos.currencies.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyExchangeRate;
import net.obnevex.protos.currencies.infra.query.FncCurrencyExchangeRateQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyExchangeRateRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncCurrencyExchangeRateRepo extends AppEntityRepo<FncCurrencyExchangeRate, FncCurrencyExchangeRateRef, FncCurrencyExchangeRateQuery> {
}
