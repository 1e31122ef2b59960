package net.obnevex.protos.modules.products.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;

@TypeScriptModel("Products")
@Generated
public class InvrProductRef extends AppEntityRef {

    protected InvrProductRef() {
    }

    public InvrProductRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrProductRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrProductRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrProduct");
    }

    public InvrProductRef(InvrProduct entity) {
        super(entity, "InvrProduct");
    }

    public static InvrProductRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrProductRef(id);
    }

    public static InvrProductRef of(InvrProduct entity) {
        return entity == null ? null : new InvrProductRef(entity);
    }

}
