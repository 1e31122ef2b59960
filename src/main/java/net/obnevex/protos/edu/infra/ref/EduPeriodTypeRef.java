package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduPeriodType;

@TypeScriptModel("Edu")
@Generated
public class EduPeriodTypeRef extends AppEntityRef {

    protected EduPeriodTypeRef() {
    }

    public EduPeriodTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public EduPeriodTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduPeriodTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduPeriodType");
    }

    public EduPeriodTypeRef(EduPeriodType entity) {
        super(entity, "EduPeriodType");
    }


    public static EduPeriodTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduPeriodTypeRef(id);
    }

    public static EduPeriodTypeRef of(EduPeriodType entity) {
        return entity == null ? null : new EduPeriodTypeRef(entity);
    }
}
