/*
 * Maps software to the "ItsmSoftware" collection using only inherited tree-name entity fields, so
 * Lombok's callSuper equality and toString cover nothing beyond those.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("ItsmSoftware")
public class MongoItsmSoftware extends MongoAppTreeNameEntity {

}
