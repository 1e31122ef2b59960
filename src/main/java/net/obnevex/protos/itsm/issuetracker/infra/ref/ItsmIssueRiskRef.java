package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueRisk;

@TypeScriptModel(value = "ItsmIssueTracker")
@Generated
public class ItsmIssueRiskRef extends AppEntityRef {

    protected ItsmIssueRiskRef() {
    }

    public ItsmIssueRiskRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueRiskRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueRiskRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueRisk");
    }

    public ItsmIssueRiskRef(ItsmIssueRisk entity) {
        super(entity, "ItsmIssueRisk");
    }

    public static ItsmIssueRiskRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueRiskRef(id);
    }

    public static ItsmIssueRiskRef of(ItsmIssueRisk entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueRiskRef(entity);
    }

}
