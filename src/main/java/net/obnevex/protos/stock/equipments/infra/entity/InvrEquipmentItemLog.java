/*
 * Domain entity for one log record of an equipment item. It records the item, the action, the
 * actor, a status reference, a quantity, and optional action details: a generic entity reference,
 * an acquisition, a start and end instant, and a third party. toRef converts it into an
 * InvrEquipmentItemLogRef.
 */
package net.obnevex.protos.stock.equipments.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogActionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentItemLog extends AppEntity {
    private InvrEquipmentItemRef equipment;
    private InvrEquipmentItemLogActionRef action;
    private AppUserRef actor;
    /**
     * Despite its name, this field holds an InvrEquipmentStatusRef.
     */
    private InvrEquipmentStatusRef type;
    private BigDecimal quantity;
    /**
     * Typed as a generic AppEntityRef, so it can point at an entity of any kind.
     */
    private AppEntityRef actionRef;
    private InvrEquipmentAcquisitionRef actionAcquisition;
    /**
     * Start and end are independent Instants. Nothing here requires the end to come after the
     * start, or either to be set.
     */
    private Instant actionStartDate;
    private Instant actionEndDate;
    private AppIdentityRef actionThirdParty;

    /**
     * Narrows the return type to InvrEquipmentItemLogRef, built by of from this instance.
     */
    @Override
    public InvrEquipmentItemLogRef toRef() {
        return InvrEquipmentItemLogRef.of(this);
    }
}
