package net.obnevex.protos.core.infra.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Component scanning covers net.obnevex.protos and all of its subpackages.
 */
@Configuration
@ComponentScan(value = {"net.obnevex.protos"})
public class ProtosBaseAppConfig {

}
