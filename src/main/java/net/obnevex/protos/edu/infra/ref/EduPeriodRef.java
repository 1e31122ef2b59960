package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduPeriod;

@TypeScriptModel("Edu")
@Generated
public class EduPeriodRef extends AppEntityRef {

    protected EduPeriodRef() {
    }

    public EduPeriodRef(String id) {
        this(id, null, null, null, null);
    }

    public EduPeriodRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduPeriodRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduPeriod");
    }

    public EduPeriodRef(EduPeriod entity) {
        super(entity, "EduPeriod");
    }


    public static EduPeriodRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduPeriodRef(id);
    }

    public static EduPeriodRef of(EduPeriod entity) {
        return entity == null ? null : new EduPeriodRef(entity);
    }
}
