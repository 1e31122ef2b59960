package net.obnevex.protos.inventory.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.inventory.infra.ref.InvrMovementRef;

@AppJsonAware
@Generated
@TypeScriptModel("Inventory")
public class InvrMovementQuery
        extends AppEntityQuery<InvrMovementQuery, InvrMovementRef> {

    public InvrMovementQuery() {
        super(InvrMovementRef.class);
    }

    public InvrMovementQuery(InvrMovementQueryData data) {
        super(InvrMovementRef.class,data);
    }
}
