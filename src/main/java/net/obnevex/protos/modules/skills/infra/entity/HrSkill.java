/*
 * A persistent skill entity tagged for the TypeScript model and marked as having a unique name. It
 * also carries its own permissions info. A skill holds a skill-type reference, its scored skills,
 * references to child skills and a style string. Lombok's equality includes the superclass fields.
 */
package net.obnevex.protos.modules.skills.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.decorator.WithPermissions;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.modules.skills.infra.HrSkillsModuleId;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = HrSkillsModuleId.NAME)
@TypeScriptModel(HrSkillsModuleId.NAME)
@UniqueName
public class HrSkill extends AppEntity implements WithPermissions {

    /**
     * Tagged as a parameter of the unique-name annotation on the class.
     */
    @UniqueNameParam
    private HrSkillTypeRef skillType;
    private List<HrScoredSkill> scoredSkills;
    /**
     * Children are held as references, not as full entities.
     */
    private List<HrSkillRef> children;

    private String style;

    private AppPermissionsInfo permissions;

    /**
     * Wraps this entity in an HrSkillRef, the form used for the children list.
     */
    @Override
    public HrSkillRef toRef() {
        return new HrSkillRef(this);
    }
}
