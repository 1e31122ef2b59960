/*
 * Routes each JDBC request to a Hikari pool chosen from the current principal's tenant, with an
 * optional module after a colon in the route key. A route's pool is built on first use and cached
 * in routeToDataSource. Pools themselves are keyed by url, username and driver class, so several
 * routes can share one pool, provided they ask for the same maximum size. On a route's first
 * resolution the tenant's PostgreSQL database is created if absent, and Hibernate updates either
 * the shared or the tenant entity schema. destroy closes every pool.
 */
package net.obnevex.protos.drivers.multitenancy.dal.jpa.config;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import jakarta.persistence.Entity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppSharedEntity;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;
import net.obnevex.protos.extensions.multitenancy.infra.MultiTenancyContext;

import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.tool.schema.TargetType;
import org.hibernate.tool.schema.spi.ContributableMatcher;
import org.hibernate.tool.schema.spi.ExceptionHandler;
import org.hibernate.tool.schema.spi.ExecutionOptions;
import org.hibernate.tool.schema.spi.SchemaManagementTool;
import org.hibernate.tool.schema.spi.ScriptTargetOutput;
import org.hibernate.tool.schema.spi.TargetDescriptor;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.Primary;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;
import org.springframework.stereotype.Component;

@Component
@Primary
public class ProtosRoutingDataSource extends AbstractRoutingDataSource implements DisposableBean {
    /**
     * One entry per route key, either tenant or tenant:module, filled lazily by
     * determineTargetDataSource.
     */
    private final Map<String, DataSource> routeToDataSource = new ConcurrentHashMap<>();
    /**
     * Keyed by connection shape rather than route, so several route keys can map to one pool.
     */
    private final Map<ConnectionKey, HikariDataSource> pools = new ConcurrentHashMap<>();

    @Autowired
    private MultiTenancyContext multiTenancyContext;

    /**
     * Skipping the base implementation avoids its demand that targetDataSources be set. Lookup
     * goes through the overridden determineTargetDataSource instead.
     */
    @Override
    public void afterPropertiesSet() {
        // no target data sources are configured up front; they are resolved per route
    }

    /**
     * Closes every pool created for the routes when the context shuts down.
     */
    @Override
    public void destroy() {
        routeToDataSource.clear();
        pools.values().forEach(HikariDataSource::close);
        pools.clear();
    }

    @Override
    protected Object determineCurrentLookupKey() {
        // The global context and a missing principal both give the empty key. That key resolves to
        // the shared database and shared entities.
        if (AppCurrentPrincipal.isGlobalTenantContext()) {
            return "";
        }
        return AppCurrentPrincipal.getPrincipal()
                .map(AppPrincipal::getTenant)
                .orElse("");
    }

    @Override
    protected DataSource determineTargetDataSource() {
        String routeKey = (String) determineCurrentLookupKey();
        // ConcurrentHashMap runs the resolver once per key, so pool setup, database creation and
        // schema update happen only on a route's first request. If the resolver throws, nothing is
        // stored and the next request retries.
        return routeToDataSource.computeIfAbsent(routeKey, this::resolveDataSourceForRoute);
    }

    private DataSource resolveDataSourceForRoute(String routeKey) {
        // Splits at the first colon: "acme:billing" gives tenant acme and module billing. A colon
        // at index 0 is not a separator, so the whole key becomes the tenant.
        int i = routeKey.indexOf(":");
        String effTenantId = i > 0 ? NStringUtils.strip(routeKey.substring(0, i)) : routeKey;
        String effModuleId = i > 0 ? NStringUtils.stripToNull(routeKey.substring(i + 1)) : null;
        DSPropsResolver pr = new DSPropsResolver(multiTenancyContext, effTenantId, effModuleId);
        ConnectionKey key = new ConnectionKey(
                pr.loadProp("url"),
                pr.loadProp("username"),
                pr.loadProp("driverClassName")
        );

        // Runs only for a non-blank tenant whose pool does not exist yet and whose provider is
        // postgresql. The shared route never triggers it.
        if (!NBlankable.isBlank(effTenantId) && !pools.containsKey(key) && "postgresql".equals(pr.loadProp("provider"))) {
            createDatabaseIfMissing(pr.loadProp("database"));
        }
        // An existing pool for the same key is reused, which is why validateConsistency then
        // checks its tuning against this route's settings.
        HikariDataSource ds = pools.computeIfAbsent(key, k -> createPool(k, pr));
        validateConsistency(key, ds, pr, routeKey);
        // This runs each time a new route key is resolved, even when the pool is already shared
        // with another route.
        runSchemaUpdate(ds,NBlankable.isBlank(effTenantId));//shared entities if no tenant specified, tenant entities otherwise
        return ds;
    }

