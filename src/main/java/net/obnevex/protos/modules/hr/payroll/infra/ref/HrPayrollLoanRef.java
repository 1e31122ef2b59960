package net.obnevex.protos.modules.hr.payroll.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoan;

@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollLoanRef extends AppEntityRef {
    protected HrPayrollLoanRef() {
    }

    public HrPayrollLoanRef(String id) {
        this(id, null, null, null, null);
    }

    public HrPayrollLoanRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrPayrollLoanRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrPayrollLoan");
    }

    public HrPayrollLoanRef(HrPayrollLoan entity) {
        super(entity, "HrPayrollLoan");
    }

    public static HrPayrollLoanRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrPayrollLoanRef(id);
    }

    public static HrPayrollLoanRef of(HrPayrollLoan entity) {
        return entity == null ? null : new HrPayrollLoanRef(entity);
    }
}
