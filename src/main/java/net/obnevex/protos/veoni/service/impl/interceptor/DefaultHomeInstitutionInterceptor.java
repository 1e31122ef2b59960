/*
 * Before an entity is added or updated, gives it the default home institution when it has none.
 * Plain and tree-shaped home entities are both handled, and an institution that is already set is
 * left alone.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager", types = {})
@Component
public class DefaultHomeInstitutionInterceptor {
    @Autowired
    private AppCoreModule core;
    @Autowired
    private FvmModule veoModule;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        event.getPrincipal();
        AppEntity entity = event.getUserValue();
        // An entity of neither kind skips both branches and goes on unchanged.
        if (entity instanceof AppHomeEntity) {
            AppHomeEntity homeEntity = (AppHomeEntity) entity;
            if (homeEntity.getHomeInstitution() == null) {
                // Runs only when no institution is set, so an update never replaces one chosen
                // earlier; the default is fetched again on each such call.
                homeEntity.setHomeInstitution(core.findDefaultHomeInstitution().get());
            }
        } else if (entity instanceof AppTreeHomeEntity) {
            // Same rule as the branch above, applied to tree-shaped home entities.
            AppTreeHomeEntity treeHomeEntity = (AppTreeHomeEntity) entity;
            if (treeHomeEntity.getHomeInstitution() == null) {
                treeHomeEntity.setHomeInstitution(core.findDefaultHomeInstitution().get());
            }
        }
    }
}
