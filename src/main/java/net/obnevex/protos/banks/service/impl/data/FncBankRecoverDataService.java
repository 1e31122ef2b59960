/*
 * Repairs Banks module data in two passes: a duplicate check with a hard-delete handler, then a
 * reference check. For each invalid reference whose source is an FncBank, the handler recovers the
 * bank's type through the entity manager and saves the bank. Duplicates are handled first, so the
 * reference repair only sees the rows that remain.
 */
package net.obnevex.protos.banks.service.impl.data;

import net.obnevex.protos.banks.infra.entity.FncBank;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "Banks")
public class FncBankRecoverDataService implements Runnable  {
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private FncBanksModule banks;
    @Autowired
    @Lazy
    private Environment env;
    @Autowired
    private AppImportService importService;

    @Autowired
    private AppEntityManager entityManager;


    public FncBankRecoverDataService() {
    }

    public void run() {
        entityManager.checkModuleDuplicates("Banks", new HardDeleteCheckDuplicatesErrorHandler());
        entityManager.checkModuleReferences("Banks", new AppCheckReferencesErrorHandler() {
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                // Invalid references from any other entity type are ignored by this handler.
                if(source instanceof FncBank){
                    FncBank sourceEntity = (FncBank) source;
                    // The setter lambda lets the entity manager write its recovered value back
                    // onto this bank.
                    entityManager.recoverEntityValue(sourceEntity.getBankType(), new Object[]{},
                            v->sourceEntity.setBankType(v));
                    // Without this update, the recovered type would stay only on the in-memory
                    // object.
                    banks.updateBank(sourceEntity);
                }
            }
        });
    }
}
