/*
 * Registers a runnable for the FncPeriods module that is marked both as a start-up hook and as an
 * upgrade data step, yet its run method does no work, so neither step changes period data.
 */
package net.obnevex.protos.modules.fncperiods.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.fncperiods.service.api.FncPeriodsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("FncPeriods")
@AppModuleStarted
@AppModuleUpgradeDataService
public class FncPeriodsModuleUpgradeDataService implements Runnable {

    @Autowired
    FncPeriodsModule periodsModule;

    @Override
    public void run() {
    }

}
