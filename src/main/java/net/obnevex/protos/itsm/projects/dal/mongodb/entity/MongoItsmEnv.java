/*
 * Maps documents of the ItsmEnv MongoDB collection; it declares no fields, so every stored value
 * comes from MongoAppTreeNameEntity.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("ItsmEnv")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmEnv extends MongoAppTreeNameEntity {
}
