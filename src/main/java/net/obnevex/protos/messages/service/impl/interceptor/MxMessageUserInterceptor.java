/*
 * Recomputes derived values on a message group whenever one of its member records is added,
 * updated, or removed by hard or soft removal. The work is delegated to the message business
 * layer.
 */
package net.obnevex.protos.messages.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.messages.service.impl.business.MxMessageBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppEntityInterceptor(
        module = "Messages",
        types = {MxMessageUser.class}
)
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
        // The event's user value is the member record. Its group reference is passed on so that
        // group's formulas are recalculated after each change to its membership.
        MxMessageUser userValue = (MxMessageUser) event.getUserValue();
        MxMessageGroupRef g = userValue.getGroup();
        messageBusiness.updateMessageGroupFormulas(g);
    }

}
