/*
 * Fills in a missing owner on a message group just before it is added or updated, so every group
 * that passes through these phases leaves with an owner set in its permissions.
 */
package net.obnevex.protos.messages.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.messages.infra.entity.MxMessageGroup;

import org.springframework.stereotype.Component;

@Component
@AppEntityInterceptor(
        module = "Messages",
        types = {MxMessageGroup.class}
)
public class MxMessageGroupInterceptor {

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeInsertOrUpdate(AppInterceptorEvent event) {
        // ensure the group has an owner: creator if known, else current user
        MxMessageGroup userValue = (MxMessageGroup) event.getUserValue();
        // A null permissions object is replaced with an empty one so the owner checks below can
        // read and write it without a null check.
        if(userValue.getPermissions()==null){
            userValue.setPermissions(new AppPermissionsInfo());
        }
        // An owner that is already set is never overwritten, and the trace check skips groups that
        // carry no trace yet.
        if(userValue.getPermissions().getOwner()==null && userValue.getTrace()!=null) {
            userValue.getPermissions().setOwner(userValue.getTrace().getCreationUser());
        }
        // Reached when there is neither an existing owner nor a creation user, for example a group
        // with no trace, so the caller of the save becomes owner.
        if(userValue.getPermissions().getOwner()==null){
            userValue.getPermissions().setOwner(AppPrincipal.of().getUser());
        }
    }

}
