package net.obnevex.protos.itsm.projects.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember;

@TypeScriptModel("ItsmProjects")
@Generated
public class ItsmProjectMemberRef extends AppEntityRef {
    protected ItsmProjectMemberRef() {
    }

    public ItsmProjectMemberRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmProjectMemberRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmProjectMember");
    }

    public ItsmProjectMemberRef(ItsmProjectMember entity) {
        super(entity, "ItsmProjectMember");
    }

    public static ItsmProjectMemberRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmProjectMemberRef(id);
    }

    public static ItsmProjectMemberRef of(ItsmProjectMember entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmProjectMemberRef(entity);
    }
}
