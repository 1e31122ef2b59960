/*
 * Pairs a module reference with two lists of module references, dependencies and allDependencies,
 * with Lombok-generated accessors and a no-argument constructor.
 */
package net.obnevex.protos.core.service.api.module;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel(value = "Core")
@Data
@NoArgsConstructor
public class AppModuleRefWithDependencies {
    private AppModuleRef module;
    private List<AppModuleRef> dependencies;
    private List<AppModuleRef> allDependencies;

}
