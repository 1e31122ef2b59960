package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartmentType;

@ForModule("Institutions")
@TypeScriptModel
@Generated
public class AppInstitutionDepartmentTypeRef extends AppEntityRef {
    protected AppInstitutionDepartmentTypeRef() {
    }

    public AppInstitutionDepartmentTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionDepartmentTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionDepartmentTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionDepartmentType");
    }

    public AppInstitutionDepartmentTypeRef(AppInstitutionDepartmentType entity) {
        super(entity, "AppInstitutionDepartmentType");
    }


    public static AppInstitutionDepartmentTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionDepartmentTypeRef(id);
    }
    public static AppInstitutionDepartmentTypeRef of(AppInstitutionDepartmentType entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionDepartmentTypeRef(entity);
    }
}
