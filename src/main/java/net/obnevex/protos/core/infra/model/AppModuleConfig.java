/*
 * Names a module and carries a map of string parameters for it as a mutable Lombok data bean.
 */
package net.obnevex.protos.core.infra.model;

import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@NoArgsConstructor
@TypeScriptModel("Core")
public class AppModuleConfig {
    private String module;
    private Map<String,String> parameters;

    /**
     * Leaves parameters null until setParameters is called.
     */
    public AppModuleConfig(String module) {
        this.module = module;
    }

}
