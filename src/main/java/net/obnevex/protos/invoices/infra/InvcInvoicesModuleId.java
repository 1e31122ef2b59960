package net.obnevex.protos.invoices.infra;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@Generated
@ModuleIdAnchor
public final class InvcInvoicesModuleId {

    public static final String NAME="Invoices";

    private InvcInvoicesModuleId() {
    }

}
