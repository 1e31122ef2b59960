/*
 * Spring configuration that builds one MongoDB client from a connection URI and exposes two kinds
 * of templates: a primary one whose database is picked per operation from the current tenant, and
 * a shared one fixed to the global database from the data-access component. Inside a
 * @Configuration class, calls to mongoClient() go through the Spring proxy, so both factories get
 * the same singleton client and no extra connections are opened.
 */
package net.obnevex.protos.drivers.multitenancy.dal.mongodb.config;

import com.mongodb.ConnectionString;
import com.mongodb.MongoClientSettings;
import com.mongodb.client.MongoClient;

import net.obnevex.protos.core.dal.AppDalComponent;
import net.obnevex.protos.extensions.multitenancy.infra.MultiTenancyContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Primary;
import org.springframework.core.annotation.Order;
import org.springframework.data.mongodb.MongoDatabaseFactory;
import org.springframework.data.mongodb.config.AbstractMongoClientConfiguration;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.SimpleMongoClientDatabaseFactory;
import org.springframework.data.mongodb.core.convert.MappingMongoConverter;

@Configuration
@Order(1)
public class MultiTenantMongoAppConfig extends AbstractMongoClientConfiguration {

    @Autowired
    private AppDalComponent dalComponent;

    @Lazy
    @Autowired
    private MultiTenancyContext multiTenancyContext;
    /**
     * The Mongo server, as for the default configuration.
     */
    @Value("${spring.mongodb.uri:mongodb://localhost:27017}")
    private String uri;

    /**
     * The base class calls this while building the client settings; without the property the URI
     * falls back to a local server on the default port.
     */
    @Override
    protected void configureClientSettings(MongoClientSettings.Builder builder) {
        builder.applyConnectionString(new ConnectionString(uri));
    }

    @Override
    protected String getDatabaseName() {
        return null;
    }

    @Override
    @Primary
    @Bean
    public MongoClient mongoClient() {
        return super.mongoClient();
    }

    @Primary
    @Bean
    public MongoDatabaseFactory mongoDbFactory() {
        return new MultiTenantMongoDBFactory(mongoClient(), dalComponent.getGlobalDatabase(),multiTenancyContext);
    }

    @Bean
    @Primary
    public MongoTemplate mongoTemplate(MongoDatabaseFactory mongoDbFactory, MappingMongoConverter converter) {
        return new MongoTemplate(mongoDbFactory, converter);
    }
    @Bean
    public MongoTemplate mongoTemplateShared() {
        MongoDatabaseFactory mongoDbFactory = new SimpleMongoClientDatabaseFactory(mongoClient(), dalComponent.getGlobalDatabase());
        return new MongoTemplate(mongoDbFactory);
    }

}
