package net.obnevex.protos.itsm.projects.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProject;

@TypeScriptModel("ItsmProjects")
@Generated
public class ItsmProjectRef extends AppEntityRef {
    protected ItsmProjectRef() {
    }

    public ItsmProjectRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmProjectRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmProject");
    }

    public ItsmProjectRef(ItsmProject entity) {
        super(entity, "ItsmProject");
    }

    public static ItsmProjectRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmProjectRef(id);
    }

    public static ItsmProjectRef of(ItsmProject entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmProjectRef(entity);
    }
}
