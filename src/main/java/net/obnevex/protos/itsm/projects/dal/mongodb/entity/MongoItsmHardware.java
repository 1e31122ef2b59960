/*
 * Maps documents of the ItsmHardware MongoDB collection; declaring no fields, it stores only what
 * MongoAppTreeNameEntity defines, under its own collection name.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("ItsmHardware")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmHardware extends MongoAppTreeNameEntity {
}
