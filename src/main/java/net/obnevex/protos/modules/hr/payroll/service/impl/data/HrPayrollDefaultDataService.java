/*
 * Spring component marked to run when the Payroll module starts; it holds handles to the payroll
 * and banks modules, but its run method does no work and calls neither of them.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.data;

import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Payroll")
public class HrPayrollDefaultDataService implements Runnable{

    @Autowired
    private HrPayrollModule payrollModule;

    @Autowired
    private FncBanksModule banksModule;


    @Override
    public void run() {
    }
}
