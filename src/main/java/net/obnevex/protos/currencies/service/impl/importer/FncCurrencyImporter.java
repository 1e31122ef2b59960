/*
 * Imports currency rows, each giving a currency name in its first column and a currency type in
 * its second. The type is found or created first, and its reference is then passed when finding or
 * creating the currency. Every row reports success.
 */
package net.obnevex.protos.currencies.service.impl.importer;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.currencies.infra.entity.FncCurrency;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyType;
import net.obnevex.protos.currencies.service.api.FncCurrenciesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FncCurrencyImporter extends DefaultAppEntityImporter {
    @Autowired
    private FncCurrenciesModule currencies;

    public FncCurrencyImporter() {
        super(FncCurrency.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        String name = row.get(0, "name").asString();
        String type = row.get(1, "type").asString();
        // The type must be resolved before the currency because the currency is linked through
        // t.get().toRef().
        NCreated<FncCurrencyType> t = currencies.findOrCreateCurrencyType(type);
        currencies.findOrCreateCurrency(name, t.get().toRef());
        return true;
    }

}
