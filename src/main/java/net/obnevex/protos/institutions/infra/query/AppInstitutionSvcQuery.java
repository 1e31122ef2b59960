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
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;

@AppJsonAware
@ForModule("Institutions")
@TypeScriptModel
@Generated
@GeneratorKeep
public class AppInstitutionSvcQuery extends AppTreeHomeEntityQuery<AppInstitutionSvcQuery, AppInstitutionSvcRef> {

    private AppQuerySelector<AppInstitutionDepartmentRef, AppInstitutionSvcQuery> department
            = new AppQuerySelector(AppInstitutionDepartmentRef.class, this);
    private AppQuerySelector<AppInstitutionRef, AppInstitutionSvcQuery> institution
            = new AppQuerySelector(AppInstitutionRef.class, this);

    public AppInstitutionSvcQuery(){
        super(AppInstitutionSvcRef.class);
    }

    public AppInstitutionSvcQuery(AppInstitutionSvcQueryData data){
        super(AppInstitutionSvcRef.class,data);
        department.copyFrom(data.getDepartment());
        institution.copyFrom(data.getInstitution());

    }

    public AppQuerySelector<AppInstitutionDepartmentRef, AppInstitutionSvcQuery> whereDepartment() {
        return department;
    }

    public AppQuerySelector<AppInstitutionRef, AppInstitutionSvcQuery> whereInstitution() {
        return institution;
    }
}
