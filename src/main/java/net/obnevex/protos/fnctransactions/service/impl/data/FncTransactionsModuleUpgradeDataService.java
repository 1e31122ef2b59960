/*
 * A Runnable registered for the FncTransactions module and marked as its upgrade-data service. Its
 * run method has no statements, so running it leaves data unchanged.
 */
package net.obnevex.protos.fnctransactions.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.fnctransactions.service.api.FncTransactionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("FncTransactions")
@AppModuleStarted
@AppModuleUpgradeDataService
public class FncTransactionsModuleUpgradeDataService implements Runnable {

    @Autowired
    FncTransactionsModule FncTransactionsModule;

    @Override
    public void run() {
        //here you do your upgrades 
    }
}
