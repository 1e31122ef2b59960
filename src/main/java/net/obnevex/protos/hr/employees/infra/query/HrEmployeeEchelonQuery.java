package net.obnevex.protos.hr.employees.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeEchelonRef;

@AppJsonAware
@TypeScriptModel("Employees")
@Generated
public class HrEmployeeEchelonQuery extends AppHomeEntityQuery<HrEmployeeEchelonQuery, HrEmployeeEchelonRef> {

    public HrEmployeeEchelonQuery() {
        super(HrEmployeeEchelonRef.class);
    }

    public HrEmployeeEchelonQuery(HrEmployeeEchelonQueryData data) {
        super(HrEmployeeEchelonRef.class, data);
    }
}
