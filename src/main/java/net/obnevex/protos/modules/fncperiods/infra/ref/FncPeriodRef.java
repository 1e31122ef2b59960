package net.obnevex.protos.modules.fncperiods.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.modules.fncperiods.infra.entity.FncPeriod;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
public class FncPeriodRef extends AppEntityRef {

    protected FncPeriodRef() {
    }

    public FncPeriodRef(String id) {
        this(id, null, null, null, null);
    }

    public FncPeriodRef(String id, String name) {
        this(id, name, null, null, null);
    }


    public FncPeriodRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncPeriod");
    }

    public FncPeriodRef(FncPeriod entity) {
        super(entity, "FncPeriod");
    }

    public static FncPeriodRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FncPeriodRef(id);
    }

    public static FncPeriodRef of(FncPeriod entity) {
        return entity == null ? null : new FncPeriodRef(entity);
    }
}
