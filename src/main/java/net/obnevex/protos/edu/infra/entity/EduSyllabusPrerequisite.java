/*
 * Persistent link from a course plan to an optional competency, marked with the project's
 * unique-name annotation; equality includes the inherited fields.
 */
package net.obnevex.protos.edu.infra.entity;

import jakarta.annotation.Nullable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduSyllabusPrerequisiteRef;

@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class EduSyllabusPrerequisite extends AppHomeEntity {

    private EduCoursePlanRef module;
    /**
     * May be null, so a prerequisite can name only the course plan.
     */
    @Nullable
    private EduCompetencyRef competency;

    /**
     * A covariant override that returns the prerequisite's own reference type.
     */
    @Override
    public EduSyllabusPrerequisiteRef toRef() {
        return EduSyllabusPrerequisiteRef.of(this);
    }

}
