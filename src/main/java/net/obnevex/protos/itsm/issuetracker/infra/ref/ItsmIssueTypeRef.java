package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueType;

@TypeScriptModel(value = "ItsmIssueTracker")
@Generated
public class ItsmIssueTypeRef extends AppEntityRef {

    protected ItsmIssueTypeRef() {
    }

    public ItsmIssueTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueType");
    }

    public ItsmIssueTypeRef(ItsmIssueType entity) {
        super(entity, "ItsmIssueType");
    }

    public static ItsmIssueTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueTypeRef(id);
    }

    public static ItsmIssueTypeRef of(ItsmIssueType entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueTypeRef(entity);
    }

}
