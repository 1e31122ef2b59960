/*
 * A persistent Edu entity that groups courses under a period, institution, department, program and
 * program type, and carries a credit value. Lombok generates accessors and equality, and equality
 * includes AppHomeEntity's fields.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCourseGroup extends AppHomeEntity {
    private String fullName;
    private EduPeriodRef period;
    private AppInstitutionRef institution;
    private AppInstitutionDepartmentRef department;
    private EduProgramRef program;
    private EduProgramTypeRef programType;
    /**
     * A double, so fractional credits fit. It is 0.0 on a new instance.
     */
    private double credits;

    public EduCourseGroup() {
    }

    /**
     * Returns a new reference built from this entity by EduCourseGroupRef's factory.
     */
    @Override
    public EduCourseGroupRef toRef() {
        return EduCourseGroupRef.of(this);
    }
}
