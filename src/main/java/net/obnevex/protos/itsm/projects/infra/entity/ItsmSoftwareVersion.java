/*
 * Version of a software item, linked back to it by ref; unlike the other version entities here, it
 * extends AppHomeEntity rather than AppNameEntity.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareVersionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmSoftwareVersion extends AppHomeEntity {
    private ItsmSoftwareRef software;

    /**
     * Narrows the return type to an ItsmSoftwareVersionRef built from this entity.
     */
    @Override
    public ItsmSoftwareVersionRef toRef() {
        return ItsmSoftwareVersionRef.of(this);
    }
}
