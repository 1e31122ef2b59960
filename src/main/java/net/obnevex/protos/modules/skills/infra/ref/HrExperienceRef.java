package net.obnevex.protos.modules.skills.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;

@ForModule("Skills")
@Generated
@TypeScriptModel
public class HrExperienceRef extends AppEntityRef {

    protected HrExperienceRef() {
    }

    public HrExperienceRef(String id) {
        this(id, null, null, null, null);
    }

    public HrExperienceRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrExperienceRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrExperience");
    }

    public HrExperienceRef(HrExperience entity) {
        super(entity, "HrExperience");
    }

    public static HrExperienceRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrExperienceRef(id);
    }

    public static HrExperienceRef of(HrExperience entity) {
        if (entity == null) {
            return null;
        }
        return new HrExperienceRef(entity);
    }
}
