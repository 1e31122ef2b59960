/*
 * Maps documents of the ItsmComponentVersion MongoDB collection, each extending MongoAppNameEntity
 * and linked to one component.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("ItsmComponentVersion")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmComponentVersion extends MongoAppNameEntity {
    /**
     * With no DBRef annotation, Spring Data stores this reference embedded in the version
     * document, and nothing here stops it being null.
     */
    private ItsmComponentRef component;
}
