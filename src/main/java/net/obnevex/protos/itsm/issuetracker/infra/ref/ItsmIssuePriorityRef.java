package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssuePriority;

@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssuePriorityRef extends AppEntityRef {
    protected ItsmIssuePriorityRef() {
    }

    public ItsmIssuePriorityRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssuePriorityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssuePriorityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssuePriority");
    }

    public ItsmIssuePriorityRef(ItsmIssuePriority entity) {
        super(entity, "ItsmIssuePriority");
    }


    public static ItsmIssuePriorityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssuePriorityRef(id);
    }

    public static ItsmIssuePriorityRef of(ItsmIssuePriority entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssuePriorityRef(entity);
    }
}
