package net.obnevex.protos.modules.hr.payroll.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPeriod;

@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollSalaryPeriodRef extends AppEntityRef {
    protected HrPayrollSalaryPeriodRef() {
    }

    public HrPayrollSalaryPeriodRef(String id) {
        this(id, null, null, null, null);
    }

    public HrPayrollSalaryPeriodRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrPayrollSalaryPeriodRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrPayrollSalaryPeriod");
    }

    public HrPayrollSalaryPeriodRef(HrPayrollSalaryPeriod entity) {
        super(entity, "HrPayrollSalaryPeriod");
    }

    public static HrPayrollSalaryPeriodRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrPayrollSalaryPeriodRef(id);
    }

    public static HrPayrollSalaryPeriodRef of(HrPayrollSalaryPeriod entity) {
        return entity == null ? null : new HrPayrollSalaryPeriodRef(entity);
    }
}
