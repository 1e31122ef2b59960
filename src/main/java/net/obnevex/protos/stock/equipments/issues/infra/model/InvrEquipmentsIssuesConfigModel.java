/*
 * Empty configuration model tied to this module by its annotations and the AppModuleConfigModel
 * interface; with no fields, Lombok's @Data adds only equals, hashCode, toString and a no-argument
 * constructor.
 */
package net.obnevex.protos.stock.equipments.issues.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.stock.equipments.issues.infra.InvrEquipmentsIssuesModuleId;

@TypeScriptModel(InvrEquipmentsIssuesModuleId.NAME)
@Data
@AppModuleConfig(module = InvrEquipmentsIssuesModuleId.NAME)
public class InvrEquipmentsIssuesConfigModel implements AppModuleConfigModel {

}
