/*
 * Reference to a contract group user, built either from an id plus optional display fields or from
 * the entity. Both paths give the base class the type tag "VeoContractGroupUser".
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;

public class VeoContractGroupUserRef extends AppEntityRef {
    /**
     * An id alone leaves name, short name, long name and photo all null.
     */
    public VeoContractGroupUserRef(String id) {
        this(id,null,null,null,null);
    }

    protected  VeoContractGroupUserRef(){
    }

    public VeoContractGroupUserRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public VeoContractGroupUserRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoContractGroupUser");
    }
    public VeoContractGroupUserRef(VeoContractGroupUser entity) {
        super(entity, "VeoContractGroupUser");
    }

    /**
     * Returns null for a null entity, otherwise wraps it.
     */
    public static VeoContractGroupUserRef of(VeoContractGroupUser entity) {
        if(entity==null){
            return null;
        }
        return new VeoContractGroupUserRef(entity);
    }
}
