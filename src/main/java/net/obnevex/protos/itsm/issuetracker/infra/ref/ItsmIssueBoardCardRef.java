package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoardCard;

@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueBoardCardRef extends AppEntityRef {
    protected ItsmIssueBoardCardRef() {
    }

    public ItsmIssueBoardCardRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueBoardCardRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueBoardCardRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueBoardCard");
    }

    public ItsmIssueBoardCardRef(ItsmIssueBoardCard entity) {
        super(entity, "ItsmIssueBoardCard");
    }


    public static ItsmIssueBoardCardRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueBoardCardRef(id);
    }

    public static ItsmIssueBoardCardRef of(ItsmIssueBoardCard entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueBoardCardRef(entity);
    }
}
