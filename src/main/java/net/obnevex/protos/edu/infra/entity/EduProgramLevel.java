/*
 * Models one numbered level of an EduProgram and groups the classes and course groups that belong
 * to it. Only the program link and the level are plain inputs. Program type, department and period
 * are marked as calculated, and nothing here derives them, so they remain null until set from
 * outside. Lombok equality with callSuper compares every field, including both sets.
 */
package net.obnevex.protos.edu.infra.entity;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.model.WithEduPeriod;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@AppPersistentEntity(module = "Edu")
@TypeScriptModel(value = "Edu")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class EduProgramLevel extends AppHomeEntity implements WithEduPeriod {
    @Summary
    @UniqueNameDiscriminant
    private EduProgramRef program;
    @CalculatedField
    @QueryField
    private EduProgramTypeRef programType;
    /**
     * A primitive, so an unset level reads as 0 rather than null.
     */
    private int level;
    /**
     * Both sets start as null, not empty, so code that iterates them must check for null first.
     */
    private Set<EduClassRef> classes;
    private Set<EduCourseGroupRef> courseGroups;
    @Summary
    @CalculatedField
    @QueryField
    private AppInstitutionDepartmentRef department;
    @Summary
    @CalculatedField
    @QueryField
    private EduPeriodRef period;

    @Override
    public EduProgramLevelRef toRef() {
        return EduProgramLevelRef.of(this);
    }

}
