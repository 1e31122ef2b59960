/*
 * Maps a teacher degree to the EduTeacherDegree collection, adding only an integer position to the
 * inherited fields, which Lombok's equals and hashCode also include.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("EduTeacherDegree")
public class MongoEduTeacherDegree extends MongoAppEntity{
    private int position;
}
