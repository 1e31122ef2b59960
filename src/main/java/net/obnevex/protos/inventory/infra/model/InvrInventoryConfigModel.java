/*
 * Empty settings model for the Inventory module, tagged with the Inventory module-config and
 * TypeScript annotations; Lombok's @Data supplies equals, hashCode and toString.
 */
package net.obnevex.protos.inventory.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@AppModuleConfig(module = "Inventory")
@TypeScriptModel("Inventory")
public class InvrInventoryConfigModel implements AppModuleConfigModel {
}
