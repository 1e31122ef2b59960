package net.obnevex.protos.customers.invoices.service.api;

import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;

/**
 * Shortcuts that add a customer invoice of one product or one service.
 */
public interface SimpleInvcCustomerInvoicesModule {
    InvcCustomerPiece addProductInvoice(String customer, String product, Double quantity);

    InvcCustomerPiece addServiceInvoice(String customer, String service, Double price);
}
