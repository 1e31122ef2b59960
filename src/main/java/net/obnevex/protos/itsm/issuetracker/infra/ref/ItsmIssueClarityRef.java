package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueClarity;

@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueClarityRef extends AppEntityRef {
    protected ItsmIssueClarityRef() {
    }

    public ItsmIssueClarityRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueClarityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueClarityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueClarity");
    }

    public ItsmIssueClarityRef(ItsmIssueClarity entity) {
        super(entity, "ItsmIssueClarity");
    }


    public static ItsmIssueClarityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueClarityRef(id);
    }

    public static ItsmIssueClarityRef of(ItsmIssueClarity entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueClarityRef(entity);
    }
}
