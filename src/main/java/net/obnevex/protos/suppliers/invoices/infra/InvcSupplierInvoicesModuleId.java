package net.obnevex.protos.suppliers.invoices.infra;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@Generated
@ModuleIdAnchor
public final class InvcSupplierInvoicesModuleId {

    private InvcSupplierInvoicesModuleId() {
    }

    public static final String NAME = "SupplierInvoices";
}
