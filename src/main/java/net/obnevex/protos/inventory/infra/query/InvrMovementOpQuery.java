package net.obnevex.protos.inventory.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;

@AppJsonAware
@Generated
@TypeScriptModel("Inventory")
public class InvrMovementOpQuery
        extends AppEntityQuery<InvrMovementOpQuery, InvrMovementOpRef> {
    private EnumQuerySelector<InvrMovementOpType, InvrMovementOpQuery> type=new EnumQuerySelector<InvrMovementOpType, InvrMovementOpQuery>(InvrMovementOpType.class,this);

    public InvrMovementOpQuery() {
        super(InvrMovementOpRef.class);
    }

    public InvrMovementOpQuery(InvrMovementOpQueryData data) {
        super(InvrMovementOpRef.class,data);
        this.type.copyFrom(data.getType());
    }
    public EnumQuerySelector<InvrMovementOpType, InvrMovementOpQuery> whereType() {
        return type;
    }
}
