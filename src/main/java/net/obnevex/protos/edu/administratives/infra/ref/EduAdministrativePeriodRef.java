package net.obnevex.protos.edu.administratives.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.administratives.infra.entity.EduAdministrativePeriod;

@TypeScriptModel("EduAdministratives")
@Generated
public class EduAdministrativePeriodRef extends AppEntityRef {

    protected EduAdministrativePeriodRef() {
        super();
    }

    public EduAdministrativePeriodRef(String id) {
        this(id, null, null, null, null);
    }

    public EduAdministrativePeriodRef(String id, String name) {
        this(id, name, null, null, null);
    }


    public EduAdministrativePeriodRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo,"EduAdministrativePeriod");
    }

    public EduAdministrativePeriodRef(EduAdministrativePeriod entity) {
        super(entity,"EduAdministrativePeriod");
    }

    public static EduAdministrativePeriodRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduAdministrativePeriodRef(id);
    }

    public static EduAdministrativePeriodRef of(EduAdministrativePeriod entity) {
        return entity == null ? null : new EduAdministrativePeriodRef(entity);
    }

}
