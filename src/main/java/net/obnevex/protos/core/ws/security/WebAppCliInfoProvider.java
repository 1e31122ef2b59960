/*
 * Supplies the client IP for the current call by reading it from call information built by
 * AppCallInfoBuilder.
 */
package net.obnevex.protos.core.ws.security;

import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.service.spi.AppCliInfoProvider;
import net.obnevex.protos.core.ws.util.AppCallInfoBuilder;

import org.springframework.stereotype.Component;

@Component
public class WebAppCliInfoProvider implements AppCliInfoProvider {

    @Override
    public String getClientIp() {
        AppCallInfo callInfo = AppCallInfoBuilder.of();
        return callInfo.getIp();
    }
}
