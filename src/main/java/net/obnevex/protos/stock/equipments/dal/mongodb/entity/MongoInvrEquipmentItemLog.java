/*
 * MongoDB document in the InvrEquipmentItemLog collection that mirrors the domain
 * InvrEquipmentItemLog. Each record ties an item reference to an action reference, the acting
 * user, a quantity, and optional action details such as dates and a third party.
 */
package net.obnevex.protos.stock.equipments.dal.mongodb.entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogActionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentItemLog")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentItemLog extends MongoAppEntity {
    private InvrEquipmentItemRef equipment;
    private InvrEquipmentItemLogActionRef action;
    private AppUserRef actor;
    /**
     * Despite its name, type holds an equipment status reference.
     */
    private InvrEquipmentStatusRef type;
    private BigDecimal quantity;
    /**
     * A generic AppEntityRef, so it can point at an entity of any kind.
     */
    private AppEntityRef actionRef;
    private InvrEquipmentAcquisitionRef actionAcquisition;
    /**
     * Instants are points on the timeline with no time zone attached.
     */
    private Instant actionStartDate;
    private Instant actionEndDate;
    private AppIdentityRef actionThirdParty;
}