    /**
     * Creates a tenant's database when it is missing, through the connection of the shared route
     * (the global database), so that a tenant added through the API needs no step by hand. The
     * name is quoted as an identifier, since it cannot be a bound value.
     */
    private void createDatabaseIfMissing(String database) {
        // A resolver with an empty tenant and no module reads the shared route's settings. Its
        // pool is stored in pools, so the shared route later reuses it.
        DataSource shared = AppCurrentPrincipal.callGlobal(null, () -> {
            DSPropsResolver gr = new DSPropsResolver(multiTenancyContext, "", null);
            return pools.computeIfAbsent(new ConnectionKey(gr.loadProp("url"), gr.loadProp("username"), gr.loadProp("driverClassName")), k -> createPool(k, gr));
        });
        try (Connection c = shared.getConnection();
             PreparedStatement ps = c.prepareStatement("SELECT 1 FROM pg_database WHERE datname = ?")) {
            ps.setString(1, database);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    // Embedded double quotes are doubled, so a name written as my"db becomes
                    // "my""db".
                    c.createStatement().execute("CREATE DATABASE \"" + database.replace("\"", "\"\"") + "\"");
                }
            }
        } catch (SQLException ex) {
            // The exception leaves resolveDataSourceForRoute, so the route is not cached and the
            // next request tries again.
            throw new IllegalStateException("unable to create database " + database, ex);
        }
    }

    private HikariDataSource createPool(ConnectionKey key, DSPropsResolver pr) {
        HikariConfig config = new HikariConfig();
        config.setJdbcUrl(key.url());
        config.setUsername(key.username());
        config.setDriverClassName(key.driverClassName());

        config.setPassword(
                //password does not participate in connection identity
                pr.loadProp("password")
        );

        // A value that does not read as a positive integer falls back to 3; a configured 0 also
        // gives 3.
        config.setMaximumPoolSize(
                NLiteral.of(pr.loadProp("maxPoolSize"))
                        .asInt()
                        .filter(x -> x > 0)
                        .orElse(3));

        // Likewise, an unreadable or non-positive minimumIdle becomes 0.
        config.setMinimumIdle(
                NLiteral.of(pr.loadProp("minimumIdle"))
                        .asInt()
                        .filter(x -> x > 0)
                        .orElse(0));
        config.setIdleTimeout(java.time.Duration.ofMinutes(5).toMillis());
        config.setMaxLifetime(java.time.Duration.ofMinutes(25).toMillis());
        config.setConnectionTimeout(java.time.Duration.ofSeconds(10).toMillis());
        config.setLeakDetectionThreshold(java.time.Duration.ofSeconds(30).toMillis());
        // The name comes from the key's record hash, so routes that share the key share the name.
        // It is also passed to the driver as ApplicationName, the label PostgreSQL shows for each
        // connection.
        String poolName = "hikari-" + Integer.toHexString(key.hashCode());
        config.setPoolName(poolName);
        config.addDataSourceProperty("ApplicationName", poolName);

        return new HikariDataSource(config);
    }

    private void validateConsistency(
            ConnectionKey key,
            HikariDataSource existing,
            DSPropsResolver pr,
            String routeKey
    ) {
        pr.loadProp("password");
        // Parsed exactly as in createPool so both sides fall back to 3 alike. Example: a pool
        // built with 3 and a later route asking for 5 throws here.
        int requestedMaxPool =
                NLiteral.of(pr.loadProp("maxPoolSize"))
                        .asInt()
                        .filter(x -> x > 0)
                        .orElse(3);
        if (existing.getMaximumPoolSize() != requestedMaxPool) {
            throw new IllegalStateException(
                    "Route '" + routeKey
                            + "' resolves to connection " + key
                            + " which is already pooled with maximumPoolSize=" + existing.getMaximumPoolSize()
                            + " but this route requested " + requestedMaxPool
                            + ". Same connection shape must share identical pool tuning."
            );
        }
    }

    /**
     * Record equality over these three fields decides pool sharing. Password is excluded, so
     * routes that differ only in password share the pool created first.
     */
    private record ConnectionKey(
            String url,
            String username,
            String driverClassName
    ) {
    }

    private void runSchemaUpdate(DataSource ds, boolean global) {
        // Only these settings apply, because the registry is built from scratch and bound to the
        // given pool rather than to the application's JPA configuration.
        StandardServiceRegistry ssr = new StandardServiceRegistryBuilder()
                .applySetting("hibernate.connection.datasource", ds)
                .applySetting("hibernate.hbm2ddl.auto", "update")
                .applySetting("hibernate.physical_naming_strategy", "net.obnevex.protos.core.dal.jpa.util.ProtosPhysicalNamingStrategy")
                .applySetting("hibernate.implicit_naming_strategy", "org.springframework.boot.hibernate.SpringImplicitNamingStrategy")
                .build();
        try {
            MetadataSources ms = new MetadataSources(ssr);
            ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
            scanner.addIncludeFilter(new AnnotationTypeFilter(Entity.class));
            // Scans on every call. The global flag keeps entities marked AppSharedEntity for the
            // shared database and the rest for tenant databases.
            for (BeanDefinition bd : scanner.findCandidateComponents("net.obnevex.protos")) {
                try {
                    Class<?> cc = Class.forName(bd.getBeanClassName());
                    boolean isGlobalEntity = cc.getAnnotation(AppSharedEntity.class) != null;
                    //add all classes matching the target
                    if (global == isGlobalEntity) {
                        ms.addAnnotatedClass(cc);
                    }
                } catch (Exception ex) {
                    // A class that fails to load is printed and skipped, and the migration goes on
                    // without it.
                    ex.printStackTrace();
                }
            }
            Metadata metadata = ms.buildMetadata();
            SchemaManagementTool tool = ssr.getService(SchemaManagementTool.class);

            // Rethrowing makes any migration error abort resolveDataSourceForRoute instead of
            // being skipped.
            ExceptionHandler eh = exception -> {
                throw exception;
            };

            // Define the configuration options for the migrator
            ExecutionOptions options = new ExecutionOptions() {
                @Override
                public boolean shouldManageNamespaces() {
                    // Lets the migrator create missing schemas as well as tables.
                    return true;
                }

                @Override
                public ExceptionHandler getExceptionHandler() {
                    return eh;
                }

                @Override
                public Map<String, Object> getConfigurationValues() {
                    return Collections.emptyMap();
                }
            };
            // Define where the update should be applied (the database connection)
            TargetDescriptor target = new TargetDescriptor() {
                @Override
                public EnumSet<TargetType> getTargetTypes() {
                    // Changes go straight to the database and no script is written, so no script
                    // output is needed below.
                    return EnumSet.of(TargetType.DATABASE);
                }

                @Override
                public ScriptTargetOutput getScriptTargetOutput() {
                    return null;
                }
            };

            // Execute the schema migration
            tool.getSchemaMigrator(Collections.emptyMap()) // Use default migrator
                    .doMigration(metadata, options, ContributableMatcher.ALL, target);

        } finally {
            // Releases the temporary registry whether or not the migration succeeded.
            StandardServiceRegistryBuilder.destroy(ssr);
        }

    }
}
