/*
 * Registers a Banks-module Runnable marked both as a started-module task and as an upgrade-data
 * service; its run method is empty, so running it changes no data.
 */
package net.obnevex.protos.banks.service.impl.data;

import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("Banks")
@AppModuleStarted
@AppModuleUpgradeDataService
public class FncBanksModuleUpgradeDataService implements Runnable {

    @Autowired
    FncBanksModule banksModule;

    @Override
    public void run() {
    }
}
