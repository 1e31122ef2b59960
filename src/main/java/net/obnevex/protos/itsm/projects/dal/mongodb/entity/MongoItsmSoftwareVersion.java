/*
 * Maps a software version to the "ItsmSoftwareVersion" collection, adding to the inherited home
 * entity a reference to its software, which Lombok's equals and hashCode compare along with
 * superclass fields.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("ItsmSoftwareVersion")
public class MongoItsmSoftwareVersion extends MongoAppHomeEntity {
    private ItsmSoftwareRef software;
}
