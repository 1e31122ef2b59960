/*
 * Exposes the simple customer-invoice operations as an application module. Each call is passed
 * unchanged to the injected SimpleInvcCustomerInvoicesService, which does the work and returns the
 * resulting piece.
 */
package net.obnevex.protos.customers.invoices.service.impl;

import net.obnevex.protos.core.infra.decorator.SimpleAppModule;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.service.api.SimpleInvcCustomerInvoicesModule;
import net.obnevex.protos.customers.invoices.service.impl.entity.SimpleInvcCustomerInvoicesService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Registers this class as the MAIN module named CustomerInvoices and lists the module names it
 * depends on.
 */
@SimpleAppModule(name = "CustomerInvoices",
        dependencies = {"CustomerInvoices", "Customers", "Institutions", "Invoices", "FncPeriods", "Identities"},
        moduleType = AppModuleType.MAIN
)
public class SimpleInvcCustomerInvoicesModuleImpl
        implements SimpleInvcCustomerInvoicesModule {
    @Autowired
    private SimpleInvcCustomerInvoicesService simpleInvcCustomerInvoicesService;
    @Override
    public InvcCustomerPiece addProductInvoice(String customer, String product, Double quantity) {
        // Quantity is passed on as a boxed Double with no check here, so null or zero handling is
        // left to the service.
        return simpleInvcCustomerInvoicesService.addProductInvoice(customer, product, quantity);
    }

    @Override
    public InvcCustomerPiece addServiceInvoice(String customer, String service, Double price) {
        return simpleInvcCustomerInvoicesService.addServiceInvoice(customer, service, price);
    }
}
