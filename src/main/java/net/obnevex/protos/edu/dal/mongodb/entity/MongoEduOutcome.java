/*
 * Maps an EduOutcome MongoDB document that links a course plan reference, held in the field
 * module, to a competency reference; Lombok's equals, hashCode and toString include the inherited
 * tree entity fields.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduOutcome")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoEduOutcome extends MongoAppTreeHomeEntity {
    private EduCoursePlanRef module;
    private EduCompetencyRef competency;

}
