package net.obnevex.protos.modules.hr.payroll.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanSettlement;

@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollLoanSettlementRef extends AppEntityRef {
    protected HrPayrollLoanSettlementRef() {
    }

    public HrPayrollLoanSettlementRef(String id) {
        this(id, null, null, null, null);
    }

    public HrPayrollLoanSettlementRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public HrPayrollLoanSettlementRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "HrPayrollLoanSettlement");
    }

    public HrPayrollLoanSettlementRef(HrPayrollLoanSettlement entity) {
        super(entity, "HrPayrollLoanSettlement");
    }

    public static HrPayrollLoanSettlementRef of(String id) {
        return NBlankable.isBlank(id) ? null : new HrPayrollLoanSettlementRef(id);
    }

    public static HrPayrollLoanSettlementRef of(HrPayrollLoanSettlement entity) {
        return entity == null ? null : new HrPayrollLoanSettlementRef(entity);
    }
}
