package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduProgram;

@TypeScriptModel("Edu")
@Generated
public class EduProgramRef extends AppEntityRef {

    protected EduProgramRef() {
    }

    public EduProgramRef(String id) {
        this(id, null, null, null, null);
    }

    public EduProgramRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduProgramRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduProgram");
    }

    public EduProgramRef(EduProgram entity) {
        super(entity, "EduProgram");
    }


    public static EduProgramRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduProgramRef(id);
    }

    public static EduProgramRef of(EduProgram entity) {
        return entity == null ? null : new EduProgramRef(entity);
    }
}
