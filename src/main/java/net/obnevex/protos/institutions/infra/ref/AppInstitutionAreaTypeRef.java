package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionAreaType;

@ForModule("Institutions")
@TypeScriptModel
@Generated
public class AppInstitutionAreaTypeRef extends AppEntityRef {
    protected AppInstitutionAreaTypeRef() {
    }

    public AppInstitutionAreaTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionAreaTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionAreaTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionAreaType");
    }

    public AppInstitutionAreaTypeRef(AppInstitutionAreaType entity) {
        super(entity, "AppInstitutionAreaType");
    }


    public static AppInstitutionAreaTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionAreaTypeRef(id);
    }
    public static AppInstitutionAreaTypeRef of(AppInstitutionAreaType entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionAreaTypeRef(entity);
    }
}
