package net.obnevex.protos.core.infra.config;

import net.obnevex.nuts.core.NSession;
import net.obnevex.nuts.core.NWorkspace;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Component scanning covers net.obnevex.protos and all of its subpackages.
 */
@Configuration
@ComponentScan(value = {"net.obnevex.protos"})
public class ProtosBaseAppConfig {

    /**
     * The current Nuts session, for the components that read their environment through it.
     */
    @Bean
    public NSession nSession() {
        return NSession.of();
    }

    /**
     * The Nuts workspace, that the files content manager (FsFileManagerConfiguration) depends on.
     */
    @Bean
    public NWorkspace nutsWorkspace() {
        return NWorkspace.of();
    }
}
