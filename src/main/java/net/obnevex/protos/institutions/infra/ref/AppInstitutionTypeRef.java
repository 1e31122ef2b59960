package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionType;

@TypeScriptModel("Institutions")
@Generated
public class AppInstitutionTypeRef extends AppEntityRef {
    protected AppInstitutionTypeRef() {
    }

    public AppInstitutionTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionType");
    }

    public AppInstitutionTypeRef(AppInstitutionType entity) {
        super(entity, "AppInstitutionType");
    }


    public static AppInstitutionTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionTypeRef(id);
    }
    public static AppInstitutionTypeRef of(AppInstitutionType entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionTypeRef(entity);
    }
}
