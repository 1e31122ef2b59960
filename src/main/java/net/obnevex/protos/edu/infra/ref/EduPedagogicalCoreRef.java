package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCore;

@TypeScriptModel("Edu")
@Generated
public class EduPedagogicalCoreRef extends AppEntityRef {

    protected EduPedagogicalCoreRef() {
    }

    public EduPedagogicalCoreRef(String id) {
        this(id, null, null, null, null);
    }

    public EduPedagogicalCoreRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduPedagogicalCoreRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduPedagogicalCore");
    }

    public EduPedagogicalCoreRef(EduPedagogicalCore entity) {
        super(entity, "EduPedagogicalCore");
    }


    public static EduPedagogicalCoreRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduPedagogicalCoreRef(id);
    }

    public static EduPedagogicalCoreRef of(EduPedagogicalCore entity) {
        return entity == null ? null : new EduPedagogicalCoreRef(entity);
    }
}
