package net.obnevex.protos.itsm.projects.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListType;

@TypeScriptModel("ItsmProjects")
@Generated
public class ItsmTaskListTypeRef extends AppEntityRef {
    protected ItsmTaskListTypeRef() {
    }

    public ItsmTaskListTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public ItsmTaskListTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "ItsmTaskListType");
    }

    public ItsmTaskListTypeRef(ItsmTaskListType entity) {
        super(entity, "ItsmTaskListType");
    }

    public static ItsmTaskListTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new ItsmTaskListTypeRef(id);
    }

    public static ItsmTaskListTypeRef of(ItsmTaskListType entity) {
        if (entity == null) {
            return null;
        }
        return new ItsmTaskListTypeRef(entity);
    }
}
