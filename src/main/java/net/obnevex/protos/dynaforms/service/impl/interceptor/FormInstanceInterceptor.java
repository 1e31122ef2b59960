/*
 * Keeps a form instance's viewable flag in line with its session's status each time the instance
 * is added or updated. Before the save, it loads the instance's session, then that session's
 * status, and derives the flag from the instance's verified state and the status's
 * participant-read setting.
 */
package net.obnevex.protos.dynaforms.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.dynaforms.dal.api.FormSessionRepo;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.entity.FormSessionStatus;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.service.impl.entity.FormSessionService;
import net.obnevex.protos.dynaforms.service.impl.entity.FormSessionStatusService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "DynaForms",
        types = {
                FormInstance.class,
        }
)
@Component
public class FormInstanceInterceptor {
    @Autowired
    private FormSessionService formSessionService;
    @Autowired
    private FormSessionStatusService formSessionStatusService;
    @Autowired
    private FormSessionRepo formSessionRepo;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        FormInstance instance = (FormInstance)event.getUserValue();
        FormSessionRef formSessionRef = instance.getFormSession();
        // The instance must reference a session whose status can be resolved, because both lookups
        // are unwrapped with get().
        FormSession formSession = formSessionService.findFormSessionByRef(formSessionRef).get();
        FormSessionStatus formSessionStatus = formSessionStatusService.findFormSessionStatusByRef(formSession.getStatus()).get();
        // This reduces to "not verified, or participants can read". An unverified instance is
        // always viewable, while a verified one is viewable only when the status allows reading:
        // verified with participant-read false gives false.
        instance.setViewable((!instance.isVerified() || (instance.isVerified() && formSessionStatus.isParticipantCanRead())));
    }

}
