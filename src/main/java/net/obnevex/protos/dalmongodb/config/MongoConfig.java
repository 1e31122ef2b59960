/*
 * Builds a Flowable process engine that stores its data in MongoDB and publishes it and its
 * services as Spring beans. The injected MongoClient feeds the engine configuration bean, the
 * processEngine bean builds one engine from that configuration, and each service bean takes its
 * service from that single engine. Spring works out this order from the method parameters, so no
 * explicit call order is needed.
 */
package net.obnevex.protos.dalmongodb.config;

import com.mongodb.client.MongoClient;

import org.flowable.engine.HistoryService;
import org.flowable.engine.IdentityService;
import org.flowable.engine.ManagementService;
import org.flowable.engine.ProcessEngine;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.flowable.mongodb.cfg.MongoDbProcessEngineConfiguration;
import org.flowable.mongodb.schema.MongoProcessSchemaManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MongoConfig {

    @Autowired
    private ApplicationContext applicationContext;

    @Bean
    public MongoDbProcessEngineConfiguration processEngineConfiguration(MongoClient mongoClient) {
        MongoDbProcessEngineConfiguration processEngineConfiguration = new MongoDbProcessEngineConfiguration();
        // The engine keeps its collections in the database named flowable, reached through the
        // shared client.
        processEngineConfiguration.setDatabaseName("flowable");
        processEngineConfiguration.setMongoClient(mongoClient);

        // Configuration for the MongoDB Process Engine
        processEngineConfiguration.setAsyncExecutorActivate(false);
        // With the async executor off and the IDM engine disabled, this engine starts no
        // background job executor and no separate identity engine.
        processEngineConfiguration.setDisableIdmEngine(true);


        // Use the MongoDB process schema manager
        processEngineConfiguration.setSchemaManager(
                new MongoProcessSchemaManager()
        );

        // The configuration is returned unbuilt, so other beans can still adjust it before
        // processEngine builds it.
        return processEngineConfiguration;
    }

    @Bean
    public ProcessEngine processEngine(MongoDbProcessEngineConfiguration processEngineConfiguration) {
        // The engine is built once here, and every service bean below reads from this same
        // instance.
        return processEngineConfiguration.buildProcessEngine();
    }

    @Bean
    public RuntimeService runtimeService(ProcessEngine processEngine) {
        return processEngine.getRuntimeService();
    }

    @Bean
    public TaskService taskService(ProcessEngine processEngine) {
        return processEngine.getTaskService();
    }

    @Bean
    public RepositoryService repositoryService(ProcessEngine processEngine) {
        return processEngine.getRepositoryService();
    }

    @Bean
    public HistoryService historyService(ProcessEngine processEngine) {
        return processEngine.getHistoryService();
    }

    @Bean
    public IdentityService identityService(ProcessEngine processEngine) {
        return processEngine.getIdentityService();
    }

    @Bean
    public ManagementService managementService(ProcessEngine processEngine) {
        return processEngine.getManagementService();
    }
}
