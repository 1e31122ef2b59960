package net.obnevex.protos.core.infra.common.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.entity.AppInstitutionEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel("Core")
@Generated
@GeneratorKeep
public class AppInstitutionRef extends AppEntityRef {

    protected AppInstitutionRef() {
    }

    public AppInstitutionRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitution");
    }

    public AppInstitutionRef(AppInstitutionEntity h) {
        super(h, "AppInstitution");
    }

    public static AppInstitutionRef of(String s) {
        return NBlankable.isBlank(s) ? null : new AppInstitutionRef(s);
    }

    public static AppInstitutionRef of(AppInstitutionEntity entity) {
        if (entity == null) {
            return null;
        }
        return new AppInstitutionRef(entity);
    }

}
