/*
 * Repairs stored Locations data in two passes through the entity manager. The first pass checks
 * the module for duplicates with a hard-delete handler. The second checks references. When the
 * broken reference sits on a location, its location type is recovered through a callback and the
 * location is saved again.
 */
package net.obnevex.protos.locations.service.impl.data;

import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.locations.infra.entity.AppLocation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "Locations")
public class AppLocationsDefaultRecoverService implements Runnable {
    /**
     * All four dependencies are injected lazily, so each proxy resolves its bean only on first use
     * inside run.
     */
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private AppImportService importService;
    @Autowired
    @Lazy
    private AppEntityManager entityManager;
    @Autowired
    @Lazy
    private AppLocationsModule locationsModule;

    @Override
    public void run() {
        this.entityManager.checkModuleDuplicates("Locations", new HardDeleteCheckDuplicatesErrorHandler());
        this.entityManager.checkModuleReferences("Locations", new AppCheckReferencesErrorHandler(){
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                // Invalid references on any other entity type reach this handler but are left
                // unchanged.
                if(source instanceof AppLocation){
                    AppLocation sourceEntity=(AppLocation)source;
                    // An empty Object array is passed; the recovered type reaches the entity only
                    // through the callback, which overwrites the reference in place.
                    entityManager.recoverEntityValue(sourceEntity.getLocationType(), new Object[]{
                        
                    }, (locationType)->{
                        sourceEntity.setLocationType(locationType);
                    });
                    
                    // Saves even when the callback did not run, going through the module facade so
                    // the change is stored with a trace like any other update.
                    locationsModule.updateLocation(sourceEntity);
                }
            }
        });

    }
}
