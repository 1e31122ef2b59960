/*
 * Wraps one Stat, created with its name set, so that calc can accumulate count and amounts for one
 * period or piece.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.dashboard;

import net.obnevex.protos.invoices.infra.model.dashboard.Stat;

class PeriodStatHolder {

    Stat stat;
    private final InvcSupplierInvoicesDashboardItemsProvider dashboardItemsProvider;

    public PeriodStatHolder(InvcSupplierInvoicesDashboardItemsProvider dashboardItemsProvider
            , String name) {
        this.dashboardItemsProvider=dashboardItemsProvider;
        stat = new Stat();
        stat.name = name;
    }
}
