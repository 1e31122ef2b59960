package net.obnevex.protos.modules.hr.payroll.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryType;

@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollSalaryTypeRef extends AppEntityRef {
    protected HrPayrollSalaryTypeRef() {
    }

    public HrPayrollSalaryTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public HrPayrollSalaryTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrPayrollSalaryTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrPayrollSalaryType");
    }

    public HrPayrollSalaryTypeRef(HrPayrollSalaryType entity) {
        super(entity, "HrPayrollSalaryType");
    }

    public static HrPayrollSalaryTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrPayrollSalaryTypeRef(id);
    }

    public static HrPayrollSalaryTypeRef of(HrPayrollSalaryType entity) {
        return entity == null ? null : new HrPayrollSalaryTypeRef(entity);
    }
}
