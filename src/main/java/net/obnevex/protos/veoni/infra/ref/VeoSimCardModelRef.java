package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModel;

@Generated
public class VeoSimCardModelRef extends AppEntityRef {

    protected VeoSimCardModelRef() {
        super();
    }

    public VeoSimCardModelRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSimCardModelRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSimCardModelRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoSimCardModel");
    }

    public VeoSimCardModelRef(VeoSimCardModel entity) {
        super(entity, "VeoSimCardModel");
    }

    public static VeoSimCardModelRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoSimCardModelRef(id);
    }

    public static VeoSimCardModelRef of(VeoSimCardModel entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSimCardModelRef(entity);
    }


}
