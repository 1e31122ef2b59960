package net.obnevex.protos.modules.hr.payroll.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryVarType;

@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollSalaryVarTypeRef extends AppEntityRef {
    protected HrPayrollSalaryVarTypeRef() {
    }

    public HrPayrollSalaryVarTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public HrPayrollSalaryVarTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrPayrollSalaryVarTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrPayrollSalaryVarType");
    }

    public HrPayrollSalaryVarTypeRef(HrPayrollSalaryVarType entity) {
        super(entity, "HrPayrollSalaryVarType");
    }

    public static HrPayrollSalaryVarTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrPayrollSalaryVarTypeRef(id);
    }

    public static HrPayrollSalaryVarTypeRef of(HrPayrollSalaryVarType entity) {
        return entity == null ? null : new HrPayrollSalaryVarTypeRef(entity);
    }
}
