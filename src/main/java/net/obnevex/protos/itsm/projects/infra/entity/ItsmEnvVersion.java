/*
 * Named version of an Env, linked back to it by ref; ItsmEnvInfo pairs an Env ref with one of
 * these.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvVersionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmEnvVersion extends AppNameEntity {
    private ItsmEnvRef env;

    /**
     * Narrows the return type to an ItsmEnvVersionRef built from this entity.
     */
    @Override
    public ItsmEnvVersionRef toRef() {
        return ItsmEnvVersionRef.of(this);
    }
}
