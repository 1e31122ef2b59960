package net.obnevex.protos.modules.products.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;

@TypeScriptModel("Products")
@Generated
public class InvrProductTypeRef extends AppEntityRef {

    protected InvrProductTypeRef() {
    }

    public InvrProductTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrProductTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrProductTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrProductType");
    }

    public InvrProductTypeRef(InvrProductType entity) {
        super(entity, "InvrProductType");
    }

    public static InvrProductTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrProductTypeRef(id);
    }

    public static InvrProductTypeRef of(InvrProductType entity) {
        return entity == null ? null : new InvrProductTypeRef(entity);
    }

}
