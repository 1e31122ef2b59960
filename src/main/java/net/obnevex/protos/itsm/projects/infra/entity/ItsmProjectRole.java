/*
 * Role entity with no fields beyond AppEntity; ItsmProjectMember refers to one through its role
 * field.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmProjectRole extends AppEntity {

    /**
     * Narrows the return type to an ItsmProjectRoleRef built from this entity.
     */
    @Override
    public ItsmProjectRoleRef toRef() {
        return ItsmProjectRoleRef.of(this);
    }
}
