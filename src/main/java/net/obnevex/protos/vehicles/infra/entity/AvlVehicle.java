/*
 * Describes a tracked vehicle. It holds references to its model, manufacturer, driver, type,
 * group, category, institution and owning user, plus its registration number, status and tracker
 * and maintenance data. Only model, vehicleOwner and registrationNumber carry @QueryField, and
 * those three are the filters JpaAvlVehicleRepo adds. Lombok's equals and hashCode include the
 * fields inherited from AppEntity.
 */
package net.obnevex.protos.vehicles.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleMaintenanceInfo;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclePositionInfo;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleStatus;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleCategoryRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleGroupRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleManufacturerRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;

@AppPersistentEntity(module = "Vehicles")
@TypeScriptModel("Vehicles")
@Data
@EqualsAndHashCode(callSuper = true)
public class AvlVehicle extends AppEntity {
    @QueryField
    private AvlVehicleModelRef model;
    /**
     * Kept as its own reference beside model, even though AvlVehicleModel also holds a
     * manufacturer reference; nothing in this class ties the two together.
     */
    private AvlVehicleManufacturerRef manufacturer;
    private AvlVehicleDriverRef vehicleDriver;
    private AvlVehicleTypeRef type;
    private AvlVehicleGroupRef vehicleGroup;
    private AvlVehicleCategoryRef vehicleCategory;
    private AppInstitutionRef institution;
    /**
     * Points to an application user rather than to an AvlVehicleDriver; driver and owner are
     * separate fields.
     */
    @QueryField
    private AppUserRef vehicleOwner;
    @QueryField
    private String registrationNumber;
    /**
     * The enum allows INACTIVE, STOPPED or CIRCULATING; as an object field it stays null until
     * set.
     */
    private AvlVehicleStatus status;
    /**
     * Same type that AvlPosition stores for each report.
     */
    private AvlVehiclePositionInfo positionInfo;
    private AvlVehicleMaintenanceInfo maintenanceInfo;

    @Override
    public AvlVehicleRef toRef() {
        return AvlVehicleRef.of(this);
    }
}
