package net.obnevex.protos.currencies.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyType;
import net.obnevex.protos.currencies.infra.query.FncCurrencyTypeQuery;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncCurrencyTypeRepo extends AppEntityRepo<FncCurrencyType, FncCurrencyTypeRef, FncCurrencyTypeQuery> {
}
