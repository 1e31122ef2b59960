package net.obnevex.protos.hr.employees.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeCategoryRef;

@AppJsonAware
@TypeScriptModel("Employees")
@Generated
public class HrEmployeeCategoryQuery extends AppHomeEntityQuery<HrEmployeeCategoryQuery, HrEmployeeCategoryRef> {
    private AppQuerySelector<AppInstitutionRef, HrEmployeeCategoryQuery> institution = new AppQuerySelector(AppInstitutionRef.class, this);

    public HrEmployeeCategoryQuery() {
        super(HrEmployeeCategoryRef.class);
    }

    public HrEmployeeCategoryQuery(HrEmployeeCategoryQueryData data) {
        super(HrEmployeeCategoryRef.class, data);
        institution.copyFrom(data.getInstitution());
    }

    public AppQuerySelector<AppInstitutionRef, HrEmployeeCategoryQuery> whereInstitution() {
        return institution;
    }
}
