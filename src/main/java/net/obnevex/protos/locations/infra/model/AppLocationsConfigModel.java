/*
 * Configuration model for the Locations module, holding the names given to the levels of the
 * location tree, with Lombok supplying the accessors.
 */
package net.obnevex.protos.locations.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.locations.infra.AppLocationsModuleId;

@AppModuleConfig(module = AppLocationsModuleId.NAME)
@TypeScriptModel(AppLocationsModuleId.NAME)
@Data
public class AppLocationsConfigModel implements AppModuleConfigModel {
    /**
     * names of the levels of the location tree
     */
    private String[] locationTreeLevels;


    /**
     * The no-argument constructor leaves locationTreeLevels null until it is set.
     */
    public AppLocationsConfigModel() {
    }
}
