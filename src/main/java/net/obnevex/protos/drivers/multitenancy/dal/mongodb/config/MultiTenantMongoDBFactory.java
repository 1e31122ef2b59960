/*
 * Database factory that reads the current tenant's "database" property on every getMongoDatabase
 * call and opens that database on the shared client, so one factory serves all tenants. The global
 * database name is only handed to the parent constructor.
 */
package net.obnevex.protos.drivers.multitenancy.dal.mongodb.config;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoDatabase;

import net.obnevex.protos.core.dal.mongodb.config.ProtosMongoClientDatabaseFactory;
import net.obnevex.protos.extensions.multitenancy.infra.MultiTenancyContext;

public class MultiTenantMongoDBFactory extends ProtosMongoClientDatabaseFactory {
    private MultiTenancyContext multiTenancyContext;
    public MultiTenantMongoDBFactory( MongoClient mongoClient, String globalDB, MultiTenancyContext multiTenancyContext) {
        super(mongoClient, globalDB);
        this.multiTenancyContext = multiTenancyContext;
    }

    @Override
    public MongoDatabase getMongoDatabase() {
        return getMongoClient().getDatabase(multiTenancyContext.getTenantProperty("database",null,null));
    }
}
