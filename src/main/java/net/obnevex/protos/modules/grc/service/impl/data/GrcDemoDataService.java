/*
 * Demo-data hook for the Grc module, run as a Runnable and given the module's API lazily.
 */
package net.obnevex.protos.modules.grc.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.modules.grc.service.api.GrcModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Grc")
public class GrcDemoDataService implements Runnable {
    @Autowired
    @Lazy
    private GrcModule module;

    @Override
    public void run() {

    }

    @Override
    public String toString() {
        // Reports the bare class name, so logs name the task rather than an object hash.
        return getClass().getSimpleName();
    }
}
