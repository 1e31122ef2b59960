/*
 * Base class for web services that also carry a facade id next to the module id they require.
 */
package net.obnevex.protos.core.ws.util;

import net.obnevex.protos.core.infra.decorator.TypeScriptService;

@TypeScriptService({"Core"})
public abstract class AppFacadeWSBase extends AppWSBase {
    protected String facadeId;

    public AppFacadeWSBase(String requiredModuleId,String facadeId) {
        super(requiredModuleId);
        this.facadeId = facadeId;
    }
}
