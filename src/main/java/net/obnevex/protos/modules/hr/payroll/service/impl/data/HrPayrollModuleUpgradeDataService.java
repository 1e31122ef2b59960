/*
 * Spring component tagged for the Payroll module as an upgrade-data runner at module start; its
 * run method is empty, so the injected module is never used.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("Payroll")
@AppModuleStarted
@AppModuleUpgradeDataService
public class HrPayrollModuleUpgradeDataService implements Runnable {

    @Autowired
    HrPayrollModule module;

    /**
     * Public no-argument constructor, so Spring creates the bean and injects the field afterwards.
     */
    public HrPayrollModuleUpgradeDataService() {
    }

    @Override
    public void run() {
    }

}
