/*
 * Checks ItsmProjectMember records of the ItsmProjects module before they are stored. The
 * class-level annotation binds the class to that module and entity type. The single handler runs
 * in the before-add and before-update phases, reads the member from the event and checks its
 * project, user and role in that order.
 */
package net.obnevex.protos.itsm.projects.service.impl.interceptor;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "ItsmProjects",
        types = {ItsmProjectMember.class}
)
@Component
public class ItsmProjectMemberInterceptor {

    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private ItsmProjectsModule projects;


    // Runs before a member is stored. A member with a blank project, user or role is rejected
    // before it is saved.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        // If the event carries no member, value is null and the getter calls below throw
        // NullPointerException.
        ItsmProjectMember value = event.getUserValue();
        // The second argument is the name passed with each check so that a failure can say which
        // field was blank.
        NAssert.requireNamedNonBlank(value.getProject(), "project");
        NAssert.requireNamedNonBlank(value.getUser(), "user");
        NAssert.requireNamedNonBlank(value.getRole(), "role");
    }

}
