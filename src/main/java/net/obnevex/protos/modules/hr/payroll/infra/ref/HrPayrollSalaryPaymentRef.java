package net.obnevex.protos.modules.hr.payroll.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPayment;

@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollSalaryPaymentRef extends AppEntityRef {
    protected HrPayrollSalaryPaymentRef() {
    }

    public HrPayrollSalaryPaymentRef(String id) {
        this(id, null, null, null, null);
    }

    public HrPayrollSalaryPaymentRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrPayrollSalaryPaymentRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrPayrollSalaryPayment");
    }

    public HrPayrollSalaryPaymentRef(HrPayrollSalaryPayment entity) {
        super(entity, "HrPayrollSalaryPayment");
    }

    public static HrPayrollSalaryPaymentRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrPayrollSalaryPaymentRef(id);
    }

    public static HrPayrollSalaryPaymentRef of(HrPayrollSalaryPayment entity) {
        return entity == null ? null : new HrPayrollSalaryPaymentRef(entity);
    }
}
