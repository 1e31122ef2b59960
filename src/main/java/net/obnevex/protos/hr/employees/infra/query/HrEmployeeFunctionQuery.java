package net.obnevex.protos.hr.employees.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeFunctionRef;

@AppJsonAware
@TypeScriptModel("Employees")
@Generated
public class HrEmployeeFunctionQuery extends AppHomeEntityQuery<HrEmployeeFunctionQuery,HrEmployeeFunctionRef> {
    private AppQuerySelector<AppInstitutionRef, HrEmployeeFunctionQuery> institution = new AppQuerySelector(AppInstitutionRef.class, this);

    public HrEmployeeFunctionQuery() {
        super(HrEmployeeFunctionRef.class);
    }

    public HrEmployeeFunctionQuery(HrEmployeeFunctionQueryData data) {
        super(HrEmployeeFunctionRef.class, data);
        institution.copyFrom(data.getInstitution());
    }

    public AppQuerySelector<AppInstitutionRef, HrEmployeeFunctionQuery> whereInstitution() {
        return institution;
    }
}
