/*
 * Payroll module configuration holding a single switch, autoCreateMonthPeriods, which is true on
 * construction and is read and written through Lombok accessors.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(
        module = "Payroll"
)
@TypeScriptModel("Payroll")
@Data
public class HrPayrollConfigModel implements AppModuleConfigModel {
    private boolean autoCreateMonthPeriods=true;
}
