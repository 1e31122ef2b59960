/*
 * Stores a class type in the EduClassType MongoDB collection, adding only a room space text value
 * to the inherited entity fields.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document("EduClassType")
public class MongoEduClassType extends MongoAppEntity {

    private String roomSpace;
}
