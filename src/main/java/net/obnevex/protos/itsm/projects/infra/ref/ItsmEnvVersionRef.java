package net.obnevex.protos.itsm.projects.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion;

@TypeScriptModel("ItsmProjects")
@Generated
public class ItsmEnvVersionRef extends AppEntityRef {
    protected ItsmEnvVersionRef() {
    }

    public ItsmEnvVersionRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmEnvVersionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmEnvVersion");
    }

    public ItsmEnvVersionRef(ItsmEnvVersion entity) {
        super(entity, "ItsmEnvVersion");
    }

    public static ItsmEnvVersionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmEnvVersionRef(id);
    }

    public static ItsmEnvVersionRef of(ItsmEnvVersion entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmEnvVersionRef(entity);
    }
}
