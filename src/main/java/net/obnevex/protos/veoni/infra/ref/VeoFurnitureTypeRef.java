/*
 * Reference to a furniture type, tagged "VeoFurnitureType" by each public constructor. Static of
 * methods build one from an id or from an entity, and return null when the input is blank or null.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoFurnitureType;

public class VeoFurnitureTypeRef extends AppEntityRef {
    public VeoFurnitureTypeRef(String id) {
        this(id,null,null,null,null);
    }

    protected VeoFurnitureTypeRef(){
    }

    public VeoFurnitureTypeRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public VeoFurnitureTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoFurnitureType");
    }

    public VeoFurnitureTypeRef(VeoFurnitureType entity) {
        super(entity, "VeoFurnitureType");
    }

    /**
     * If NBlankable reports the id as blank, the result is null; otherwise the reference carries
     * only the id and tag. Calling of with a literal null is a compile error, because this
     * overload and the entity one are both applicable.
     */
    public static VeoFurnitureTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoFurnitureTypeRef(id);
    }

    /**
     * A null entity yields null, matching the blank-id case above.
     */
    public static VeoFurnitureTypeRef of(VeoFurnitureType entity) {
        if(entity==null){
            return null;
        }
        return new VeoFurnitureTypeRef(entity);
    }
}
