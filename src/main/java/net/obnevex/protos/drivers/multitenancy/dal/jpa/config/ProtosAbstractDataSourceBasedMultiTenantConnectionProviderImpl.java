/*
 * Builds and caches one JDBC DataSource per tenant id for Hibernate's multi-tenant connection
 * handling. Hibernate asks selectDataSource for a tenant. The first request for a tenant reads
 * that tenant's JPA properties from MultiTenancyContext, resolves them through DSPropsResolver and
 * builds the DataSource with Spring Boot's DataSourceBuilder. Later requests for the same tenant
 * reuse the cached instance. selectAnyDataSource uses the empty tenant id, which is the same entry
 * the tenant resolver returns for the shared route.
 */
package net.obnevex.protos.drivers.multitenancy.dal.jpa.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.sql.DataSource;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.RepoProviderType;
import net.obnevex.protos.extensions.multitenancy.infra.MultiTenancyContext;

import org.hibernate.engine.jdbc.connections.spi.AbstractDataSourceBasedMultiTenantConnectionProviderImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.stereotype.Component;

@Component
public class ProtosAbstractDataSourceBasedMultiTenantConnectionProviderImpl extends AbstractDataSourceBasedMultiTenantConnectionProviderImpl<String> {
    /**
     * Keyed by tenant id; the synchronized wrapper holds the map lock during computeIfAbsent, so
     * each tenant's DataSource is built at most once even under concurrent requests.
     */
    private Map<String, DataSource> datasources = Collections.synchronizedMap(new HashMap<>());


    @Autowired
    private MultiTenancyContext multiTenancyContext;

    /**
     * Uses the empty tenant id, so it shares one cached DataSource with every request that
     * resolves no tenant.
     */
    protected DataSource selectAnyDataSource() {
        return selectDataSource("");
    }


    @Override
    protected DataSource selectDataSource(String tenantId) {
        // If createDataSource throws, nothing is stored, and the next request for that tenant
        // tries again.
        return datasources.computeIfAbsent(tenantId, x -> {
            return createDataSource(x);
        });
    }

    protected DataSource createDataSource(String tenantId) {
        // A fresh resolver is made per call, so its cache of resolved values lives only while this
        // one DataSource is being built.
        DSPropsResolver resolver = new DSPropsResolver(multiTenancyContext.getTenantProperties(RepoProviderType.JPA, tenantId));
        return DataSourceBuilder.create()
                .url(resolver.getUrl())
                .driverClassName(resolver.getDriverClassName())
                .username(resolver.getUsername())
                .password(resolver.getPassword())
                .build();
    }

    /**
     * Turns a tenant's raw property map into connection settings, filling in defaults and
     * expanding $name references in the url; each non-null value is computed once and then kept in
     * loaded.
     */
    private static class DSPropsResolver {
        private Map<String, String> properties;
        private Map<String, String> loaded = new HashMap<>();

        public DSPropsResolver(Map<String, String> properties) {
            this.properties = properties;
        }

        /**
         * Caches resolved values; resolvers may call each other, so the map
         * must not be modified from inside HashMap.computeIfAbsent.
         */
        private String load(String key, Function<String, String> resolver) {
            // A null result is not cached, so keys that resolve to null, such as database or port,
            // are recomputed on every call.
            String value = loaded.get(key);
            if (value == null) {
                value = resolver.apply(key);
                if (value != null) {
                    loaded.put(key, value);
                }
            }
            return value;
        }

        public String getUrl() {
            return load("url", x -> {
                String url = properties.get("url");
                // A url with no $ is used exactly as given, and the other properties are not
                // consulted.
                if (!NBlankable.isBlank(url) && !url.contains("$")) {
                    return url;
                }
                // resolve the values that may be referenced as $vars in the url
                getDatabase();
                getPassword();
                getHost();
                getPort();
                if (!NBlankable.isBlank(url)) {
                    if (url.contains("$")) {
                        return NMsg.ofV(url, loaded).toString();
                    }
                    return url;
                }
                // Without a url, only provider postgresql has a default, on the resolved host and
                // port. Any other provider throws.
                switch (getProvider()) {
                    case "postgresql": {
                        return NMsg.ofV("jdbc:postgresql://$host:$port/$database", loaded).toString();
                    }
                }
                throw new IllegalArgumentException("unable to resolve url");
            });
        }

        public Map<String, String> toMap() {
            // Forces provider, url and driver to resolve, with url also pulling in database,
            // password, host and port, and returns the live cache map itself.
            getProvider();
            getUrl();
            getDriverClassName();
            return loaded;
        }

        public String getProvider() {
            return load("provider", x -> {
                String provider = properties.get("provider");
                if (!NBlankable.isBlank(provider)) {
                    return provider;
                }
                // A blank or absent provider fails here, and so does any default that depends on
                // the provider.
                throw new IllegalArgumentException("unable to resolve provider");
            });
        }

        public String getDatabase() {
            return load("database", x -> {
                String database = properties.get("database");
                if (!NBlankable.isBlank(database)) {
                    return database;
                }
                return null;
            });
        }

        public String getHost() {
            // A blank or missing host falls back to localhost.
            return load("host", x -> NStringUtils.firstNonBlank(
                    properties.get("host"),
                    "localhost"
            ));
        }

        public String getPort() {
            return load("port", x -> {
                String port = properties.get("port");
                if (!NBlankable.isBlank(port)) {
                    return port;
                }
                // Only reached when port is blank; the provider is then required, and only
                // postgresql has a default.
                switch (getProvider()) {
                    case "postgresql": {
                        return "5432";
                    }
                }
                return null;
            });
        }

        public String getUsername() {
            return load("userName", x -> properties.get("userName"));
        }

        public String getPassword() {
            return load("password", x -> properties.get("password"));
        }

        public String getDriverClassName() {
            return load("driverClassName", x -> {
                String driverClassName = properties.get("driverClassName");
                if (!NBlankable.isBlank(driverClassName)) {
                    return driverClassName;
                }
                // With no explicit driver class, postgresql maps to its standard driver class and
                // any other provider throws.
                switch (getProvider()) {
                    case "postgresql": {
                        return "org.postgresql.Driver";
                    }
                }
                throw new IllegalArgumentException("unable to resolve provider");
            });
        }
    }

}
