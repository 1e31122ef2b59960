package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;

@TypeScriptModel(value = "ItsmIssueTracker")
@Generated
public class ItsmIssueRef extends AppEntityRef {

    protected ItsmIssueRef() {
    }

    public ItsmIssueRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssue");
    }

    public ItsmIssueRef(ItsmIssue entity) {
        super(entity, "ItsmIssue");
    }

    public static ItsmIssueRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueRef(id);
    }

    public static ItsmIssueRef of(ItsmIssue entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueRef(entity);
    }

}
