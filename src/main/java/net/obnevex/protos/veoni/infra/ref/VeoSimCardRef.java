package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;

@Generated
public class VeoSimCardRef extends AppEntityRef {

    protected VeoSimCardRef() {
        super();
    }

    public VeoSimCardRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSimCardRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSimCardRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoSimCard");
    }

    public VeoSimCardRef(VeoSimCard entity) {
        super(entity, "VeoSimCard");
    }

    public static VeoSimCardRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoSimCardRef(id);
    }

    public static VeoSimCardRef of(VeoSimCard entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSimCardRef(entity);
    }


}
