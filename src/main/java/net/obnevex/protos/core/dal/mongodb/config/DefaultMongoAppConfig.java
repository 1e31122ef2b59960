/*
 * Builds the application's MongoDB access from the spring.mongodb.uri setting and the global
 * database name held by dalComponent. One client, built from that URI, backs every bean here;
 * because this is a @Configuration class, the internal mongoClient() calls return that same bean.
 * The primary factory and template use the injected mapping converter, while mongoTemplateShared
 * uses a plain factory and the template's own default converter.
 */
package net.obnevex.protos.core.dal.mongodb.config;

import com.mongodb.ConnectionString;
import com.mongodb.MongoClientSettings;
import com.mongodb.client.MongoClient;

import net.obnevex.protos.core.dal.AppDalComponent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.annotation.Order;
import org.springframework.data.mongodb.MongoDatabaseFactory;
import org.springframework.data.mongodb.config.AbstractMongoClientConfiguration;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.SimpleMongoClientDatabaseFactory;
import org.springframework.data.mongodb.core.convert.MappingMongoConverter;

/**
 * Active when protos.bean.DefaultMongoAppConfig.override is missing or equals "false"; any other
 * value drops these beans for another configuration.
 */
@Configuration
@ConditionalOnProperty(
        name = "protos.bean.DefaultMongoAppConfig.override",
        havingValue = "false",
        matchIfMissing = true)
@Order(10)
public class DefaultMongoAppConfig extends AbstractMongoClientConfiguration {
    /**
     * Supplies the database name for both the primary factory and mongoTemplateShared.
     */
    @Autowired
    private AppDalComponent dalComponent;
    /**
     * The Mongo server; by default the one of this machine.
     */
    @Value("${spring.mongodb.uri:mongodb://localhost:27017}")
    private String uri;

    @Override
    protected void configureClientSettings(MongoClientSettings.Builder builder) {
        builder.applyConnectionString(new ConnectionString(uri));
    }

    @Override
    protected String getDatabaseName() {
        // The factories below take their database name from dalComponent instead of from here.
        return null;
    }

    @Bean
    @Primary
    @Override
    public MongoClient mongoClient() {
        // Marked primary so that plain MongoClient injection points get this client when others
        // exist.
        return super.mongoClient();
    }

    @Primary
    @Bean
    public MongoDatabaseFactory mongoDbFactory() {
        // The database name comes from dalComponent's global database.
        return new ProtosMongoClientDatabaseFactory(mongoClient(),dalComponent.getGlobalDatabase());
    }

    @Bean
    @Primary
    public MongoTemplate mongoTemplate(
            MongoDatabaseFactory mongoDbFactory,
            MappingMongoConverter converter
    ) {
        // Uses whichever MappingMongoConverter bean the context supplies, so mapping
        // customisations apply to this template.
        return new MongoTemplate(mongoDbFactory, converter);
    }

    @Bean
    public MongoTemplate mongoTemplateShared() {
        // Same client and database as the primary factory, but this template is not primary and
        // must be injected by name.
        MongoDatabaseFactory mongoDbFactory =
                new org.springframework.data.mongodb.core.SimpleMongoClientDatabaseFactory(mongoClient(),dalComponent.getGlobalDatabase());
        return new MongoTemplate(mongoDbFactory);
    }


}
