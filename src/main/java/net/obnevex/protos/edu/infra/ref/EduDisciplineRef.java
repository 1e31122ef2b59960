package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduDiscipline;

@TypeScriptModel("Edu")
@Generated
public class EduDisciplineRef extends AppEntityRef {

    protected EduDisciplineRef() {
    }

    public EduDisciplineRef(String id) {
        this(id, null, null, null, null);
    }

    public EduDisciplineRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduDisciplineRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduDiscipline");
    }

    public EduDisciplineRef(EduDiscipline entity) {
        super(entity, "EduDiscipline");
    }


    public static EduDisciplineRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduDisciplineRef(id);
    }

    public static EduDisciplineRef of(EduDiscipline entity) {
        return entity == null ? null : new EduDisciplineRef(entity);
    }
}
