/*
 * Links one vehicle to one customer contract as a persistent record, holding both sides only as
 * references rather than full entities. Lombok supplies the accessors, toString, and an
 * equals/hashCode that include the superclass fields; toRef returns a
 * VeoCustomerContractVehicleRef built from this instance.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractVehicleRef;

@AppPersistentEntity(module = "FleetViewManager")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@UniqueName
public class VeoCustomerContractVehicle extends AppEntity {

    private VeoCustomerContractRef customerContract;
    private AvlVehicleRef vehicle;

    @Override
    public VeoCustomerContractVehicleRef toRef() {
        return VeoCustomerContractVehicleRef.of(this);
    }

}
