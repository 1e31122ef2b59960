package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduProgramType;

@TypeScriptModel("Edu")
@Generated
public class EduProgramTypeRef extends AppEntityRef {

    protected EduProgramTypeRef() {
    }

    public EduProgramTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public EduProgramTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduProgramTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduProgramType");
    }

    public EduProgramTypeRef(EduProgramType entity) {
        super(entity, "EduProgramType");
    }


    public static EduProgramTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduProgramTypeRef(id);
    }

    public static EduProgramTypeRef of(EduProgramType entity) {
        return entity == null ? null : new EduProgramTypeRef(entity);
    }
}
