package net.obnevex.protos.modules.hr.payroll.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanType;

@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollLoanTypeRef extends AppEntityRef {
    protected HrPayrollLoanTypeRef() {
    }

    public HrPayrollLoanTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public HrPayrollLoanTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrPayrollLoanTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrPayrollLoanType");
    }

    public HrPayrollLoanTypeRef(HrPayrollLoanType entity) {
        super(entity, "HrPayrollLoanType");
    }

    public static HrPayrollLoanTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrPayrollLoanTypeRef(id);
    }

    public static HrPayrollLoanTypeRef of(HrPayrollLoanType entity) {
        return entity == null ? null : new HrPayrollLoanTypeRef(entity);
    }
}
