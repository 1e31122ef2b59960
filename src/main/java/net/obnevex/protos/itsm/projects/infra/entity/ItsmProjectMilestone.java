/*
 * Milestone entity on the AppTreeHomeEntity base, owned by a project through a ref and carrying a
 * lifecycle state.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.core.infra.model.info.SimpleItemLifecycleType;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmProjectMilestone extends AppTreeHomeEntity {
    /**
     * ItsmProject.activeMilestone points the other way; the two are separate fields.
     */
    private ItsmProjectRef project;
    /**
     * Enum value that stays null until set, since it is an object field.
     */
    private SimpleItemLifecycleType lifecycle;

    @Override
    public ItsmProjectMilestoneRef toRef() {
        return ItsmProjectMilestoneRef.of(this);
    }
}
