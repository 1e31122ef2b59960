/*
 * Pairs one chart Stat with the set of employee ids seen for it, and calc copies the set's size
 * into the Stat's employee count.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.dashboard;

import java.util.HashSet;
import java.util.Set;

class HrPayrollPeriodAccumulator {
    HrPayrollDashboardItemsProvider.Stat stat;
    Set<String> employeeIds;

    public HrPayrollPeriodAccumulator(String periodName) {
        stat = new HrPayrollDashboardItemsProvider.Stat();
        employeeIds = new HashSet<>();
        stat.name = periodName;
    }
}
