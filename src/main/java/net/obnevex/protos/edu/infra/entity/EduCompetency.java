/*
 * A persistent Edu entity that links a competency to a level and a category by reference. Lombok
 * generates accessors, and its equality also includes AppEntity's fields.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.edu.infra.ref.EduCompetencyCategoryRef;
import net.obnevex.protos.edu.infra.ref.EduCompetencyLevelRef;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;

@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCompetency extends AppEntity {
    private EduCompetencyLevelRef level;
    /**
     * Despite its name, this holds a competency category reference, not an enum value.
     */
    private EduCompetencyCategoryRef type;

    public EduCompetency() {
    }

    @Override
    public EduCompetencyRef toRef() {
        return EduCompetencyRef.of(this);
    }
}
