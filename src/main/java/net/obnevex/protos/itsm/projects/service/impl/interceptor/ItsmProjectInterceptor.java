/*
 * Hooks ItsmProject records of the ItsmProjects module into the entity lifecycle. The class-level
 * annotation names the module and entity type, and each method's annotation names the phases it
 * handles. Spring creates the class as a component and injects the entity manager and the projects
 * module. Both handlers take the event after an add or update and read the stored project from it
 * as an ItsmProject.
 */
package net.obnevex.protos.itsm.projects.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProject;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered for ItsmProject entities in the ItsmProjects module. Both handlers are bound to the
 * after-add and after-update phases, so they run only once the entity has been stored.
 */
@AppEntityInterceptor(
        module = "ItsmProjects",
        types = {ItsmProject.class}
)
@Component
public class ItsmProjectInterceptor {

    // Both fields are set by Spring field injection when the component is created, so they stay
    // null if the class is built with new outside the container.
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private ItsmProjectsModule projects;


    // When this runs is set by the phases listed here, not by the method name.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE}
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        ItsmProject value = event.getUserValue();
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE}
    )
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        ItsmProject value = event.getUserValue();
    }

}
