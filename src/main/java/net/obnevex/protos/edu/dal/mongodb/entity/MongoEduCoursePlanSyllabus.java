/*
 * Maps the EduCoursePlanSyllabus collection as the home entity plus five free-text detail strings.
 * Lombok builds the accessors, and its equality and toString include the superclass fields.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduCoursePlanSyllabus")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduCoursePlanSyllabus extends MongoAppHomeEntity {
    private String overviewDetails;
    private String cDetails;
    private String tpDetails;
    private String prDetails;
    private String referenceDetails;
}
