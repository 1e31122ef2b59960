/*
 * Fixed set of six severity levels; declaration order sets each constant's ordinal and its
 * compareTo order.
 */
package net.obnevex.protos.stock.equipments.issues.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.stock.equipments.issues.infra.InvrEquipmentsIssuesModuleId;

@TypeScriptModel(InvrEquipmentsIssuesModuleId.NAME)

public enum InvrEquipmentIssueSeverityType {
    INFO, ERROR, CONFIG, FINE, FINER, FINEST
}
