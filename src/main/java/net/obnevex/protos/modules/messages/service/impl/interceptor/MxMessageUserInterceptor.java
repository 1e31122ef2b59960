/*
 * Whenever a message-user record is added, updated, hard-removed or soft-removed, asks the message
 * business to recompute the formulas of the group that record points to. This keeps the group's
 * derived values in step with changes to its membership records.
 */
package net.obnevex.protos.modules.messages.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.modules.messages.service.impl.business.MxMessageBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Messages",
        types = {MxMessageUser.class}
)
@Component
public class MxMessageUserInterceptor {
    @Autowired
    private MxMessageBusiness messageBusiness;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD,
                    AppEntityInterceptorPhase.AFTER_UPDATE,
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
                    AppEntityInterceptorPhase.AFTER_SOFT_REMOVE
            }
    )
    public void onAfterInsertOrUpdateOrDelete(AppInterceptorEvent event) {
        MxMessageUser userValue = event.getUserValue();
        // The group comes from the record in the event, so on removal the group the removed record
        // belonged to is still recomputed.
        MxMessageGroupRef group = userValue.getGroup();
        messageBusiness.updateMessageGroupFormulas(group);
    }
}
