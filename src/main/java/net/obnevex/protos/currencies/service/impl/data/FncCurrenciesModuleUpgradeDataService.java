/*
 * Spring component marked for the Currencies module as a start-up upgrade-data Runnable, with the
 * currencies module injected by field; its run() performs no work, so invoking it leaves all
 * module data unchanged.
 */
package net.obnevex.protos.currencies.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.currencies.service.api.FncCurrenciesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("Currencies")
@AppModuleStarted
@AppModuleUpgradeDataService
public class FncCurrenciesModuleUpgradeDataService implements Runnable {

    @Autowired
    FncCurrenciesModule currenciesModule;

    @Override
    public void run() {
    }
}
