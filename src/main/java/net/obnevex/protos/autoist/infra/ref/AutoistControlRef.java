package net.obnevex.protos.autoist.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.autoist.infra.entity.AutoistControl;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
public class AutoistControlRef extends AppEntityRef {

    protected AutoistControlRef() {
    }

    public AutoistControlRef(String id) {
        this(id, null,null,null,null);
    }
    public AutoistControlRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public AutoistControlRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AutoistControl");
    }

    public AutoistControlRef(AutoistControl entity) {
        super(entity, "AutoistControl");
    }

    public static AutoistControlRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AutoistControlRef(id);
    }

    public static AutoistControlRef of(AutoistControl entity) {
        if (entity == null) {
            return null;
        }
        return new AutoistControlRef(entity);
    }
}
