/*
 * Abstract marker subclass of MongoAppEntity that adds no fields of its own.
 */
package net.obnevex.protos.core.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public abstract class MongoAppNameEntity extends MongoAppEntity {

}
