/*
 * Supplies Hibernate with a JDBC DataSource for each tenant id, building each one lazily on first
 * request and caching it for reuse. Hibernate asks for a tenant's source through selectDataSource,
 * and for a default through selectAnyDataSource, which uses the empty tenant id. Building reads
 * the tenant's JPA properties from MultiTenancyContext and passes them to DSPropsResolver, whose
 * getters fill in defaults and a URL before DataSourceBuilder assembles the source.
 */
package net.obnevex.protos.multitenancy.dal.jpa.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.sql.DataSource;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NMsg;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.RepoProviderType;
import net.obnevex.protos.multitenancy.infra.MultiTenancyContext;

import org.hibernate.engine.jdbc.connections.spi.AbstractDataSourceBasedMultiTenantConnectionProviderImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.stereotype.Component;

@Component
public class ProtosAbstractDataSourceBasedMultiTenantConnectionProviderImpl extends AbstractDataSourceBasedMultiTenantConnectionProviderImpl<String> {

    /**
     * Keyed by tenant id, with "" holding the default source; computeIfAbsent on a
     * ConcurrentHashMap builds at most one source per key while its entry is present.
     */
    private Map<String,DataSource> datasources=new ConcurrentHashMap<>();
    @Autowired
    private MultiTenancyContext multiTenancyContext;

    @Override
    protected DataSource selectAnyDataSource() {
        // The empty id is the one the tenant resolver returns in global tenant context, so both
        // share one cached source.
        return selectDataSource("");
    }

    @Override
    protected DataSource selectDataSource(String tenantId) {
        // If createDataSource throws, no entry is stored and the next call for that tenant tries
        // again.
        return datasources.computeIfAbsent(tenantId,x->createDataSource(x));
    }

    protected DataSource createDataSource(String tenantId) {
        // Username and password pass through as given, while getUrl and getDriverClassName run
        // before build and throw IllegalArgumentException when they cannot derive a value.
        DSPropsResolver pr=new DSPropsResolver(multiTenancyContext.getTenantProperties(RepoProviderType.JPA,tenantId));
        return DataSourceBuilder.create()
                .url(pr.getUrl())
                .driverClassName(pr.getDriverClassName())
                .username(pr.getUsername())
                .password(pr.getPassword())
                .build();
    }

    /**
     * Resolves connection settings from one tenant's raw property map, keeping each computed value
     * in loaded, which also serves as the variable map for URL templates; each createDataSource
     * call makes its own instance.
     */
    private static class DSPropsResolver{
        private Map<String, String> properties;
        private Map<String, String> loaded=new HashMap<>();

        public DSPropsResolver(Map<String, String> properties) {
            this.properties = properties;
        }

        // Memoizes a resolved value; resolvers may call each other, so the map must not be modified from inside computeIfAbsent
        private String resolve(String key, Function<String, String> resolver){
            if (loaded.containsKey(key)) {
                return loaded.get(key);
            }
            String value = resolver.apply(key);
            // Null results are not stored, so a missing value such as database is recomputed on
            // each request and is absent as a template variable.
            if (value != null) {
                loaded.put(key, value);
            }
            return value;
        }

        public String getUrl(){
            return resolve("url", x->{
                String url = properties.get("url");
                // A complete literal URL skips all other lookups, so no provider is needed for it.
                if (!NBlankable.isBlank(url) && !url.contains("$")) {
                    return url;
                }
                // populate loaded values so they can be substituted into the url template
                getDatabase();
                getPassword();
                getHost();
                getPort();
                // If port is blank, getPort above asks for the provider, so a missing provider
                // throws here when url is blank or a template.
                if (!NBlankable.isBlank(url)) {
                    if (url.contains("$")) {
                        // Placeholders are filled from loaded, which now holds database, password,
                        // host and port where they resolved, plus provider if getPort needed it.
                        return NMsg.ofV(url, loaded).toString();
                    }
                    return url;
                }
                switch (getProvider()){
                    case "postgresql":{
                        // This default takes host, port and database from the resolved values.
                        return NMsg.ofV("jdbc:postgresql://$host:$port/$database", loaded).toString();
                    }
                }
                // Reached for any provider other than postgresql when url is blank.
                throw new IllegalArgumentException("unable to resolve url");
            });
        }

        /**
         * Resolves provider, url and driver class, then returns the loaded map itself, including
         * whatever the url step loaded.
         */
        public Map<String, String> toMap(){
            getProvider();
            getUrl();
            getDriverClassName();
            return loaded;
        }
        public String getProvider(){
            return resolve("provider", x-> {
                String provider = properties.get("provider");
                if (!NBlankable.isBlank(provider)) {
                    return provider;
                }
                throw new IllegalArgumentException("unable to resolve provider");
            });
        }
        public String getDatabase(){
            return resolve("database", x-> {
                String database = properties.get("database");
                if (!NBlankable.isBlank(database)) {
                    return database;
                }
                return null;
            });
        }
        public String getHost(){
            // A blank or missing host falls back to localhost.
            return resolve("host", x->NStringUtils.firstNonBlank(properties.get("host"),"localhost"));
        }
        public String getPort(){
            return resolve("port", x-> {
                String port = properties.get("port");
                if (!NBlankable.isBlank(port)) {
                    return port;
                }
                // Only postgresql has a default port; for other providers port stays null and so
                // is never stored.
                switch (getProvider()){
                    case "postgresql":return "5432" ;
                }
                return null;
            });
        }
        public String getUsername(){
            // The property key is userName with a capital N, unlike the other keys.
            return resolve("userName", x->properties.get("userName"));
        }

        public String getPassword(){
            return resolve("password", x->properties.get("password"));
        }

        public String getDriverClassName(){
            return resolve("driverClassName", x-> {
                String driverClassName = properties.get("driverClassName");
                if (!NBlankable.isBlank(driverClassName)) {
                    return driverClassName;
                }
                // Unlike the url, the driver lookup needs provider whenever driverClassName is
                // blank, even if the url is a complete literal.
                switch (getProvider()){
                    case "postgresql":{
                        return "org.postgresql.Driver";
                    }
                }
                throw new IllegalArgumentException("unable to resolve provider");
            });
        }
    }

}
