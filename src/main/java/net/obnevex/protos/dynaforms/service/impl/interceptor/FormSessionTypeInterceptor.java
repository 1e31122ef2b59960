/*
 * Before a form session status is updated, re-saves every form instance of every session that uses
 * that status. It finds the sessions by status, then each session's instances, and passes each
 * instance unchanged to the instance service's update, so that instance update handling runs again
 * for them.
 */
package net.obnevex.protos.dynaforms.service.impl.interceptor;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.entity.FormSessionStatus;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.query.FormSessionQuery;
import net.obnevex.protos.dynaforms.service.impl.entity.FormInstanceService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormSessionService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormSessionStatusService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "DynaForms",
        types = {
                FormSessionStatus.class,
        }
)
@Component
public class FormSessionTypeInterceptor {
    @Autowired
    private FormSessionService formSessionService;
    @Autowired
    private FormInstanceService formInstanceService;
    @Autowired
    private FormSessionStatusService formSessionStatusService;

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeUpdate(AppInterceptorEvent event) {
        FormSessionStatus formSessionStatus=(FormSessionStatus) event.getUserValue();
        // Sessions are matched by the status's reference, so a status that no session uses updates
        // nothing.
        List<FormSession> formSessionList = formSessionService.findFormSessionsByQuery(new FormSessionQuery()
                .whereStatus().include(formSessionStatus.toRef()).end());
        for (FormSession session : formSessionList) {
            List<FormInstance> instanceList = formInstanceService.findFormInstancesByQuery(new FormInstanceQuery()
                    .whereFormSession().include(session.toRef()).end());
            for (FormInstance x : instanceList) {
                // The instance is saved as loaded. Any change it gets comes from logic run during
                // its update, such as a viewable flag derived from the session status.
                formInstanceService.updateFormInstance(x);
            }
        }
    }
}
