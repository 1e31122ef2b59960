package net.obnevex.protos.modules.hr.payroll.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;

@ForModule("Payroll")
@AppJsonAware
@TypeScriptModel
@Generated
public class HrPayrollSalaryPeriodQuery extends AppHomeEntityQuery<HrPayrollSalaryPeriodQuery, HrPayrollSalaryPeriodRef> {

    private AppQuerySelector<AppInstitutionRef, HrPayrollSalaryPeriodQuery> institution = new AppQuerySelector<>(AppInstitutionRef.class, this);
    private InstantQuerySelector<HrPayrollSalaryPeriodQuery> from = new InstantQuerySelector<>(this);
    private InstantQuerySelector<HrPayrollSalaryPeriodQuery> to = new InstantQuerySelector<>(this);

    public HrPayrollSalaryPeriodQuery() {
        super(HrPayrollSalaryPeriodRef.class);
    }

    public HrPayrollSalaryPeriodQuery(HrPayrollSalaryPeriodQueryData data){
        super(HrPayrollSalaryPeriodRef.class,data);
        this.institution.copyFrom(data.getInstitution());
        this.from.copyFrom(data.getFrom());
        this.to.copyFrom(data.getTo());
    }

    public AppQuerySelector<AppInstitutionRef, HrPayrollSalaryPeriodQuery> whereInstitution() {
        return institution;
    }

    public InstantQuerySelector<HrPayrollSalaryPeriodQuery> whereFrom() {
        return from;
    }

    public InstantQuerySelector<HrPayrollSalaryPeriodQuery> whereTo() {
        return to;
    }
}
