/*
 * Resolves per-tenant connection properties for data providers and caches one property map for
 * each combination of provider type, provider name and tenant. getTenantProperties works out the
 * tenant from its argument or the current principal, then builds the map on first use through
 * createTenantProperties. The global tenant's database name comes from the data component's global
 * database, or "protos" when that is blank. Any other tenant uses its own configured database, or
 * else that global name with the tenant id appended. Of the advertised keys, only "database"
 * receives a value from the map subclasses built here.
 */
package net.obnevex.protos.multitenancy.service.impl.entity;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.AppDalComponent;
import net.obnevex.protos.core.infra.model.RepoProviderType;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;
import net.obnevex.protos.core.infra.util.PreparedMap;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.multitenancy.infra.MultiTenancyContext;
import net.obnevex.protos.multitenancy.service.impl.AppMultiTenancyModuleImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class MultiTenancyContextImpl implements MultiTenancyContext {
    /**
     * Global tenant constant.
     */
    public static final String GLOBAL_TENANT = "";

    @Autowired
    private AppDalComponent dalComponent;

    @Autowired
    @Lazy
    private AppMultiTenancyModuleImpl multiTenancyModule;

    /**
     * cache key=(providerType,providerName,tenant) and value, the matching Map
     */
    private Map<ProviderMapKey, Map<String, String>> tenantProperties = new ConcurrentHashMap<>();

    /**
     * returns a provider tenant map for the given provider information.
     *
     * @param providerType type
     * @param providerName name (null for default)
     * @param tenant null means the current principal's tenant (or the global tenant in a global context),
     *               GLOBAL_TENANT means the global tenant
     * @return provider tenant map
     */
    public Map<String, String> getTenantProperties(RepoProviderType providerType, String providerName, String tenant) {
        // With a null tenant outside a global context, the tenant comes from the current
        // principal. Passing GLOBAL_TENANT selects the global context directly.
        final boolean globalDBContext;
        if (tenant == null) {
            globalDBContext = AppCurrentPrincipal.isGlobalTenantContext();
            if (!globalDBContext) {
                AppPrincipal currentPrincipal = (AppPrincipal) AppCurrentPrincipal.getPrincipal().get();
                tenant = currentPrincipal.getTenant();
            }
        } else {
            globalDBContext = GLOBAL_TENANT.equals(tenant);
        }
        // Every global lookup stores a null tenant in its key, so a null argument in a global
        // context and GLOBAL_TENANT reach the same cache entry.
        ProviderMapKey key = new ProviderMapKey(providerType, providerName, globalDBContext ? null : tenant);
        Map<String, String> props = tenantProperties.get(key);
        if (props == null) {
            props = createTenantProperties(key);
            // Two threads may both build a map for the same key. putIfAbsent keeps only the first
            // one stored, and both callers return that one.
            Map<String, String> previous = tenantProperties.putIfAbsent(key, props);
            if (previous != null) {
                props = previous;
            }
        }
        return props;
    }

    /**
     * create a tenant variant map for the given configuration
     *
     * @param conf map key specifying provider config
     * @return key-value map of configuration
     */
    private Map<String, String> createTenantProperties(ProviderMapKey conf) {
        // A null tenant in the key stands for the global context.
        if (conf.tenant == null) {//global tenant
            return new PreparedDalMap(conf) {
                @Override
                protected String getUserProperty(String key) {
                    switch (key) {
                        case "database":
                            // For example, when the global database is blank, the global tenant
                            // gets "protos".
                            return NStringUtils.firstNonBlank(dalComponent.getGlobalDatabase(), "protos");
                    }
                    return null;
                }
            };
        }
        // The tenant info is fetched once, when the map is created, and captured by the anonymous
        // subclass below.
        AppTenantConfigInfo tenantInfo = multiTenancyModule.getTenantConfigInfoById(conf.tenant).get();
        return new PreparedDalMap(conf) {
            @Override
            protected String getUserProperty(String key) {
                switch (key) {
                    case "database": {
                        String dbName = tenantInfo.getDatabase();
                        if (!NBlankable.isBlank(dbName)) {
                            return dbName;
                        }
                        // Example: global database "main" and tenant "t1" give "main_t1"; a blank
                        // global database gives "protos_t1".
                        dbName = NStringUtils.firstNonBlank(dalComponent.getGlobalDatabase(), "protos") + "_" + conf.tenant;
                        return dbName;
                    }
                }
                return null;
            }
        };
    }

    /**
     * key value map resolving the properties of a Dal provider
     */
    public abstract class PreparedDalMap extends PreparedMap<String, String> {

        private ProviderMapKey conf;

        public PreparedDalMap(ProviderMapKey conf) {
            this.conf = conf;
        }

        protected abstract String getUserProperty(String key);

        @Override
        protected String getImpl(String k) {
            // A null key returns null without reaching getUserProperty.
            if (k == null) {
                return null;
            }
            String v = getUserProperty(k);
            if (v != null) {
                return v;
            }
            return null;
        }

        /**
         * Advertises four keys, but "url", "login" and "password" resolve to null in both
         * subclasses created by createTenantProperties.
         */
        protected Collection<String> keyImpl() {
            return Arrays.asList(
                    "database",
                    "url",
                    "login",
                    "password"
            );
        }
    }

    /**
     * Cache key for tenantProperties. equals and hashCode cover all three fields, so a null
     * provider name or a null tenant is a distinct and valid key value.
     */
    private static class ProviderMapKey {
        private RepoProviderType providerType;
        private String providerName;
        private String tenant;

        public ProviderMapKey(RepoProviderType providerType, String providerName, String tenant) {
            this.providerType = providerType;
            this.providerName = providerName;
            this.tenant = tenant;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ProviderMapKey that = (ProviderMapKey) o;
            // providerType is compared by reference, while provider name and tenant are compared
            // by value with null-safe checks.
            return providerType == that.providerType && Objects.equals(providerName, that.providerName) && Objects.equals(tenant, that.tenant);
        }

        @Override
        public int hashCode() {
            return Objects.hash(providerType, providerName, tenant);
        }
    }
}
