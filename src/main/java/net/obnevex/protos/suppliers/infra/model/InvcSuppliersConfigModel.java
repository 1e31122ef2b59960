/*
 * Holds the Suppliers module settings as two string arrays, one for supplier tree levels and one
 * for activity tree levels.
 */
package net.obnevex.protos.suppliers.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "Suppliers")
@TypeScriptModel("Suppliers")
@Data
public class InvcSuppliersConfigModel implements AppModuleConfigModel {
    /**
     * Lombok getters and setters hand these arrays over by reference, so callers can change their
     * contents in place.
     */
    private String[] supplierTreeLevels;
    private String[] activityTreeLevels;
}
