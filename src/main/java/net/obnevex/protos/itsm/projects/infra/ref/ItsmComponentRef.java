package net.obnevex.protos.itsm.projects.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponent;

@TypeScriptModel("ItsmProjects")
@Generated
public class ItsmComponentRef extends AppEntityRef {
    protected ItsmComponentRef() {
    }

    public ItsmComponentRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmComponentRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmComponent");
    }

    public ItsmComponentRef(ItsmComponent entity) {
        super(entity, "ItsmComponent");
    }

    public static ItsmComponentRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmComponentRef(id);
    }

    public static ItsmComponentRef of(ItsmComponent entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmComponentRef(entity);
    }
}
