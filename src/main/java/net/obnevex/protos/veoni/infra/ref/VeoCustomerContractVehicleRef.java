/*
 * Reference to a customer contract vehicle, built from an id with optional display fields or from
 * the entity. The type tag "VeoCustomerContractVehicle" is fixed in the constructors.
 */
package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractVehicle;

public class VeoCustomerContractVehicleRef extends AppEntityRef {
    public VeoCustomerContractVehicleRef(String id) {
        this(id,null,null,null,null);
    }

    protected  VeoCustomerContractVehicleRef(){
    }

    public VeoCustomerContractVehicleRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public VeoCustomerContractVehicleRef(String id, String name, String shortName, String longName, String photo) {
        // Every id-based constructor lands here, so callers cannot give this reference a different
        // type string.
        super(id, name, shortName, longName, photo, "VeoCustomerContractVehicle");
    }
    /**
     * Uses the same type tag as the id path. of(entity) wraps this with a null check.
     */
    public VeoCustomerContractVehicleRef(VeoCustomerContractVehicle entity) {
        super(entity, "VeoCustomerContractVehicle");
    }

    public static VeoCustomerContractVehicleRef of(VeoCustomerContractVehicle entity) {
        if(entity==null){
            return null;
        }
        return new VeoCustomerContractVehicleRef(entity);
    }
}
