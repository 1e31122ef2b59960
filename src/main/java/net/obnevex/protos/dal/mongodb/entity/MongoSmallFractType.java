/*
 * Maps documents of the MongoDB collection SmallFractType with no fields of its own, so Lombok's
 * equals, hashCode and toString depend only on the state inherited from MongoAppNameEntity.
 */
package net.obnevex.protos.dal.mongodb.entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@FieldDefaults(level = AccessLevel.PRIVATE)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("SmallFractType")
@NoArgsConstructor
@Data
public class MongoSmallFractType extends MongoAppNameEntity {

}
