/*
 * Demo-data hook for the Autoist module whose run body is empty, so invoking it adds no data.
 */
package net.obnevex.protos.autoist.service.impl.data;

import net.obnevex.protos.autoist.service.api.AutoistModule;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Autoist")
public class AutoistDemoDataService implements Runnable {
    @Autowired
    @Lazy
    private AutoistModule module;

    /**
     * Left empty, this produces no demo records even though the module proxy is injected.
     */
    @Override
    public void run() {
    }
    /**
     * Gives the simple class name as this component's text form.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
