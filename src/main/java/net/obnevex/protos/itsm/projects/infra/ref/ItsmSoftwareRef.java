package net.obnevex.protos.itsm.projects.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftware;

@TypeScriptModel("ItsmProjects")
@Generated
public class ItsmSoftwareRef extends AppEntityRef {
    protected ItsmSoftwareRef() {
    }

    public ItsmSoftwareRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmSoftwareRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmSoftware");
    }

    public ItsmSoftwareRef(ItsmSoftware entity) {
        super(entity, "ItsmSoftware");
    }

    public static ItsmSoftwareRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmSoftwareRef(id);
    }

    public static ItsmSoftwareRef of(ItsmSoftware entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmSoftwareRef(entity);
    }
}
