/*
 * Describes a program that belongs to an institution department, has a program type and is bound
 * to one period. Its period-type field is marked as calculated, but nothing in this class sets it,
 * so it stays null unless code outside fills it. The class is concrete and declares no
 * WithEduPeriod methods itself, so the interface must be satisfied by Lombok-generated or
 * inherited methods.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.model.WithEduPeriod;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

@TypeScriptModel(value = "Edu")
@AppPersistentEntity(module = "Edu")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class EduProgram extends AppHomeEntity implements WithEduPeriod {
    @Summary
    private AppInstitutionDepartmentRef department;
    @Summary
    private EduProgramTypeRef programType;
    @Summary
    @UniqueNameDiscriminant
    private EduPeriodRef period;
    @CalculatedField
    private EduPeriodTypeRef periodType;

    /**
     * Returns a reference built from this program, the same type that EduProgramLevel stores in
     * its program field.
     */
    @Override
    public EduProgramRef toRef() {
        return EduProgramRef.of(this);
    }

}
