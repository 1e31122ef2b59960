/*
 * Logback configurator that adds no configuration of its own and only tells logback to continue
 * with the next configurator in its chain.
 */
package net.obnevex.protos.drivers.multitenancy.infra.log;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.Configurator;
import ch.qos.logback.core.spi.ContextAwareBase;

public class MultiTenancyConfigurator extends ContextAwareBase implements Configurator {

    public ExecutionStatus configure(LoggerContext loggerContext) {
        return Configurator.ExecutionStatus.INVOKE_NEXT_IF_ANY;
    }

}
