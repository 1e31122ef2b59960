package net.obnevex.protos.modules.hr.payroll.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalary;

@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollSalaryRef extends AppEntityRef {
    protected HrPayrollSalaryRef() {
    }

    public HrPayrollSalaryRef(String id) {
        this(id, null, null, null, null);
    }

    public HrPayrollSalaryRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrPayrollSalaryRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrPayrollSalary");
    }

    public HrPayrollSalaryRef(HrPayrollSalary entity) {
        super(entity, "HrPayrollSalary");
    }

    public static HrPayrollSalaryRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrPayrollSalaryRef(id);
    }

    public static HrPayrollSalaryRef of(HrPayrollSalary entity) {
        return entity == null ? null : new HrPayrollSalaryRef(entity);
    }
}
