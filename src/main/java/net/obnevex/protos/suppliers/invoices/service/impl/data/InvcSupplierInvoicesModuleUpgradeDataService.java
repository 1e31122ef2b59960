/*
 * Registers, through its annotations, a Runnable for the SupplierInvoices module that is flagged
 * for module start and as the upgrade data service. run performs no steps, so invoking it leaves
 * all data unchanged.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.data;

import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("SupplierInvoices")
@AppModuleStarted
@AppModuleUpgradeDataService
public class InvcSupplierInvoicesModuleUpgradeDataService implements Runnable {
    @Autowired
    InvcSupplierInvoicesModule module;

    @Autowired
    FncBanksModule banksModule;

    @Override
    public void run() {
    }

}
