package net.obnevex.protos.accounting.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.accounting.infra.entity.AccTransaction;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
public class AccTransactionRef extends AppEntityRef {

    protected AccTransactionRef() {
    }

    public AccTransactionRef(String id) {
        this(id, null, null, null, null);
    }

    public AccTransactionRef(String id, String name) {
        this(id, name, null, null, null);
    }


    public AccTransactionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AccTransaction");
    }

    public AccTransactionRef(AccTransaction entity) {
        super(entity, "AccTransaction");
    }

    public static AccTransactionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AccTransactionRef(id);
    }

    public static AccTransactionRef of(AccTransaction entity) {
        return entity == null ? null : new AccTransactionRef(entity);
    }
}
