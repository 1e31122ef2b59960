/*
 * A persistent experience record with start and end instants, a main task, identity and
 * institution references, and the skills scored on it, all tagged for the TypeScript model under
 * the module name. Lombok generates the accessors, and its equals and hashCode include the
 * superclass fields. The weighted skill list is marked not stored, so it lives only on the
 * in-memory object.
 */
package net.obnevex.protos.modules.skills.infra.entity;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.NotStoredInDB;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.modules.skills.infra.HrSkillsModuleId;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.infra.model.HrWeightedSkill;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = HrSkillsModuleId.NAME)
@TypeScriptModel(HrSkillsModuleId.NAME)
public class HrExperience extends AppHomeEntity {

    /**
     * Both dates are kept as Instant but tagged to be handled as local dates.
     */
    @InstantAsLocalDate
    private Instant startDate;
    @InstantAsLocalDate
    private Instant endDate;
    private String mainTask;
    private AppIdentityRef identity;
    private AppInstitutionRef institution;
    private List<HrScoredSkill> scoredSkills;
    @NotStoredInDB
    private List<HrWeightedSkill> weightedSkills;

    /**
     * Builds a reference from this entity, so callers get an HrExperienceRef.
     */
    @Override
    public HrExperienceRef toRef() {
        return new HrExperienceRef(this);
    }

}
