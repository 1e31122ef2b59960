/*
 * Links a course plan and a competency by reference on top of AppHomeEntity; toRef yields the
 * outcome's own reference type.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduOutcomeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@UniqueName
public class EduOutcome extends AppHomeEntity {

    public EduCoursePlanRef module;
    public EduCompetencyRef competency;
    @Override
    public EduOutcomeRef toRef() {
        return EduOutcomeRef.of(this);
    }
}
