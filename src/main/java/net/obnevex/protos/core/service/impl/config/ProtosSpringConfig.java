/*
 * Provides a shared ten-thread fixed-pool ExecutorService bean, which Spring shuts down through
 * its shutdown method when the context closes.
 */
package net.obnevex.protos.core.service.impl.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ProtosSpringConfig {

    @Bean(destroyMethod = "shutdown")
    public ExecutorService executorService() {
        return Executors.newFixedThreadPool(10);
    }

}
