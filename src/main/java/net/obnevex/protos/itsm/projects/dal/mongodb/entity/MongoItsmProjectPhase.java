/*
 * Maps a project phase to the "ItsmProjectPhase" collection; it adds no fields, so its stored
 * state and equality come entirely from the inherited base entity.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("ItsmProjectPhase")
public class MongoItsmProjectPhase extends MongoAppEntity {

}
