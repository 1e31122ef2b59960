/*
 * Starts a Spring Boot application that uses JPA storage, with the DataSource and Flowable engine
 * auto-configurations turned off, and prints a greeting through the Nuts session output when its
 * runner method is invoked.
 */
package net.obnevex.protos;

import net.obnevex.nuts.app.NAppDefinition;
import net.obnevex.nuts.app.NAppRunner;
import net.obnevex.nuts.core.NSession;
import net.obnevex.nuts.io.NPrintStream;
import net.obnevex.protos.core.service.impl.AppSpringApplication;

import org.flowable.spring.boot.ProcessEngineAutoConfiguration;
import org.flowable.spring.boot.app.AppEngineAutoConfiguration;
import org.flowable.spring.boot.app.AppEngineServicesAutoConfiguration;
import org.flowable.spring.boot.eventregistry.EventRegistryAutoConfiguration;
import org.flowable.spring.boot.eventregistry.EventRegistryServicesAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.jdbc.autoconfigure.DataSourceAutoConfiguration;

/**
 * These auto-configuration classes are excluded, so Spring Boot sets up no DataSource and no
 * Flowable process, app or event registry engine beans through them.
 */
@SpringBootApplication(exclude = {
        DataSourceAutoConfiguration.class,
        ProcessEngineAutoConfiguration.class,
        EventRegistryAutoConfiguration.class,
        AppEngineAutoConfiguration.class,
        AppEngineServicesAutoConfiguration.class,
        EventRegistryAutoConfiguration.class,
        EventRegistryServicesAutoConfiguration.class,
})
@NAppDefinition
public class ProtosJarSimpleJpaApplication {
    public static void main(String[] args) {
        // Where a module has both, its JPA repositories serve this app rather than its Mongo ones.
        System.setProperty("protos.dal.store", "jpa");
        // The store property is set before this call so that it is already in place while the
        // application starts.
        AppSpringApplication.run(ProtosJarSimpleJpaApplication.class, args);
    }

    @NAppRunner
    public void run() {
        NPrintStream out = NSession.of().out();
        // The ## markers around World go to the session stream as part of the printed text.
        out.println("Hello ##World##");
    }

}
