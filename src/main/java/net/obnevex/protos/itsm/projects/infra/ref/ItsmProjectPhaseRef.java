package net.obnevex.protos.itsm.projects.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectPhase;

@TypeScriptModel("ItsmProjects")
@Generated
public class ItsmProjectPhaseRef extends AppEntityRef {
    protected ItsmProjectPhaseRef() {
    }

    public ItsmProjectPhaseRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmProjectPhaseRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmProjectPhase");
    }

    public ItsmProjectPhaseRef(ItsmProjectPhase entity) {
        super(entity, "ItsmProjectPhase");
    }

    public static ItsmProjectPhaseRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmProjectPhaseRef(id);
    }

    public static ItsmProjectPhaseRef of(ItsmProjectPhase entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmProjectPhaseRef(entity);
    }
}
