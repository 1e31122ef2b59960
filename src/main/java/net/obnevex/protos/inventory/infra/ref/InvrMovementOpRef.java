package net.obnevex.protos.inventory.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.inventory.infra.entity.InvrMovementOp;

@Generated
@TypeScriptModel("Inventory")
public class InvrMovementOpRef extends AppEntityRef {


    protected InvrMovementOpRef() {
        super();
    }

    public InvrMovementOpRef(String id) {
        this(id, null,null,null,null);
    }

    public InvrMovementOpRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public InvrMovementOpRef(String id, String name,String shortName,String longName,String photo) {
        super(id, name,shortName,longName,photo,"StkMovementOp");
    }

    public InvrMovementOpRef(InvrMovementOp entity) {
        super(entity, "StkMovementOp");
    }

    public static InvrMovementOpRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrMovementOpRef(id);
    }

    public static InvrMovementOpRef of(InvrMovementOp entity) {
        return entity==null?null:new InvrMovementOpRef(entity);
    }
}
