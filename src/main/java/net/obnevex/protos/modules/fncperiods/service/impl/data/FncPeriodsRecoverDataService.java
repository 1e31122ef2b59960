/*
 * Holds the recovery step for the FncPeriods module: run passes the module name to the shared
 * entity manager, which does the checking and reports each finding to the handler supplied for
 * that check.
 */
package net.obnevex.protos.modules.fncperiods.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.modules.fncperiods.infra.entity.FncPeriod;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Recovery runs two checks scoped by the module name "FncPeriods": duplicates first, then
 * references.
 */
@Component
@AppModuleRecover(module = "FncPeriods")
public class FncPeriodsRecoverDataService implements Runnable {
    /**
     * Lazy injection delays resolving these module and environment beans until first use; run uses
     * none of them, so recovery relies only on the entity manager.
     */
    @Autowired
    @Lazy
    private AppCoreModule core;

    @Autowired
    @Lazy
    private FncPeriodsModule periods;

    @Autowired
    @Lazy
    private Environment env;

    @Autowired
    private AppImportService importService;

    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        // Duplicates get a hard-delete handler, so how a duplicate row is dealt with is decided by
        // that shared handler class, not here.
        entityManager.checkModuleDuplicates("FncPeriods", new HardDeleteCheckDuplicatesErrorHandler());
        // Each invalid reference arrives with its value, source entity, path, module and entity
        // name. This handler modifies no reference.
        entityManager.checkModuleReferences("FncPeriods", new AppCheckReferencesErrorHandler() {
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                if (source instanceof FncPeriod) {
                }
            }
        });
    }

}
