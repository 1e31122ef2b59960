/*
 * Phase entity with no fields beyond AppEntity; ItsmProject refers to one through its phase field.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmProjectPhase extends AppEntity {

    /**
     * Narrows the return type to an ItsmProjectPhaseRef built from this entity.
     */
    @Override
    public ItsmProjectPhaseRef toRef() {
        return ItsmProjectPhaseRef.of(this);
    }
}
