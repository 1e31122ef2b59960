/*
 * Checks the integrity of the FncTransactions module's stored entities through the shared entity
 * manager: first for duplicates, then for references. Duplicates go to a
 * HardDeleteCheckDuplicatesErrorHandler. Invalid references go to a handler whose callback is
 * empty, so they reach the handler but nothing is done with them.
 */
package net.obnevex.protos.modules.fnctransactions.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "FncTransactions")
public class FncTransactionsRecoverDataService implements Runnable {
    @Autowired @Lazy
    private AppCoreModule core;
    @Autowired @Lazy
    private FncTransactionsModule FncTransactions;
    @Autowired @Lazy
    private Environment env;
    @Autowired
    private AppImportService importService;
    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        // The name passed here must match the module name in @AppModuleRecover and in the module's
        // @AppModule declaration.
        entityManager.checkModuleDuplicates(
                "FncTransactions"
                ,new HardDeleteCheckDuplicatesErrorHandler()
        );
        entityManager.checkModuleReferences("FncTransactions", new AppCheckReferencesErrorHandler() {
            // Each invalid reference arrives with the offending value, its source object, the
            // property path, the module and the entity name.
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
            }
        });
    }
}
