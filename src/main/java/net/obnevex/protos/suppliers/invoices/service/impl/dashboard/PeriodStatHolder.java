package net.obnevex.protos.suppliers.invoices.service.impl.dashboard;

import net.obnevex.protos.invoices.infra.model.dashboard.Stat;

/**
 * Accumulator for one period. The Stat is created named after the period, and calc mutates its
 * counters directly.
 */
class PeriodStatHolder {

    Stat stat;
    private final InvcSupplierInvoicesDashboardItemsProvider infractureDashboardItemsProvider;

    public PeriodStatHolder(InvcSupplierInvoicesDashboardItemsProvider infractureDashboardItemsProvider
            , String name) {
        this.infractureDashboardItemsProvider=infractureDashboardItemsProvider;
        stat = new Stat();
        stat.name = name;
    }
}
