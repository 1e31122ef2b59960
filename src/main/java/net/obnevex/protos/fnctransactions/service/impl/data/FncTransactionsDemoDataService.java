/*
 * A Runnable tagged for the FncTransactions module's demo data, whose run body is empty, so
 * running it changes nothing. Its toString returns the simple class name.
 */
package net.obnevex.protos.fnctransactions.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.fnctransactions.service.api.FncTransactionsModule;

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
        return getClass().getSimpleName();
    }
}
