/*
 * Spring component bound to the Currencies module as a demo-data Runnable with the module and
 * import services injected; its run() performs no work, and toString gives the simple class name
 * "FncCurrenciesDemoDataService".
 */
package net.obnevex.protos.currencies.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.currencies.service.api.FncCurrenciesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module="Currencies")
public class FncCurrenciesDemoDataService implements Runnable {

    @Autowired
    private FncCurrenciesModule currencies;
    @Autowired
    private AppImportService importService;

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
