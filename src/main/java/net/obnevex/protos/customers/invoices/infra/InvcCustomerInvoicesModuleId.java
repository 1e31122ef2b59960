package net.obnevex.protos.customers.invoices.infra;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@Generated
@ModuleIdAnchor
public final class InvcCustomerInvoicesModuleId {

    public static final String NAME = "CustomerInvoices";

    private InvcCustomerInvoicesModuleId() {
    }
}
