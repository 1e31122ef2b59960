/*
 * Maps one syllabus prerequisite document in the EduSyllabusPrerequisite collection, pairing a
 * course plan reference, held in the field named module, with a competency reference; Lombok
 * equality and toString include the inherited fields.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduSyllabusPrerequisite")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduSyllabusPrerequisite extends MongoAppHomeEntity {
    private EduCoursePlanRef module;
    private EduCompetencyRef competency;

}
