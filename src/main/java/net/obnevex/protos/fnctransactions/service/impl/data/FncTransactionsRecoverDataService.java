/*
 * Checks the FncTransactions module's stored data when run. Duplicates are checked first, with a
 * handler named for hard deletion. References are checked next, with a handler that ignores every
 * invalid reference it receives.
 */
package net.obnevex.protos.fnctransactions.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.fnctransactions.service.api.FncTransactionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "FncTransactions")
public class FncTransactionsRecoverDataService implements Runnable {

    @Autowired
    @Lazy
    private AppCoreModule core;

    @Autowired
    @Lazy
    private FncTransactionsModule FncTransactions;

    @Autowired
    @Lazy
    private Environment env;

    @Autowired
    private AppImportService importService;

    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        entityManager.checkModuleDuplicates("FncTransactions", new HardDeleteCheckDuplicatesErrorHandler());
        // The callback body is empty, so this handler neither fixes nor raises an invalid
        // reference reported to it.
        entityManager.checkModuleReferences("FncTransactions", new AppCheckReferencesErrorHandler() {
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                // you can fix or ignore the reference
            }
        });
    }
}
