package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentTypeRef;

@AppJsonAware
@ForModule("Institutions")
@TypeScriptModel
@Generated
@GeneratorKeep
public class AppInstitutionDepartmentQuery extends AppTreeHomeEntityQuery<AppInstitutionDepartmentQuery, AppInstitutionDepartmentRef> {

    private AppQuerySelector<AppInstitutionDepartmentTypeRef, AppInstitutionDepartmentQuery> type
            = new AppQuerySelector(AppInstitutionDepartmentTypeRef.class, this);
    private AppQuerySelector<AppInstitutionRef, AppInstitutionDepartmentQuery> institution
            = new AppQuerySelector(AppInstitutionRef.class, this);

    public AppInstitutionDepartmentQuery(){
        super(AppInstitutionDepartmentRef.class);
    }

    public AppInstitutionDepartmentQuery(AppInstitutionDepartmentQueryData data){
        super(AppInstitutionDepartmentRef.class,data);
        type.copyFrom(data.getType());
        institution.copyFrom(data.getInstitution());

    }

    public AppQuerySelector<AppInstitutionDepartmentTypeRef, AppInstitutionDepartmentQuery> whereDepartmentType() {
        return type;
    }

    public AppQuerySelector<AppInstitutionRef, AppInstitutionDepartmentQuery> whereInstitution() {
        return institution;
    }
}
