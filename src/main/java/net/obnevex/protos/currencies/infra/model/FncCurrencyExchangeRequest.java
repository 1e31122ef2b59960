package net.obnevex.protos.currencies.infra.model;

import java.time.Instant;

import lombok.Data;
import lombok.experimental.Accessors;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.currencies.infra.FncCurrenciesModuleId;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;

/**
 * An exchange between two currencies at a value date; a missing side stands for the base currency.
 */
@Data
@Accessors(chain = true)
@TypeScriptModel(FncCurrenciesModuleId.NAME)
public class FncCurrencyExchangeRequest {
    private FncCurrencyRef from;
    private FncCurrencyRef to;
    private Instant valueDate;
}
