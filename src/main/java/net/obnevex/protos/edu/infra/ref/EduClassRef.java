package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduClass;

@TypeScriptModel("Edu")
@Generated
public class EduClassRef extends AppEntityRef {
    protected EduClassRef() {
    }

    public EduClassRef(String id) {
        this(id,null,null,null,null);
    }

    public EduClassRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduClassRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduClass");
    }

    public EduClassRef(EduClass entity) {
        super(entity, "EduClass");
    }

    public static EduClassRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduClassRef(id);
    }

    public static EduClassRef of(EduClass entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduClassRef(entity);
        }
    }

}
