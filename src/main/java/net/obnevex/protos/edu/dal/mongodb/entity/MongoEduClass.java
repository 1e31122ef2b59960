/*
 * Persists a class in the EduClass MongoDB collection as a tree-home entity, linking it to a
 * program, class type, period, institution and department through reference objects.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.ref.EduClassTypeRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Because callSuper is true, equals and hashCode also compare the inherited fields, so two classes
 * with identical references but different base fields are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document("EduClass")
public class MongoEduClass extends MongoAppTreeHomeEntity {

    private EduProgramRef program;
    private EduClassTypeRef classType;
    private EduPeriodRef period;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
}
