package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;

@ForModule("Institutions")
@TypeScriptModel
@Generated
public class AppInstitutionDepartmentRef extends AppEntityRef {
    protected AppInstitutionDepartmentRef() {
    }

    public AppInstitutionDepartmentRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionDepartmentRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionDepartmentRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionDepartment");
    }

    public AppInstitutionDepartmentRef(AppInstitutionDepartment entity) {
        super(entity, "AppInstitutionDepartment");
    }


    public static AppInstitutionDepartmentRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionDepartmentRef(id);
    }
    public static AppInstitutionDepartmentRef of(AppInstitutionDepartment entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionDepartmentRef(entity);
    }
}
