/*
 * Maps a skill type to the Mongo collection HrSkillType, adding no fields to the named base
 * entity; Lombok equality and toString include the inherited fields.
 */
package net.obnevex.protos.skills.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("HrSkillType")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoHrSkillType extends MongoAppNameEntity {
}
