package net.obnevex.protos.drivers.serviceimpl;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;
import net.obnevex.protos.drivers.serviceimpl.tasks.WkfTaskListener;

import org.flowable.common.engine.api.delegate.event.FlowableEngineEventType;
import org.flowable.engine.ProcessEngine;
import org.flowable.engine.ProcessEngineConfiguration;
import org.flowable.spring.SpringProcessEngineConfiguration;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DelegatingDataSource;

@Configuration
public class FlowableConfig implements ApplicationListener<ContextRefreshedEvent> {

    @Autowired
    private WkfTaskListener globalTaskCreatedListener;
    @Autowired
    private ProcessEngine processEngine;

    /**
     * One process engine for all tenants (its deployments and tasks carry the tenant id), on the
     * relational store: its tables stay in the shared database, the global route of the app's
     * routing data source, with transactions of its own. Flowable's auto-configuration builds the
     * engine and its services from it (static: the engine must not wait for this class's fields).
     */
    @Bean
    public static SpringProcessEngineConfiguration processEngineConfiguration(DataSource dataSource) {
        DataSource shared = new DelegatingDataSource(dataSource) {
            @Override
            public Connection getConnection() {
                return AppCurrentPrincipal.callGlobal(null, () -> {
                    try {
                        return obtainTargetDataSource().getConnection();
                    } catch (SQLException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        };
        SpringProcessEngineConfiguration configuration = new SpringProcessEngineConfiguration();
        configuration.setDataSource(shared);
        configuration.setTransactionManager(new DataSourceTransactionManager(shared));
        configuration.setDatabaseSchemaUpdate(ProcessEngineConfiguration.DB_SCHEMA_UPDATE_TRUE);
        configuration.setAsyncExecutorActivate(false);
        configuration.setDisableIdmEngine(true);
        return configuration;
    }

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        processEngine.getProcessEngineConfiguration().getEventDispatcher().addEventListener(globalTaskCreatedListener, FlowableEngineEventType.TASK_CREATED);
    }


}
