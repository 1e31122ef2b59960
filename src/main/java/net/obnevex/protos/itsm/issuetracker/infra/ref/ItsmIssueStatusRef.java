package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueStatus;

@TypeScriptModel(value = "ItsmIssueTracker")
@Generated
public class ItsmIssueStatusRef extends AppEntityRef {

    protected ItsmIssueStatusRef() {
    }

    public ItsmIssueStatusRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueStatusRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueStatusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueStatus");
    }

    public ItsmIssueStatusRef(ItsmIssueStatus entity) {
        super(entity, "ItsmIssueStatus");
    }

    public static ItsmIssueStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueStatusRef(id);
    }

    public static ItsmIssueStatusRef of(ItsmIssueStatus entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueStatusRef(entity);
    }

}
