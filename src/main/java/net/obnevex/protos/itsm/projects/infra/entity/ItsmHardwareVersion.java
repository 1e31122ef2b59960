/*
 * Named version of a hardware item, linked back to it by ref; ItsmHardwareInfo pairs a hardware
 * ref with one of these.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmHardwareVersion extends AppNameEntity {
    private ItsmHardwareRef hardware;

    /**
     * Narrows the return type to an ItsmHardwareVersionRef built from this entity.
     */
    @Override
    public ItsmHardwareVersionRef toRef() {
        return ItsmHardwareVersionRef.of(this);
    }
}
