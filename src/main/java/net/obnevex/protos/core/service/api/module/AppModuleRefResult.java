/*
 * Result holder for a module reference query, with a list of extended module references and a list
 * of module-with-dependencies entries; Lombok supplies accessors.
 */
package net.obnevex.protos.core.service.api.module;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.security.AppModuleRefExt;

@TypeScriptModel(value = "Core")
@Data
@NoArgsConstructor
public class AppModuleRefResult {
    private List<AppModuleRefExt> modules;
    private List<AppModuleRefWithDependencies> withDependencies;

}
