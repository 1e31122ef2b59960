package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoFurniture;

@Generated
public class VeoFurnitureRef extends AppEntityRef {
    public VeoFurnitureRef(String id) {
        this(id,null,null,null,null);
    }

    protected VeoFurnitureRef(){
    }

    public VeoFurnitureRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public VeoFurnitureRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoFurniture");
    }

    public VeoFurnitureRef(VeoFurniture entity) {
        super(entity, "VeoFurniture");
    }

    public static VeoFurnitureRef of(VeoFurniture entity) {
        if(entity==null){
            return null;
        }
        return new VeoFurnitureRef(entity);
    }
}
