package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueProgressStep;

@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueProgressStepRef extends AppEntityRef {
    protected ItsmIssueProgressStepRef() {
    }

    public ItsmIssueProgressStepRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueProgressStepRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueProgressStepRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueProgressStep");
    }

    public ItsmIssueProgressStepRef(ItsmIssueProgressStep entity) {
        super(entity, "ItsmIssueProgressStep");
    }


    public static ItsmIssueProgressStepRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueProgressStepRef(id);
    }

    public static ItsmIssueProgressStepRef of(ItsmIssueProgressStep entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueProgressStepRef(entity);
    }
}
