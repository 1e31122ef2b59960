/*
 * Builds a database factory from a MongoClient and a default database name, and re-declares
 * getMongoClient as public so code outside the factory hierarchy can reach the client.
 */
package net.obnevex.protos.core.dal.mongodb.config;

import com.mongodb.client.MongoClient;

import org.springframework.data.mongodb.core.SimpleMongoClientDatabaseFactory;

public class ProtosMongoClientDatabaseFactory extends SimpleMongoClientDatabaseFactory {
    public ProtosMongoClientDatabaseFactory(MongoClient mongoClient, String globalDB) {
        super(mongoClient, globalDB);
    }

    @Override
    public MongoClient getMongoClient() {
        return super.getMongoClient();
    }
}
