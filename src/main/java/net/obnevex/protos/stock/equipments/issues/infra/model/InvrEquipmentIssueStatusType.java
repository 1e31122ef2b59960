/*
 * Lists six issue states, from OPEN to CLOSED; nothing in the enum restricts which state may
 * follow another, and ordinals follow declaration order.
 */
package net.obnevex.protos.stock.equipments.issues.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.stock.equipments.issues.infra.InvrEquipmentsIssuesModuleId;

@AppEnum
@TypeScriptModel(InvrEquipmentsIssuesModuleId.NAME)
public enum InvrEquipmentIssueStatusType {
    OPEN,
    ASSIGNED,
    IN_PROGRESS,
    UNDER_TEST,
    FOR_VALIDATION,
    CLOSED
}
