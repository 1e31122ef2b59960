package net.obnevex.protos.accounting.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.accounting.infra.entity.AccAccount;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
public class AccAccountRef extends AppEntityRef {

    protected AccAccountRef() {
    }

    public AccAccountRef(String id) {
        this(id, null, null, null, null);
    }

    public AccAccountRef(String id, String name) {
        this(id, name, null, null, null);
    }


    public AccAccountRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AccAccount");
    }

    public AccAccountRef(AccAccount entity) {
        super(entity, "AccAccount");
    }

    public static AccAccountRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AccAccountRef(id);
    }

    public static AccAccountRef of(AccAccount entity) {
        return entity == null ? null : new AccAccountRef(entity);
    }
}
