package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivityType;

@TypeScriptModel("Institutions")
@Generated
public class AppInstitutionActivityTypeRef extends AppEntityRef {
    protected AppInstitutionActivityTypeRef() {
    }

    public AppInstitutionActivityTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionActivityTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionActivityTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionActivityType");
    }

    public AppInstitutionActivityTypeRef(AppInstitutionActivityType entity) {
        super(entity, "AppInstitutionActivityType");
    }


    public static AppInstitutionActivityTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionActivityTypeRef(id);
    }
    public static AppInstitutionActivityTypeRef of(AppInstitutionActivityType entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionActivityTypeRef(entity);
    }
}
