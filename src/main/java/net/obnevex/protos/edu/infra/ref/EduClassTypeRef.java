package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduClassType;

@TypeScriptModel("Edu")
@Generated
public class EduClassTypeRef extends AppEntityRef {
    protected EduClassTypeRef() {
    }

    public EduClassTypeRef(String id) {
        this(id,null,null,null,null);
    }

    public EduClassTypeRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduClassTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduClassType");
    }

    public EduClassTypeRef(EduClassType entity) {
        super(entity, "EduClassType");
    }

    public static EduClassTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduClassTypeRef(id);
    }

    public static EduClassTypeRef of(EduClassType entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduClassTypeRef(entity);
        }
    }

}
