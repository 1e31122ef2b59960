/*
 * Three fixed acquisition states, marked as an app enum and exported to the Equipments TypeScript
 * model.
 */
package net.obnevex.protos.stock.equipments.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@AppEnum
@TypeScriptModel("Equipments")
public enum InvrEquipmentAcquisitionStatusType {
    ORDERED,
    ADMITTED,
    CANCELLED,
}
