/*
 * Seeds the Currencies module's default data. run() first imports the default config dataset when
 * the stored config is blank. It then makes sure a currency type and the main currency exist, and
 * only if no currency existed beforehand it adds USD, CAD, EUR and TND. The config is shared
 * through the settings service under module "Currencies" and key "config". findDefaultFncCurrency
 * reads that config and writes it back when it creates the main currency. Both find methods create
 * what they look for only when it is absent.
 */
package net.obnevex.protos.currencies.service.impl.data;

import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.currencies.infra.entity.FncCurrency;
import net.obnevex.protos.currencies.infra.entity.FncCurrencyType;
import net.obnevex.protos.currencies.infra.model.FncCurrenciesConfigModel;
import net.obnevex.protos.currencies.infra.query.FncCurrencyQuery;
import net.obnevex.protos.currencies.infra.query.FncCurrencyTypeQuery;
import net.obnevex.protos.currencies.service.api.FncCurrenciesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Currencies")
public class FncCurrenciesDefaultDataService implements Runnable {

    @Autowired
    private AppImportService importService;
    @Autowired
    private FncCurrenciesModule currencies;
    @Autowired
    private AppSettingsService settings;

    /**
     * Finds the main currency from the module config, creating it (and storing
     * it in the config) when it does not exist yet.
     */
    public FncCurrency findDefaultFncCurrency() {
        // A null config means none is stored yet, so a fresh model stands in and the main currency
        // name can later be saved on it.
        FncCurrenciesConfigModel moduleConfig = settings.findConfigValue("Currencies", "config", FncCurrenciesConfigModel.class);
        if (moduleConfig == null) {
            moduleConfig = new FncCurrenciesConfigModel();
        }
        String mainCurrencyName = moduleConfig.getMainCurrencyName();
        // With no configured name, the first currency of an unfiltered query is taken, or "TND" on
        // an empty store; for example, a store whose first currency is EUR yields "EUR", which the
        // lookup below then finds.
        if (NBlankable.isBlank(mainCurrencyName)) {
            List<FncCurrency> old = currencies.findCurrenciesByQuery(new FncCurrencyQuery());
            if (old.isEmpty()) {
                mainCurrencyName = "TND";
            } else {
                mainCurrencyName = old.get(0).getName();
            }
        }
        List<FncCurrency> mainCurrencyNameExisting = currencies.findCurrenciesByQuery(
                new FncCurrencyQuery()
                        .whereName().is(mainCurrencyName)
                        .limit(1)
        );
        // The config is written only when the currency is created here; an existing match is
        // returned with the config left as it was read.
        if (mainCurrencyNameExisting.isEmpty()) {
            FncCurrency c = new FncCurrency();
            c.setName(mainCurrencyName);
            c.setCurrencyType(findDefaultFncCurrencyType().toRef());
            currencies.addCurrency(c);
            moduleConfig.setMainCurrencyName(mainCurrencyName);
            settings.updateConfigValue("Currencies"
                    , "config", moduleConfig);
            return c;
        } else {
            return mainCurrencyNameExisting.get(0);
        }
    }

    public FncCurrencyType findDefaultFncCurrencyType() {
        // Takes the first type of a one-row query; only when no type exists is a "Federal" type
        // added, and the instance returned by addCurrencyType is what the caller gets.
        List<FncCurrencyType> allTypes = currencies.findCurrencyTypesByQuery(new FncCurrencyTypeQuery().limit(1));
        if (allTypes.isEmpty()) {
            FncCurrencyType federalCurrencyType = new FncCurrencyType();
            federalCurrencyType.setName("Federal");
            federalCurrencyType = currencies.addCurrencyType(federalCurrencyType);
            return federalCurrencyType;
        }
        return allTypes.get(0);
    }

    @Override
    public void run() {
        FncCurrenciesConfigModel moduleConfig = settings.findConfigValue("Currencies", "config", FncCurrenciesConfigModel.class);
        if (NBlankable.isBlank(moduleConfig)) {
            importService.importEntityData(FncCurrenciesConfigModel.class, DatasetSwitch.DEFAULT);
        }
        FncCurrencyType defaultFncCurrencyType = findDefaultFncCurrencyType();
        // Seeding runs only when the currency set was empty before the main currency step.
        boolean emptyCurrencies = currencies.isEmptyCurrenciesByQuery(new FncCurrencyQuery());
        // On an empty store this creates the main currency, "TND" unless the config names another,
        // and the loop below looks each name up first, so TND is not added twice.
        findDefaultFncCurrency();
        if (emptyCurrencies) {
            for (String s : new String[]{"USD", "CAD", "EUR", "TND"}) {
                List<FncCurrency> cc = currencies.findCurrenciesByQuery(
                        new FncCurrencyQuery()
                                .whereName().is(s)
                );
                if (cc.isEmpty()) {
                    FncCurrency c = new FncCurrency();
                    c.setName(s);
                    c.setCurrencyType(defaultFncCurrencyType.toRef());
                    currencies.addCurrency(c);
                }
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

}
