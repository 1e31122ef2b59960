/*
 * Named version of a component, linked back to it by ref; ItsmComponentInfo pairs a component ref
 * with one of these.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmComponentVersion extends AppNameEntity {
    private ItsmComponentRef component;

    /**
     * Narrows the return type, so callers get an ItsmComponentVersionRef without a cast.
     */
    @Override
    public ItsmComponentVersionRef toRef() {
        return ItsmComponentVersionRef.of(this);
    }
}
