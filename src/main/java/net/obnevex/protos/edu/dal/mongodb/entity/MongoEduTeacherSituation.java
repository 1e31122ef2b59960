/*
 * Maps a teacher situation to the EduTeacherSituation collection, adding a situation type to the
 * inherited fields; Lombok generates accessors and includes superclass fields in equals, hashCode
 * and toString.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.edu.infra.model.EduTeacherSituationType;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("EduTeacherSituation")
public class MongoEduTeacherSituation extends MongoAppEntity {
    private EduTeacherSituationType situationType;
}
