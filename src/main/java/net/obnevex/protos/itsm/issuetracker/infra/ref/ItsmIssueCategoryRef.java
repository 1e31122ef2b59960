package net.obnevex.protos.itsm.issuetracker.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueCategory;

@TypeScriptModel("ItsmIssueTracker")
@Generated
public class ItsmIssueCategoryRef extends AppEntityRef {
    protected ItsmIssueCategoryRef() {
    }

    public ItsmIssueCategoryRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmIssueCategoryRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public ItsmIssueCategoryRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmIssueCategory");
    }

    public ItsmIssueCategoryRef(ItsmIssueCategory entity) {
        super(entity, "ItsmIssueCategory");
    }


    public static ItsmIssueCategoryRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmIssueCategoryRef(id);
    }

    public static ItsmIssueCategoryRef of(ItsmIssueCategory entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmIssueCategoryRef(entity);
    }
}
