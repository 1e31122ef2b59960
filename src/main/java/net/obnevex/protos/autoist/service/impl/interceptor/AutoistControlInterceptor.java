/*
 * Entity interceptor for AutoistControl in the Autoist module. Its one handler,
 * onBeforeAddOrUpdate, is registered for both the BEFORE_ADD and BEFORE_UPDATE phases, so a single
 * method covers adds and updates alike. The handler reads the control from the event's user value.
 */
package net.obnevex.protos.autoist.service.impl.interceptor;

import net.obnevex.protos.autoist.infra.entity.AutoistControl;
import net.obnevex.protos.autoist.service.api.AutoistModule;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Autoist", types = {AutoistControl.class})
@Component
public class AutoistControlInterceptor {
    @Autowired
    private AutoistModule module;

    @Autowired
    private InvrProductsModule invrProductsModule;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AutoistControl control = event.getUserValue();
    }
}
