package net.obnevex.protos.itsm.projects.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMilestone;

@TypeScriptModel("ItsmProjects")
@Generated
public class ItsmProjectMilestoneRef extends AppEntityRef {
    protected ItsmProjectMilestoneRef() {
    }

    public ItsmProjectMilestoneRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmProjectMilestoneRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmProjectMilestone");
    }

    public ItsmProjectMilestoneRef(ItsmProjectMilestone entity) {
        super(entity, "ItsmProjectMilestone");
    }

    public static ItsmProjectMilestoneRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmProjectMilestoneRef(id);
    }

    public static ItsmProjectMilestoneRef of(ItsmProjectMilestone entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmProjectMilestoneRef(entity);
    }
}
