/*
 * Recovery task for the Currencies module. run() asks the entity manager to check the module for
 * duplicates with a hard-delete handler, then to check its references with a handler whose
 * invalid-reference callback does nothing. Only the entity manager is used by run().
 */
package net.obnevex.protos.currencies.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.currencies.service.api.FncCurrenciesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "Currencies")
public class FncCurrenciesRecoverDataService implements Runnable {

    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private FncCurrenciesModule currencies;
    @Autowired
    @Lazy
    private Environment env;
    @Autowired
    private AppImportService importService;
    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        // Duplicates are checked before references, each call naming the module as "Currencies";
        // how a duplicate is handled is decided by HardDeleteCheckDuplicatesErrorHandler.
        entityManager.checkModuleDuplicates("Currencies",
                new HardDeleteCheckDuplicatesErrorHandler()
        );
        entityManager.checkModuleReferences("Currencies",
                new AppCheckReferencesErrorHandler() {
                    // The body is empty, so each invalid reference the check reports is passed
                    // over without action.
                    @Override
                    public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {

                    }
                });
    }
}
