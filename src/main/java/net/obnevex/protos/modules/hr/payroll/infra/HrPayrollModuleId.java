/*
 * Holds the payroll module name constant that this module's entity annotations reference.
 */
package net.obnevex.protos.modules.hr.payroll.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class HrPayrollModuleId {


    public static final String NAME = "Payroll";

    private HrPayrollModuleId() {
    }
}
