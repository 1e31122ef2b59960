/*
 * Handles lifecycle events for home institution entities in the Institutions module. After a home
 * institution is removed, whether hard or soft, it queries every home institution whose parent id
 * equals the removed entity's id and hard-removes each one. The before-add and before-update hook
 * is registered but changes nothing.
 */
package net.obnevex.protos.institutions.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Institutions", types = AppHomeInstitution.class)
@Component
public class AppHomeInstitutionInterceptor {
    @Autowired
    private AppCoreModule core;

    @Autowired
    private AppInstitutionsModule institutions;

    /**
     * Registered for both pre-save phases, yet the body is empty, so adds and updates pass through
     * unchanged.
     */
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
    }

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_HARD_REMOVE, AppEntityInterceptorPhase.AFTER_SOFT_REMOVE})
    public void onAfterRemove(AppInterceptorEvent event) {
        // The cast assumes the event carries an AppHomeInstitution, and it throws
        // ClassCastException otherwise.
        AppHomeInstitution usr = (AppHomeInstitution) event.getUserValue();
        List<AppHomeInstitution> list = institutions.findHomeInstitutionsByQuery(
                new AppHomeInstitutionQuery().whereParentId().is(usr.getId())
        );
        // Children are always removed with the HARD strategy, so a soft removal of the parent
        // still deletes its children permanently; an empty result removes nothing.
        for (AppHomeInstitution appUserContact : list) {
            institutions.removeHomeInstitution(appUserContact.getId(), RemoveStrategy.HARD);
        }
    }
}
