package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentTypeRef;

@AppJsonAware
@ForModule("Institutions")
@TypeScriptModel
@Generated
@GeneratorKeep
public class AppInstitutionDepartmentTypeQuery extends AppEntityQuery<AppInstitutionDepartmentTypeQuery, AppInstitutionDepartmentTypeRef> {
    public AppInstitutionDepartmentTypeQuery(){
        super(AppInstitutionDepartmentTypeRef.class);
    }

    public AppInstitutionDepartmentTypeQuery(AppInstitutionDepartmentTypeQueryData data){
        super(AppInstitutionDepartmentTypeRef.class,data);
    }
}
