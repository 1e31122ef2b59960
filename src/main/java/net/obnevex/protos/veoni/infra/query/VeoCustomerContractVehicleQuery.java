/*
 * Filters the records that tie a customer contract to a vehicle, offering one selector for the
 * contract reference and one for the vehicle reference, both bound to this query when it is
 * created.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractVehicleRef;

public class VeoCustomerContractVehicleQuery extends AppEntityQuery<VeoCustomerContractVehicleQuery, VeoCustomerContractVehicleRef> {
    private AppRefQuerySelector<VeoCustomerContractRef,VeoCustomerContractVehicleQuery> customerContract =new AppRefQuerySelector<VeoCustomerContractRef,VeoCustomerContractVehicleQuery>(VeoCustomerContractRef.class,this);
    private AppRefQuerySelector<AvlVehicleRef,VeoCustomerContractVehicleQuery> vehicle =new AppRefQuerySelector<AvlVehicleRef,VeoCustomerContractVehicleQuery>(AvlVehicleRef.class,this);

    public VeoCustomerContractVehicleQuery() {
        super(VeoCustomerContractVehicleRef.class);
    }

    /**
     * Rebuilds the query from its data form; data must be non-null, the superclass takes the
     * shared fields, and then each selector copies the matching data field.
     */
    public VeoCustomerContractVehicleQuery(VeoCustomerContractVehicleQueryData data) {
        super(VeoCustomerContractVehicleRef.class, data);
        customerContract.copyFrom(data.getCustomerContract());
        vehicle.copyFrom(data.getVehicle());
    }


    /**
     * Returns the live selector, so conditions set on it narrow this query.
     */
    public AppRefQuerySelector<VeoCustomerContractRef,VeoCustomerContractVehicleQuery> whereCustomerContract() {
        return customerContract;
    }
    
    public AppRefQuerySelector<AvlVehicleRef,VeoCustomerContractVehicleQuery> whereVehicle() {
        return vehicle;
    }

}
