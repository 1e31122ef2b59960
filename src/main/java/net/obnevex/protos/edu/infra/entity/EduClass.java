/*
 * Persistent class entity that sits in a tree through AppTreeHomeEntity and ties together a
 * program, a class type, a period and a department. Lombok generates its accessors and its
 * equality, and toRef turns it into an EduClassRef.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.edu.infra.model.WithEduPeriod;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduClassTypeRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@UIPath("Education/StudyPlan")
@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class EduClass extends AppTreeHomeEntity implements WithEduPeriod {
    /**
     * The program is the discriminant for the class-level unique-name annotation, so two classes
     * with the same name can be told apart by their program.
     */
    @UniqueNameDiscriminant
    private EduProgramRef program;
    private EduClassTypeRef classType;
    /**
     * Period and department are both flagged as calculated fields, and this class sets neither one
     * apart from the setters that Lombok generates.
     */
    @CalculatedField
    @Summary
    private EduPeriodRef period;
    @CalculatedField
    @Summary
    private AppInstitutionDepartmentRef department;

    public EduClass() {
    }

    /**
     * Hands this entity to EduClassRef.of, which gives callers a reference instead of the full
     * tree entity.
     */
    @Override
    public EduClassRef toRef() {
        return EduClassRef.of(this);
    }


}
