/*
 * Task list status entity with one enum field, mirrored by JpaItsmTaskListStatus and
 * MongoItsmTaskListStatus.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.itsm.projects.infra.model.ItsmTaskListStatusType;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListStatusRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmTaskListStatus extends AppEntity {
    /**
     * Stored by ordinal under JPA's default and by constant name under Spring Data MongoDB's
     * default, so both reordering and renaming the constants matter.
     */
    private ItsmTaskListStatusType type;

    @Override
    public ItsmTaskListStatusRef toRef() {
        return ItsmTaskListStatusRef.of(this);
    }
}
