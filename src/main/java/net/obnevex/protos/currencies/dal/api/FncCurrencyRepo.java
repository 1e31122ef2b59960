package net.obnevex.protos.currencies.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.currencies.infra.entity.FncCurrency;
import net.obnevex.protos.currencies.infra.query.FncCurrencyQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncCurrencyRepo extends AppEntityRepo<FncCurrency, FncCurrencyRef, FncCurrencyQuery> {
}
