/*
 * Declares reading the module's VeoTaxiConfigModel and replacing it, where replacing also returns
 * a config model.
 */
package net.obnevex.protos.veotaxi.service.api;

import net.obnevex.protos.veotaxi.infra.model.VeoTaxiConfigModel;

public interface VeoTaxiModule {

    VeoTaxiConfigModel updateModuleConfig(VeoTaxiConfigModel config);

    VeoTaxiConfigModel findModuleConfig();

}
