package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCoreMember;

@TypeScriptModel("Edu")
@Generated
public class EduPedagogicalCoreMemberRef extends AppEntityRef {

    protected EduPedagogicalCoreMemberRef() {
    }

    public EduPedagogicalCoreMemberRef(String id) {
        this(id, null, null, null, null);
    }

    public EduPedagogicalCoreMemberRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduPedagogicalCoreMemberRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduPedagogicalCoreMember");
    }

    public EduPedagogicalCoreMemberRef(EduPedagogicalCoreMember entity) {
        super(entity, "EduPedagogicalCoreMember");
    }


    public static EduPedagogicalCoreMemberRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduPedagogicalCoreMemberRef(id);
    }

    public static EduPedagogicalCoreMemberRef of(EduPedagogicalCoreMember entity) {
        return entity == null ? null : new EduPedagogicalCoreMemberRef(entity);
    }
}
