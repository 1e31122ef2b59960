/*
 * Declares an empty library-type module named "Kpi" through the AppModule annotation; the class
 * adds no members to AppKpiModule.
 */
package net.obnevex.protos.drivers.kpi.service.impl;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.drivers.kpi.service.api.AppKpiModule;

@AppModule(
        name = "Kpi",
        moduleType = AppModuleType.LIB
)
public class AppKpiModuleImpl implements AppKpiModule {
}
