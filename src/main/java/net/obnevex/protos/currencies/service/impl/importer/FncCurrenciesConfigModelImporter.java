/*
 * Imports the main currency name from an import row into the stored Currencies configuration. The
 * configuration is read from application settings under module "Currencies" and key "config", or
 * created empty if absent. The row's value is applied only while no main currency is set yet, so
 * the first row carrying one wins and later imports leave it alone. The configuration is written
 * back only when the change tracker saw a change, and the row is reported as handled either way.
 */
package net.obnevex.protos.currencies.service.impl.importer;

import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.currencies.infra.model.FncCurrenciesConfigModel;
import net.obnevex.protos.currencies.service.api.FncCurrenciesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FncCurrenciesConfigModelImporter extends DefaultAppEntityImporter {
    @Autowired
    private FncCurrenciesModule currencies;
    @Autowired
    private AppSettingsService settings;

    public FncCurrenciesConfigModelImporter() {
        super(FncCurrenciesConfigModel.class);
    }

    @Override
    protected boolean importData(Data row, AppImportContext context) {
        context.getPrincipal();
        ChangeTracker t = new ChangeTracker();

        // A missing stored value yields null, so a fresh model is used and any name set below is
        // persisted as a new config value.
        FncCurrenciesConfigModel config = settings.findConfigValue("Currencies", "config", FncCurrenciesConfigModel.class);
        if(config==null){
            config=new FncCurrenciesConfigModel();
        }

        // An existing main currency is never overwritten by an import.
        if (config.getMainCurrencyName() == null) {
            String currency = row.get(0, "currency").asString();
            if (currency != null) {
                // Routing the assignment through the tracker is what lets isSomeChanges decide
                // below whether a write is needed.
                config.setMainCurrencyName(t.set(config.getMainCurrencyName(), currency));
            }
        }

        // With nothing changed, such as a row with a null currency, settings are not touched.
        if (t.isSomeChanges()) {
            settings.updateConfigValue("Currencies", "config", config);
        }
        return true;
    }


}
