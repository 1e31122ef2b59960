package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduInstitutionLoadConfig;

@TypeScriptModel("EduTeachers")
@Generated
public class EduInstitutionLoadConfigRef extends AppEntityRef {

    protected EduInstitutionLoadConfigRef() {
    }

    public EduInstitutionLoadConfigRef(String id) {
        this(id, null, null, null, null);
    }

    public EduInstitutionLoadConfigRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduInstitutionLoadConfigRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduInstitutionLoadConfig");
    }

    public EduInstitutionLoadConfigRef(EduInstitutionLoadConfig entity) {
        super(entity, "EduInstitutionLoadConfig");
    }


    public static EduInstitutionLoadConfigRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduInstitutionLoadConfigRef(id);
    }

    public static EduInstitutionLoadConfigRef of(EduInstitutionLoadConfig entity) {
        return entity == null ? null : new EduInstitutionLoadConfigRef(entity);
    }
}
