/*
 * Maps documents of the ItsmOs MongoDB collection; with no fields of its own, it persists only the
 * state declared by MongoAppTreeNameEntity.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("ItsmOs")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmOs extends MongoAppTreeNameEntity {
}
