/*
 * Keeps one AppEntityCache per tenant, created on first use with a loader that asks the subclass's
 * repository for the results of a null query. The interceptor method keeps the current tenant's
 * cache in step after adds, soft and hard removals and updates, passing it the previous value, the
 * new value and the phase.
 */
package net.obnevex.protos.core.dal;

import java.util.HashMap;
import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.entity.AppEntityCache;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public abstract class AppEntityCacheProvider<T extends AppEntity> {
    private final String name;
    private Map<String, AppEntityCache<T>> cache = new HashMap<>();

    public AppEntityCacheProvider(String name) {
        this.name = name;
        cache = new HashMap<>();
    }

    protected abstract AppEntityRepo<T, ?, ?> repo();

    public AppEntityCache<T> of() {
        // Keyed by the current principal's tenant, so reads and events under different tenants
        // touch different caches.
        return cache.computeIfAbsent(AppPrincipal.of().getTenant(), s -> new AppEntityCache<T>(name, () -> repo().findByQuery(null)));
    }

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD,
                    AppEntityInterceptorPhase.AFTER_SOFT_REMOVE,
                    AppEntityInterceptorPhase.AFTER_HARD_REMOVE,
                    AppEntityInterceptorPhase.AFTER_UPDATE
            }
    )
    public void afterAnyUpdate(AppInterceptorEvent event) {
        AppEntityCache<T> t = of();
        Object uv = event.getUserValue();
        t.update((T) event.getPreviousValue(), (T) uv, event.getPhase());
    }

}
