package net.obnevex.protos.hr.employees.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;

@AppJsonAware
@TypeScriptModel("Employees")
@Generated
public class HrEmployeeQuery extends AppHomeEntityQuery<HrEmployeeQuery, HrEmployeeRef> {
    private AppQuerySelector<AppInstitutionRef, HrEmployeeQuery> institution = new AppQuerySelector(AppInstitutionRef.class, this);
    private BooleanQuerySelector<HrEmployeeQuery> enabled= new BooleanQuerySelector(this);

    public HrEmployeeQuery() {
        super(HrEmployeeRef.class);
    }

    public HrEmployeeQuery(HrEmployeeQueryData data) {
        super(HrEmployeeRef.class, data);
        this.institution.copyFrom(data.getInstitution());
        this.enabled.copyFrom(data.getEnabled());
    }

    public AppQuerySelector<AppInstitutionRef, HrEmployeeQuery> whereInstitution() {
        return institution;
    }

    public BooleanQuerySelector<HrEmployeeQuery> whereEnabled() {
        return enabled;
    }
}
