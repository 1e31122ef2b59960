/*
 * Holds the Employees module name as a constant; the class cannot be instantiated.
 */
package net.obnevex.protos.hr.employees.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class HrEmployeesModuleId {

    public static final String NAME = "Employees";

    private HrEmployeesModuleId() {
    }

}
