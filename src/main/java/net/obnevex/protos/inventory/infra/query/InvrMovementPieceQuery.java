package net.obnevex.protos.inventory.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;

@AppJsonAware
@Generated
@TypeScriptModel("Inventory")
public class InvrMovementPieceQuery
        extends AppEntityQuery<InvrMovementPieceQuery, InvrMovementPieceRef> {

    public InvrMovementPieceQuery() {
        super(InvrMovementPieceRef.class);
    }

    public InvrMovementPieceQuery(InvrMovementPieceQueryData data) {
        super(InvrMovementPieceRef.class,data);
    }
}
