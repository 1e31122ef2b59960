/*
 * Sends each trace record to an injected AppCoreTraceSPI bean if one exists, or else writes it as
 * an info log line, and lets callers mute tracing while a Runnable runs. The mute flag lives in an
 * InheritableThreadLocal, so threads started inside that span begin muted as well.
 */
package net.obnevex.protos.core.service.impl;

import jakarta.annotation.PostConstruct;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.service.api.AppCoreTraceService;
import net.obnevex.protos.core.service.spi.AppCoreTraceSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class AppCoreTraceServiceImpl implements AppCoreTraceService {

    private InheritableThreadLocal<Boolean> silentRunning = new InheritableThreadLocal<>();
    @Autowired(required = false)
    private AppCoreTraceSPI cmp;
    private AppCoreTraceSPI impl;

    @PostConstruct
    private void init() {
        if (cmp != null) {
            impl = cmp;
        } else {
            // No SPI bean was injected, so each record becomes one info log line built from its
            // toString.
            impl = new AppCoreTraceSPI() {
                @Override
                public void addTrace(AppTraceData value) {
                    log.info("{}", value);
                }
            };
        }
    }

    @Override
    public void addTrace(AppTraceData value) {
        if (Boolean.TRUE.equals(silentRunning.get())) {
            return;
        }
        impl.addTrace(value);
    }

    @Override
    public void runSilently(Runnable r) {
        // The previous value is restored rather than cleared, so an inner runSilently call that
        // returns leaves the outer call still muted.
        Boolean old = silentRunning.get();
        try {
            silentRunning.set(true);
            r.run();
        } finally {
            silentRunning.set(old);
        }
    }

}
