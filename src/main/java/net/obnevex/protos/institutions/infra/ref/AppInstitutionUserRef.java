package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionUser;

@TypeScriptModel("Institutions")
@Generated
public class AppInstitutionUserRef extends AppEntityRef {
    protected AppInstitutionUserRef() {
    }

    public AppInstitutionUserRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionUserRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionUserRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionUser");
    }

    public AppInstitutionUserRef(AppInstitutionUser entity) {
        super(entity, "AppInstitutionUser");
    }


    public static AppInstitutionUserRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionUserRef(id);
    }
    public static AppInstitutionUserRef of(AppInstitutionUser entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionUserRef(entity);
    }
}
