/*
 * Maps one program level document in the EduProgramLevel MongoDB collection to a Lombok data
 * class. It ties a numbered level to its program, program type, institution, department and
 * period, and lists its classes and course groups as reference sets. Equality, hash code and
 * toString include the inherited fields.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduProgramLevel")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduProgramLevel extends MongoAppHomeEntity {
    private EduProgramRef program;
    private EduProgramTypeRef programType;
    /**
     * This is a primitive, so a new instance holds 0 until it is set.
     */
    private int level;
    private Set<EduClassRef> classes;
    private Set<EduCourseGroupRef> courseGroups;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private EduPeriodRef period;

}
