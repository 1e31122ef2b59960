/*
 * Holds one subscription record as a mutable Lombok @Data bean, with generated accessors, equals,
 * hashCode and toString. Because callSuper = true, equality also compares the fields inherited
 * from AppHomeEntity. Related records are held as reference objects rather than full entities, and
 * toRef turns this entity into its own reference type.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;
import net.obnevex.protos.veoni.infra.model.VeoSubscriptionStatus;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "FleetViewManager")
@TypeScriptModel("FleetViewManager")
public class VeoSubscription extends AppHomeEntity {
    private VeoSubscriptionTypeRef subscriptionType;
    private VeoTrackerBoxModelRef trackerBoxModel;
    private VeoTrackerBoxManufacturerRef manufacturer;
    private VeoTrackerBoxRef trackerBox;
    private VeoSimCardRef simCard;
    private VeoCustomerContractRef contract;
    private AvlVehicleTypeRef vehicleType;
    private AvlVehicleRef vehicle;
    private AvlVehicleModelRef vehicleModel;
    private VeoContractGroupRef contractGroup;
    /**
     * Registration number, box serial and SIM serial are plain strings kept beside the vehicle,
     * trackerBox and simCard refs, and no code in this class keeps the two in step.
     */
    private String vehicleRegistrationNumber;
    private String boxSerialNumber;
    private String simCardSerialNumber;
    /**
     * This is a primitive, so it defaults to false and can never be null, unlike status and the
     * refs.
     */
    private boolean installed;
    private VeoSubscriptionStatus status;
    private InvcCustomerRef customer;

    @Override
    public VeoSubscriptionRef toRef(){
        // Passes this entity to the ref factory, so callers holding a VeoSubscription get a
        // VeoSubscriptionRef with no cast.
        return VeoSubscriptionRef.of(this);
    }
}
