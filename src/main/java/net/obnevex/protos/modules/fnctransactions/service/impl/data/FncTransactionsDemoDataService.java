/*
 * Spring component tied to the FncTransactions module's demo data, holding the module API and the
 * import service. Its run body is empty, so running it changes no data.
 */
package net.obnevex.protos.modules.fnctransactions.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "FncTransactions")
public class FncTransactionsDemoDataService implements Runnable {
    @Autowired
    private FncTransactionsModule FncTransactions;
    @Autowired
    private AppImportService importService;

    @Override
    public void run() {

    }

    @Override
    public String toString() {
        // The runnable prints as its simple class name, FncTransactionsDemoDataService.
        return getClass().getSimpleName();
    }
}
