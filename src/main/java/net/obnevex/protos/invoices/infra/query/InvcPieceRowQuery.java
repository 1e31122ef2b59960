/*
 * Query over piece row references with no filters of its own; both constructors only pass the
 * reference class, and optionally the data, to the base query.
 */
package net.obnevex.protos.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoices.infra.ref.InvcPieceRowRef;

@AppJsonAware
@TypeScriptModel("Invoices")
public class InvcPieceRowQuery extends AppEntityQuery<InvcPieceRowQuery, InvcPieceRowRef> {
    public InvcPieceRowQuery(){
        super(InvcPieceRowRef.class);
    }

    public InvcPieceRowQuery(InvcPieceRowQueryData data) {
        super(InvcPieceRowRef.class,data);
    }
}
