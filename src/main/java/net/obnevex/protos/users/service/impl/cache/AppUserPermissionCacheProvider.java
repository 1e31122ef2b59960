/*
 * Backs the user-permission entity cache with AppUserPermissionRepo. Add, update and both kinds of
 * removal reach the base provider's afterAnyUpdate through the interceptor annotations. Unlike the
 * group provider, it lists no unremove phase and does no extra work after the base call, so its
 * behaviour is fully defined by the base class and the phase list.
 */
package net.obnevex.protos.users.service.impl.cache;

import net.obnevex.protos.core.dal.AppEntityCacheProvider;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.users.dal.api.AppUserPermissionRepo;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.infra.query.AppUserPermissionQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Users", types = AppUserPermission.class)
@Component
public class AppUserPermissionCacheProvider extends AppEntityCacheProvider<AppUserPermission> {
    @Autowired
    private AppUserPermissionRepo repo;

    public AppUserPermissionCacheProvider() {
        super("permission");
    }


    @Override
    protected AppEntityRepo<AppUserPermission, AppUserPermissionRef, AppUserPermissionQuery> repo() {
        return repo;
    }

    /**
     * Only the listed phases are delivered here, so an unremoved permission does not pass through
     * this handler.
     */
    @Override
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD,
                    AppEntityInterceptorPhase.AFTER_SOFT_REMOVE,
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
                    AppEntityInterceptorPhase.AFTER_UPDATE
            }
    )
    public void afterAnyUpdate(AppInterceptorEvent event) {
        super.afterAnyUpdate(event);

    }

}
