/*
 * Base class for module web services that only forwards the required module id.
 */
package net.obnevex.protos.core.ws.util;

import net.obnevex.protos.core.infra.decorator.TypeScriptService;

@TypeScriptService({"Core"})
public abstract class AppModuleWSBase extends AppWSBase {

    public AppModuleWSBase(String requiredModuleId) {
        super(requiredModuleId);
    }
}
