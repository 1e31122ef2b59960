/*
 * Logback configurator that configures nothing itself: configure returns INVOKE_NEXT_IF_ANY, so
 * Logback moves on to the next configurator, if any.
 */
package net.obnevex.protos.multitenancy.infra.log;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.Configurator;
import ch.qos.logback.core.spi.ContextAwareBase;

public class MultiTenancyConfigurator extends ContextAwareBase implements Configurator {
    @Override
    public ExecutionStatus configure(LoggerContext loggerContext) {
        return ExecutionStatus.INVOKE_NEXT_IF_ANY;
    }
}
