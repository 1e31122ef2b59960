package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;

@TypeScriptModel("Edu")
@Generated
public class EduProgramLevelRef extends AppEntityRef {

    protected EduProgramLevelRef() {
    }

    public EduProgramLevelRef(String id) {
        this(id, null, null, null, null);
    }

    public EduProgramLevelRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduProgramLevelRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduProgramLevel");
    }

    public EduProgramLevelRef(EduProgramLevel entity) {
        super(entity, "EduProgramLevel");
    }


    public static EduProgramLevelRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduProgramLevelRef(id);
    }

    public static EduProgramLevelRef of(EduProgramLevel entity) {
        return entity == null ? null : new EduProgramLevelRef(entity);
    }
}
