/*
 * Maps documents of the ItsmEnvVersion MongoDB collection, each extending MongoAppNameEntity and
 * linked to one ItsmEnv entry.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("ItsmEnvVersion")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmEnvVersion extends MongoAppNameEntity {
    /**
     * Embedded reference to the owning ItsmEnv entry; equals and hashCode cover it together with
     * inherited fields.
     */
    private ItsmEnvRef env;
}
