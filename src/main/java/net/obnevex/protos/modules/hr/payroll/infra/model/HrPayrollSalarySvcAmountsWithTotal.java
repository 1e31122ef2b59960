package net.obnevex.protos.modules.hr.payroll.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Salary amounts, one row per svc, with their sum.
 */
@ForModule("Payroll")
@Data
@TypeScriptModel
public class HrPayrollSalarySvcAmountsWithTotal {
    private List<HrPayrollSalarySvcAmount> rows;
    private HrPayrollSalarySvcAmount total;
}
