/*
 * Keeps the user-group entity cache in step with data changes and mirrors each change into the
 * current tenant's group-graph resolver builder. The interceptor annotations route add, update,
 * unremove, soft-remove and hard-remove events for AppUserGroup to afterAnyUpdate. That method
 * lets the base cache provider react first. It then registers the group's DTO or unregisters its
 * ref. repo() hands the base provider the repository it loads groups from.
 */
package net.obnevex.protos.users.service.impl.cache;

import net.obnevex.protos.core.dal.AppEntityCacheProvider;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.security.AppUserGroupGraphResolverBuilder;
import net.obnevex.protos.core.service.api.security.GlobalAppUserGroupGraphResolverBuilder;
import net.obnevex.protos.users.dal.api.AppUserGroupRepo;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Users", types = AppUserGroup.class)
@Component
public class AppUserGroupCacheProvider extends AppEntityCacheProvider<AppUserGroup> {
    @Autowired
    private AppUserGroupRepo repo;

    public AppUserGroupCacheProvider() {
        super("group");
    }

    @Override
    protected AppEntityRepo<AppUserGroup, AppUserGroupRef, AppUserGroupQuery> repo() {
        return repo;
    }

    @Override
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD,
                    AppEntityInterceptorPhase.AFTER_SOFT_REMOVE,
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
                    AppEntityInterceptorPhase.AFTER_UPDATE,
                    AppEntityInterceptorPhase.AFTER_UNREMOVE
            }
    )
    public void afterAnyUpdate(AppInterceptorEvent event) {
        // The base provider handles its own cache work before the resolver builder is touched, so
        // both see the same change.
        super.afterAnyUpdate(event);
        // The tenant's builder is the one that the interceptors resolve effective groups with.
        AppUserGroupGraphResolverBuilder resolverBuilder = GlobalAppUserGroupGraphResolverBuilder.of(AppPrincipal.of().getTenant());
        // Add, update and unremove re-register the full DTO so the builder holds the group's
        // latest state, while both kinds of removal need only the ref to drop it.
        switch (event.getPhase()) {
            case AFTER_ADD:
            case AFTER_UPDATE:
            case AFTER_UNREMOVE: {
                // The cast relies on the class-level types filter, which limits events to
                // AppUserGroup. Any other value would fail here with ClassCastException.
                AppUserGroup v = (AppUserGroup) event.getUserValue();
                resolverBuilder.registerGroup(v.toDto());
                break;
            }
            case AFTER_HARD_REMOVE:
            case AFTER_SOFT_REMOVE: {
                AppUserGroup v = (AppUserGroup) event.getUserValue();
                resolverBuilder.unregisterGroup(v.toRef());
                break;
            }
            // Unreachable while the phases in the annotation match the cases above. A phase added
            // to the annotation without a matching case ends in AssertionError.
            default:
                throw new AssertionError();
        }
    }

}
