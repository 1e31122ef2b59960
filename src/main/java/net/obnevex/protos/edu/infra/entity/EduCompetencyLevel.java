/*
 * Persistent competency-level entity with a numeric rank, which converts itself to an
 * EduCompetencyLevelRef.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCompetencyLevelRef;

@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class EduCompetencyLevel extends AppHomeEntity {
    /**
     * Public field that Lombok also wraps with accessors; it defaults to 0, and nothing here
     * checks its range or uniqueness.
     */
    public int rank;

    public EduCompetencyLevel() {
    }

    @Override
    public EduCompetencyLevelRef toRef() {
        return EduCompetencyLevelRef.of(this);
    }

}
