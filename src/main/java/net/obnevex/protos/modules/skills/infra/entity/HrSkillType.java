/*
 * A skill type entity with no fields beyond its name-bearing superclass, tagged for persistence
 * and the TypeScript model and marked unique by name.
 */
package net.obnevex.protos.modules.skills.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.modules.skills.infra.HrSkillsModuleId;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = HrSkillsModuleId.NAME)
@TypeScriptModel(HrSkillsModuleId.NAME)
@UniqueName
public class HrSkillType extends AppNameEntity {

    /**
     * Wraps this entity in an HrSkillTypeRef, the type HrSkill holds in skillType.
     */
    @Override
    public HrSkillTypeRef toRef() {
        return new HrSkillTypeRef(this);
    }
}
