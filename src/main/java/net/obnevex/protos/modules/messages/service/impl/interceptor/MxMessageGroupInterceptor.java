/*
 * Before a message group is added or updated, makes sure it has a permissions object with an
 * owner. An owner already set is kept. Otherwise the group's creation user from its trace is used,
 * and failing that, the current principal's user.
 */
package net.obnevex.protos.modules.messages.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;

import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Messages",
        types = {MxMessageGroup.class}
)
@Component
public class MxMessageGroupInterceptor {

    public MxMessageGroupInterceptor() {
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onBeforeInsertOrUpdate(AppInterceptorEvent event) {
        MxMessageGroup userValue = event.getUserValue();
        if (userValue.getPermissions() == null) {
            userValue.setPermissions(new AppPermissionsInfo());
        }
        // The trace can be null, and its creation user can be null too; either case leaves the
        // owner null and falls through to the next check.
        if (userValue.getPermissions().getOwner() == null && userValue.getTrace() != null) {
            userValue.getPermissions().setOwner(userValue.getTrace().getCreationUser());
        }
        if (userValue.getPermissions().getOwner() == null) {
            // This is the last fallback, reached only when no explicit owner or creation user was
            // found.
            userValue.getPermissions().setOwner(AppPrincipal.of().getUser());
        }
    }
}
