/*
 * Task list type entity with no fields beyond AppTreeNameEntity; the class only narrows toRef.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeNameEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmTaskListType extends AppTreeNameEntity {

    /**
     * Returns an ItsmTaskListTypeRef built from this entity, so callers need no cast.
     */
    @Override
    public ItsmTaskListTypeRef toRef() {
        return ItsmTaskListTypeRef.of(this);
    }
}
