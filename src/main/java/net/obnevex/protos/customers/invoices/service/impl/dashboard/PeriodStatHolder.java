/*
 * Pairs one Stat, named after its period key, with the dashboard provider that created it, while
 * calc in that provider adds pieces into it.
 */
package net.obnevex.protos.customers.invoices.service.impl.dashboard;

import net.obnevex.protos.invoices.infra.model.dashboard.Stat;

/**
 * Accumulates the statistics of one period.
 */
class PeriodStatHolder {

    Stat s;
    final InvcCustomerInvoicesDashboardItemsProvider owner;

    public PeriodStatHolder(final InvcCustomerInvoicesDashboardItemsProvider owner, String n) {
        this.owner = owner;
        s = new Stat();
        s.name = n;
    }

}
