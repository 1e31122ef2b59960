package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueKind;

@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueKindRef extends AppEntityRef {
    protected ItsmIssueKindRef() {
    }

    public ItsmIssueKindRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueKindRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueKindRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueKind");
    }

    public ItsmIssueKindRef(ItsmIssueKind entity) {
        super(entity, "ItsmIssueKind");
    }


    public static ItsmIssueKindRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueKindRef(id);
    }

    public static ItsmIssueKindRef of(ItsmIssueKind entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueKindRef(entity);
    }
}
