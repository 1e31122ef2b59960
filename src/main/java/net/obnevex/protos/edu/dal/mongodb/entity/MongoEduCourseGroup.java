/*
 * Maps a course group to the MongoDB collection EduCourseGroup, holding a full name, a credit
 * value and reference objects for period, institution, department, program and program type;
 * Lombok generates accessors and equality.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Equality, hashing and toString also cover the inherited MongoAppHomeEntity fields.
 */
@Data
@Document(value = "EduCourseGroup")
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class MongoEduCourseGroup extends MongoAppHomeEntity {
    private String fullName;
    private EduPeriodRef period;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private EduProgramRef program;
    private EduProgramTypeRef programType;
    /**
     * A primitive double, so a new instance starts at 0.0 and can never be null.
     */
    private double credits;
}
