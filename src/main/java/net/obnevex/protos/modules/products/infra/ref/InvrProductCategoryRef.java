package net.obnevex.protos.modules.products.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.products.infra.entity.InvrProductCategory;

@TypeScriptModel("Products")
@Generated
public class InvrProductCategoryRef extends AppEntityRef {

    protected InvrProductCategoryRef() {
    }

    public InvrProductCategoryRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrProductCategoryRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrProductCategoryRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrProductCategory");
    }

    public InvrProductCategoryRef(InvrProductCategory entity) {
        super(entity, "InvrProductCategory");
    }

    public static InvrProductCategoryRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrProductCategoryRef(id);
    }

    public static InvrProductCategoryRef of(InvrProductCategory entity) {
        return entity == null ? null : new InvrProductCategoryRef(entity);
    }

}
