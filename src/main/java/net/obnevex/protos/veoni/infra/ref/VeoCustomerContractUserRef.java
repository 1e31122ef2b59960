/*
 * Reference to a customer contract user. The constructors chain so that the type tag
 * "VeoCustomerContractUser" is set in one place for ids and in one place for entities.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;

public class VeoCustomerContractUserRef extends AppEntityRef {
    public VeoCustomerContractUserRef(String id) {
        this(id,null,null,null,null);
    }

    protected  VeoCustomerContractUserRef(){
    }

    /**
     * Only the name is kept; short name, long name and photo stay null.
     */
    public VeoCustomerContractUserRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public VeoCustomerContractUserRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoCustomerContractUser");
    }
    public VeoCustomerContractUserRef(VeoCustomerContractUser entity) {
        super(entity, "VeoCustomerContractUser");
    }

    /**
     * Returns null instead of wrapping a missing entity.
     */
    public static VeoCustomerContractUserRef of(VeoCustomerContractUser entity) {
        if(entity==null){
            return null;
        }
        return new VeoCustomerContractUserRef(entity);
    }
}
