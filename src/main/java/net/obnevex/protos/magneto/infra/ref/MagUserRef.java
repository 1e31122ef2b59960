package net.obnevex.protos.magneto.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.magneto.infra.entity.MagUser;

@TypeScriptModel("Magneto")
@Generated
public class MagUserRef extends AppEntityRef {
    protected MagUserRef() {
    }

    public MagUserRef(String id) {
        this(id, null);
    }

    public MagUserRef(String id, String name) {
        super(id, name, MagUser.class.getSimpleName());
    }

    public MagUserRef(MagUser entity) {
        super(entity, MagUser.class.getSimpleName());
    }

    public static MagUserRef of(String id) {
        return NBlankable.isBlank(id) ? null : new MagUserRef(id);
    }

    public static MagUserRef of(MagUser entity) {
        return entity == null ? null : new MagUserRef(entity);
    }
}
