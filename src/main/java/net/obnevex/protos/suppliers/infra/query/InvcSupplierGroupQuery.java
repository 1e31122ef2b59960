package net.obnevex.protos.suppliers.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;

/**
 * Tree query over supplier groups bound to InvcSupplierGroupRef; it adds no selectors of its own.
 */
public class InvcSupplierGroupQuery extends AppTreeEntityQuery<InvcSupplierGroupQuery, InvcSupplierGroupRef> {

    public InvcSupplierGroupQuery() {
        super(InvcSupplierGroupRef.class);
    }

    /**
     * Rebuilds a query from its data form by passing the data to the base constructor, since there
     * is no group-specific state to copy.
     */
    public InvcSupplierGroupQuery(InvcSupplierGroupQueryData data) {
        super(InvcSupplierGroupRef.class,data);
    }
}
