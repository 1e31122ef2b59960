/*
 * Hooks into entity saves for the Grc module. The class-level annotation limits events to
 * GrcControl values, and the one handler runs before adds and updates, reading the control from
 * the event.
 */
package net.obnevex.protos.modules.grc.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.modules.grc.infra.entity.GrcControl;
import net.obnevex.protos.modules.grc.service.api.GrcModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The module name and type list decide which entity events reach this class's handlers.
 */
@AppEntityInterceptor(
        module = "Grc",
        types = {GrcControl.class}
)
@Component
public class GrcControlInterceptor  {

    @Autowired
    private GrcModule module;

    // The phases listed here narrow the class-level registration, so one handler serves both
    // inserts and updates.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        // The value is a GrcControl through the class-level type filter.
        GrcControl control = event.getUserValue();
        AppPrincipal.of();
    }
}
