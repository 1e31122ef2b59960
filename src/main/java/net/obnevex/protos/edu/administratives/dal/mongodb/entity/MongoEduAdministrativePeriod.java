/*
 * Maps documents in the EduAdministrativePeriod MongoDB collection to an entity that declares no
 * fields and inherits all its state from MongoAppEntity.
 */
package net.obnevex.protos.edu.administratives.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * callSuper makes equals, hashCode and toString use the inherited fields; without it, all
 * instances would compare equal.
 */
@Document("EduAdministrativePeriod")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduAdministrativePeriod extends MongoAppEntity {
}
