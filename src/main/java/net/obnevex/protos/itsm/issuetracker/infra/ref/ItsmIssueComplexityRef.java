package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueComplexity;

@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueComplexityRef extends AppEntityRef {
    protected ItsmIssueComplexityRef() {
    }

    public ItsmIssueComplexityRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueComplexityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueComplexityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueComplexity");
    }

    public ItsmIssueComplexityRef(ItsmIssueComplexity entity) {
        super(entity, "ItsmIssueComplexity");
    }


    public static ItsmIssueComplexityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueComplexityRef(id);
    }

    public static ItsmIssueComplexityRef of(ItsmIssueComplexity entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueComplexityRef(entity);
    }
}
