package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoard;

@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueBoardRef extends AppEntityRef {
    protected ItsmIssueBoardRef() {
    }

    public ItsmIssueBoardRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueBoardRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueBoardRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueBoard");
    }

    public ItsmIssueBoardRef(ItsmIssueBoard entity) {
        super(entity, "ItsmIssueBoard");
    }


    public static ItsmIssueBoardRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueBoardRef(id);
    }

    public static ItsmIssueBoardRef of(ItsmIssueBoard entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueBoardRef(entity);
    }
}
