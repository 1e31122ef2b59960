/*
 * Env entity in the ItsmProjects module that adds no fields to AppTreeNameEntity; it only narrows
 * toRef.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmEnv extends AppTreeNameEntity {

    /**
     * Returns the covariant type, so callers get an ItsmEnvRef directly.
     */
    @Override
    public ItsmEnvRef toRef() {
        return ItsmEnvRef.of(this);
    }
}
