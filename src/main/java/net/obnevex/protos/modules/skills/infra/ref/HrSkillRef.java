package net.obnevex.protos.modules.skills.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;

@ForModule("Skills")
@Generated
@TypeScriptModel
public class HrSkillRef extends AppEntityRef {

    protected HrSkillRef() {
    }

    public HrSkillRef(String id) {
        this(id, null, null, null, null);
    }

    public HrSkillRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrSkillRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrSkill");
    }

    public HrSkillRef(HrSkill entity) {
        super(entity, "HrSkill");
    }

    public static HrSkillRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrSkillRef(id);
    }

    public static HrSkillRef of(HrSkill entity) {
        if (entity == null) {
            return null;
        }
        return new HrSkillRef(entity);
    }
}
