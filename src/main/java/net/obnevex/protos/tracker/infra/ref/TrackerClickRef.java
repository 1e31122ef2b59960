package net.obnevex.protos.tracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.tracker.infra.TrackerModuleId;
import net.obnevex.protos.tracker.infra.entity.TrackerClick;

@TypeScriptModel(TrackerModuleId.NAME)
@Generated
public class TrackerClickRef extends AppEntityRef {


    protected TrackerClickRef() {
    }

    public TrackerClickRef(String id) {
        this(id, null, null, null);
    }

    public TrackerClickRef(String id, String name) {
        this(id, name, null, null);
    }

    public TrackerClickRef(String id, String name, String shortName, String longName) {
        super(id, name, shortName, longName);
    }

    public TrackerClickRef(TrackerClick entity) {
        super(entity);
    }

    public static TrackerClickRef of(String id) {
        return NBlankable.isBlank(id) ? null : new TrackerClickRef(id);
    }

    public static TrackerClickRef of(TrackerClick entity) {
        return entity == null ? null : new TrackerClickRef(entity);
    }
}
