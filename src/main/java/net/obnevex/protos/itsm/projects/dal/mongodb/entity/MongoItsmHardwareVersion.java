/*
 * Maps documents of the ItsmHardwareVersion MongoDB collection, each extending MongoAppNameEntity
 * and linked to one ItsmHardware entry.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("ItsmHardwareVersion")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmHardwareVersion extends MongoAppNameEntity {
    /**
     * Embedded reference to the owning hardware entry; equals and hashCode cover it together with
     * inherited fields.
     */
    private ItsmHardwareRef hardware;
}
