package net.obnevex.protos.inventory.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.inventory.infra.entity.InvrMovement;

@Generated
@TypeScriptModel("Inventory")
public class InvrMovementRef extends AppEntityRef {


    protected InvrMovementRef() {
        super();
    }

    public InvrMovementRef(String id) {
        this(id, null,null,null,null);
    }

    public InvrMovementRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public InvrMovementRef(String id, String name,String shortName,String longName,String photo) {
        super(id, name,shortName,longName,photo,"StkMovement");
    }

    public InvrMovementRef(InvrMovement entity) {
        super(entity, "StkMovement");
    }

    public static InvrMovementRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrMovementRef(id);
    }

    public static InvrMovementRef of(InvrMovement entity) {
        return entity==null?null:new InvrMovementRef(entity);
    }
}
