package net.obnevex.protos.modules.hr.payroll.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryBonusType;

@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollSalaryBonusTypeRef extends AppEntityRef {
    protected HrPayrollSalaryBonusTypeRef() {
    }

    public HrPayrollSalaryBonusTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public HrPayrollSalaryBonusTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrPayrollSalaryBonusTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrPayrollSalaryBonusType");
    }

    public HrPayrollSalaryBonusTypeRef(HrPayrollSalaryBonusType entity) {
        super(entity, "HrPayrollSalaryBonusType");
    }

    public static HrPayrollSalaryBonusTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrPayrollSalaryBonusTypeRef(id);
    }

    public static HrPayrollSalaryBonusTypeRef of(HrPayrollSalaryBonusType entity) {
        return entity == null ? null : new HrPayrollSalaryBonusTypeRef(entity);
    }
}
