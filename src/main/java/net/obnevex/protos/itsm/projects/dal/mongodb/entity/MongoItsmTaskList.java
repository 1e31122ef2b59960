/*
 * MongoDB document in the ItsmTaskList collection that stores only what MongoAppEntity defines.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Equality and toString also cover the superclass fields.
 */
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("ItsmTaskList")
public class MongoItsmTaskList extends MongoAppEntity {

}
