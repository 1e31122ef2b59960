/*
 * Maps an EduProgram MongoDB document that places a program of a given program type in an
 * institution department, with a period reference and a separate period type reference; Lombok
 * generates accessors, and equals, hashCode and toString also cover fields inherited from
 * MongoAppHomeEntity.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduProgram")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoEduProgram extends MongoAppHomeEntity {
    private AppInstitutionDepartmentRef department;
    private EduProgramTypeRef programType;
    private EduPeriodRef period;
    private EduPeriodTypeRef periodType;
}
