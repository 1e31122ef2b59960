package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivity;

@TypeScriptModel("Institutions")
@Generated
public class AppInstitutionActivityRef extends AppEntityRef {
    protected AppInstitutionActivityRef() {
    }

    public AppInstitutionActivityRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionActivityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionActivityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionActivity");
    }

    public AppInstitutionActivityRef(AppInstitutionActivity entity) {
        super(entity, "AppInstitutionActivity");
    }


    public static AppInstitutionActivityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionActivityRef(id);
    }
    public static AppInstitutionActivityRef of(AppInstitutionActivity entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionActivityRef(entity);
    }
}
