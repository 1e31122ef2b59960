/*
 * Reference to a contract group, built from an id with optional display names or from the entity
 * itself. Each public constructor ends up passing the fixed type tag "VeoContractGroup" to the
 * base reference.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;

public class VeoContractGroupRef extends AppEntityRef {
    public VeoContractGroupRef(String id) {
        this(id,null,null,null,null);
    }

    protected  VeoContractGroupRef(){
    }

    public VeoContractGroupRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public VeoContractGroupRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoContractGroup");
    }
    public VeoContractGroupRef(VeoContractGroup entity) {
        super(entity, "VeoContractGroup");
    }

    /**
     * Null in gives null out instead of a reference wrapping nothing.
     */
    public static VeoContractGroupRef of(VeoContractGroup entity) {
        if(entity==null){
            return null;
        }
        return new VeoContractGroupRef(entity);
    }
}
