package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueSeverity;

@TypeScriptModel(value = "ItsmIssueTracker")
@Generated
public class ItsmIssueSeverityRef extends AppEntityRef {

    protected ItsmIssueSeverityRef() {
    }

    public ItsmIssueSeverityRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueSeverityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueSeverityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueSeverity");
    }

    public ItsmIssueSeverityRef(ItsmIssueSeverity entity) {
        super(entity, "ItsmIssueSeverity");
    }

    public static ItsmIssueSeverityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueSeverityRef(id);
    }

    public static ItsmIssueSeverityRef of(ItsmIssueSeverity entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueSeverityRef(entity);
    }

}
