package net.obnevex.protos.inventory.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.inventory.infra.entity.InvrMovementPiece;

@Generated
@TypeScriptModel("Inventory")
public class InvrMovementPieceRef extends AppEntityRef {


    protected InvrMovementPieceRef() {
        super();
    }

    public InvrMovementPieceRef(String id) {
        this(id, null,null,null,null);
    }

    public InvrMovementPieceRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public InvrMovementPieceRef(String id, String name,String shortName,String longName,String photo) {
        super(id, name,shortName,longName,photo,"StkMovementPiece");
    }

    public InvrMovementPieceRef(InvrMovementPiece entity) {
        super(entity, "StkMovementPiece");
    }

    public static InvrMovementPieceRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrMovementPieceRef(id);
    }

    public static InvrMovementPieceRef of(InvrMovementPiece entity) {
        return entity==null?null:new InvrMovementPieceRef(entity);
    }
}
