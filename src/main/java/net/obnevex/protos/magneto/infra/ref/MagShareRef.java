package net.obnevex.protos.magneto.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.magneto.infra.entity.MagShare;

@TypeScriptModel("Magneto")
@Generated
public class MagShareRef extends AppEntityRef {
    protected MagShareRef() {
    }

    public MagShareRef(String id) {
        this(id, null);
    }

    public MagShareRef(String id, String name) {
        super(id, name, MagShare.class.getSimpleName());
    }

    public MagShareRef(MagShare entity) {
        super(entity, MagShare.class.getSimpleName());
    }

    public static MagShareRef of(String id) {
        return NBlankable.isBlank(id) ? null : new MagShareRef(id);
    }

    public static MagShareRef of(MagShare entity) {
        return entity == null ? null : new MagShareRef(entity);
    }
}
