/*
 * Maps documents of the ItsmOsVersion MongoDB collection, each extending MongoAppNameEntity and
 * linked to one ItsmOs entry.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("ItsmOsVersion")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmOsVersion extends MongoAppNameEntity {
    /**
     * Embedded reference to the owning ItsmOs entry; nothing here checks that it is set.
     */
    private ItsmOsRef os;
}
