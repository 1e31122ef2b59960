/*
 * Keeps institution records consistent around lifecycle events in the Institutions module. Before
 * an add or update, it rebuilds the administrator's full name from the first and last names. After
 * a hard or soft removal, it finds every institution whose parent id matches the removed one and
 * hard-removes each.
 */
package net.obnevex.protos.institutions.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppUserContact;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Institutions", types = AppInstitution.class)
@Component
public class AppInstitutionInterceptor {
    @Autowired
    private AppCoreModule core;

    @Autowired
    private AppInstitutionsModule institutions;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        // The cast assumes the event's user value is an AppInstitution, and it throws
        // ClassCastException otherwise.
        AppInstitution usr = (AppInstitution) event.getUserValue();
        String f = AppUserContact.resolveFullName(usr.getAdminFirstName(), usr.getAdminLastName());
        // An empty resolved name keeps the stored full name, so a value that was set directly is
        // not erased. Any other result, including null, overwrites it, because "".equals(null) is
        // false.
        usr.setAdminFullName("".equals(f) ? usr.getAdminFullName() : f);
    }

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_HARD_REMOVE, AppEntityInterceptorPhase.AFTER_SOFT_REMOVE})
    public void onAfterRemove(AppInterceptorEvent event) {
        AppInstitution usr = (AppInstitution) event.getUserValue();
        List<AppInstitution> list = institutions.findInstitutionsByQuery(
                new AppInstitutionQuery().whereParentId().is(usr.getId())
        );
        // Each child is removed with the HARD strategy even when the parent was only soft-removed;
        // when the query finds no children, nothing happens.
        for (AppInstitution appUserContact : list) {
            institutions.removeInstitution(appUserContact.getId(), RemoveStrategy.HARD);
        }
    }
}
