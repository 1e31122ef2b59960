/*
 * Runnable component marked for the FncTransactions module's upgrade data step, with the module
 * API injected. Its run body is empty, so running it leaves stored data as it is.
 */
package net.obnevex.protos.modules.fnctransactions.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted
@AppModuleUpgradeDataService
@ForModule("FncTransactions")
public class FncTransactionsModuleUpgradeDataService implements Runnable {

    @Autowired
    FncTransactionsModule FncTransactionsModule;

    @Override
    public void run() {
    }

}
