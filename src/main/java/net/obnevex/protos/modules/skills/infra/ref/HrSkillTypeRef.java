package net.obnevex.protos.modules.skills.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;

@ForModule("Skills")
@Generated
@TypeScriptModel
public class HrSkillTypeRef extends AppEntityRef {

    protected HrSkillTypeRef() {
    }

    public HrSkillTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public HrSkillTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrSkillTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrSkillType");
    }

    public HrSkillTypeRef(HrSkillType entity) {
        super(entity, "HrSkillType");
    }

    public static HrSkillTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrSkillTypeRef(id);
    }

    public static HrSkillTypeRef of(HrSkillType entity) {
        if (entity == null) {
            return null;
        }
        return new HrSkillTypeRef(entity);
    }
}
