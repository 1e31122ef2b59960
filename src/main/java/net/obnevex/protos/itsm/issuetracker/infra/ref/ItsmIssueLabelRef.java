package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueLabel;

@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueLabelRef extends AppEntityRef {
    protected ItsmIssueLabelRef() {
    }

    public ItsmIssueLabelRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueLabelRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueLabelRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueLabel");
    }

    public ItsmIssueLabelRef(ItsmIssueLabel entity) {
        super(entity, "ItsmIssueLabel");
    }


    public static ItsmIssueLabelRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueLabelRef(id);
    }

    public static ItsmIssueLabelRef of(ItsmIssueLabel entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueLabelRef(entity);
    }
}
