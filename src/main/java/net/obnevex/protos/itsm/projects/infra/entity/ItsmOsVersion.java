/*
 * Named version of an Os, linked back to it by ref; ItsmOsInfo pairs an Os ref with one of these.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsVersionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmOsVersion extends AppNameEntity {
    private ItsmOsRef os;

    /**
     * Narrows the return type to an ItsmOsVersionRef built from this entity.
     */
    @Override
    public ItsmOsVersionRef toRef() {
        return ItsmOsVersionRef.of(this);
    }
}
