package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModel;

@Generated
public class VeoTrackerBoxModelRef extends AppEntityRef {

    protected VeoTrackerBoxModelRef() {
        super();
    }

    public VeoTrackerBoxModelRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoTrackerBoxModelRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoTrackerBoxModelRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoTrackerBoxModel");
    }

    public VeoTrackerBoxModelRef(VeoTrackerBoxModel entity) {
        super(entity, "VeoTrackerBoxModel");
    }

    public static VeoTrackerBoxModelRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoTrackerBoxModelRef(id);
    }

    public static VeoTrackerBoxModelRef of(VeoTrackerBoxModel entity) {
        if (entity == null) {
            return null;
        }
        return new VeoTrackerBoxModelRef(entity);
    }


}
