/*
 * Resolves named data-source settings for one tenant and optional module, and remembers each
 * answer in a map that toMap later exposes. loadProp tries the built-in names tenant, tenantId and
 * module first, then the tenant property store, then defaults chosen by provider. Templated values
 * and the url default call loadProp again for their placeholders, so one request can fill several
 * entries. ProtosRoutingDataSource builds one resolver each time it resolves a route.
 */
package net.obnevex.protos.drivers.multitenancy.dal.jpa.config;

import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.extensions.multitenancy.infra.MultiTenancyContext;

public class DSPropsResolver {
    private MultiTenancyContext multiTenancyContext;
    private String moduleId;
    private String tenantId;
    /**
     * Filled by loadProp as a side effect. Results that fall through to null are not stored, so
     * asking again repeats the lookup.
     */
    private Map<String, String> loaded = new HashMap<>();

    public DSPropsResolver(MultiTenancyContext multiTenancyContext, String tenantId,String moduleId) {
        this.multiTenancyContext = multiTenancyContext;
        this.tenantId = tenantId;
        this.moduleId = moduleId;
    }

    /**
     * Package-private. Returns null when neither the store nor a default covers the name;
     * database, for example, has no default here.
     */
    String loadProp(String name) {
        // 1. Check if the property is already resolved and cached
        if (loaded.containsKey(name)) {
            return loaded.get(name);
        }

        String value;

        // 2. Handle structural overrides (context-dependent variables)
        switch (name) {
            case "tenant": {
                value = this.tenantId;
                loaded.put(name, value);
                return value;
            }
            case "tenantId": {
                // Example: tenant "acme-eu" gives "acme_eu". Surrounding spaces are trimmed before
                // the dashes are replaced.
                value = this.tenantId.trim().replace("-", "_");
                loaded.put(name, value);
                return value;
            }
            case "module": {
                value = this.moduleId;
                loaded.put(name, value);
                return value;
            }
        }

        // 3. Attempt to load directly from the Multi-Tenancy Context
        value = multiTenancyContext.getTenantProperty(name, tenantId, moduleId);
        if (value != null) {
            // Resolve nested template variables (e.g., "{{port}}" -> "5432")
            if (!NBlankable.isBlank(value) && value.contains("{{")) {
                // Each placeholder is filled by a recursive loadProp call, so its value is cached
                // before this one.
                value = NMsg.ofM(value, this::loadProp).toString();
            }
            loaded.put(name, value);
            return value;
        }

        // 4. Apply Waterfall Defaults (applied only if no custom/injected configuration is found)
        switch (name) {
            case "provider": {
                value = "postgresql";
                loaded.put(name, value);
                return value;
            }
            case "maxPoolSize": {
                value = "3";
                loaded.put(name, value);
                return value;
            }
            case "minimumIdle": {
                value = "0";
                loaded.put(name, value);
                return value;
            }
            case "host": {
                value = "localhost";
                loaded.put(name, value);
                return value;
            }
            case "url": {
                String provider = loadProp("provider");
                switch (provider) {
                    case "postgresql": {
                        value = NMsg.ofM("jdbc:postgresql://{{host}}:{{port}}/{{database}}", this::loadProp).toString();
                        loaded.put(name, value);
                        return value;
                    }
                }
                // For a provider other than postgresql, a missing url is an error, while the other
                // provider-dependent names return null.
                throw new IllegalArgumentException(NMsg.ofC("missing %s", name).toString());
            }
            case "port": {
                String provider = loadProp("provider");
                switch (provider) {
                    case "postgresql": {
                        value = "5432";
                        loaded.put(name, value);
                        return value;
                    }
                }
                return null;
            }
            case "username": {
                String provider = loadProp("provider");
                switch (provider) {
                    case "postgresql": {
                        value = "postgres";
                        loaded.put(name, value);
                        return value;
                    }
                }
                return null;
            }
            case "password": {
                String provider = loadProp("provider");
                switch (provider) {
                    case "postgresql": {
                        value = "postgres";
                        loaded.put(name, value);
                        return value;
                    }
                }
                return null;
            }
            case "driverClassName": {
                String provider = loadProp("provider");
                switch (provider) {
                    case "postgresql": {
                        value = "org.postgresql.Driver";
                        loaded.put(name, value);
                        return value;
                    }
                }
                return null;
            }
        }

        return null;
    }

    /**
     * Returns the live cache, not a copy, and it holds only the names requested so far.
     */
    public Map<String, String> toMap() {
        return loaded;
    }
}
