/*
 * Project entity on the AppTreeHomeEntity base, holding contact and addressee parties, an active
 * milestone, permissions, a phase, a start and end instant, and two numeric values.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmProject extends AppTreeHomeEntity {
    private AppInstitutionRef contactInstitution;
    private AppIdentityRef contactIdentity;
    private AppInstitutionRef addresseeInstitution;
    private AppIdentityRef addresseeIdentity;
    /**
     * Separate from the project ref that each milestone holds, so the two directions are set
     * independently.
     */
    private ItsmProjectMilestoneRef activeMilestone;
    private AppPermissionsInfo permissions;
    private ItsmProjectPhaseRef phase;
    private Instant startDate;
    private Instant endDate;
    /**
     * A primitive, so it starts at 0.0 and can never be null, unlike the ref fields.
     */
    private double progress;
    /**
     * Also a primitive, starting at 0 on a new instance.
     */
    private long issuesSequenceValue;

    @Override
    public ItsmProjectRef toRef() {
        return ItsmProjectRef.of(this);
    }
}
