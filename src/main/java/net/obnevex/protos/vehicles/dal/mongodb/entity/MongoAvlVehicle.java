/*
 * Holds one vehicle's stored state as a MongoDB document: plain values sit beside reference
 * objects that point at related records, plus embedded status, position and maintenance data, with
 * Lombok generating the accessors.
 */
package net.obnevex.protos.vehicles.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleMaintenanceInfo;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclePositionInfo;
import net.obnevex.protos.vehicles.infra.model.AvlVehicleStatus;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleCategoryRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleGroupRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleManufacturerRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stored in the "AvlVehicle" collection. Equality, hash code and toString also include the fields
 * inherited from MongoAppEntity.
 */
@Document("AvlVehicle")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoAvlVehicle extends MongoAppEntity {
    /**
     * The repo's query builder filters on this exact field name with a string selector, so
     * renaming it breaks registration-number queries.
     */
    private String registrationNumber;
    private String engineType;
    /**
     * Being a primitive double, an unset mileage reads as 0.0, never null.
     */
    private double mileage;
    private AvlVehicleTypeRef type;
    /**
     * Filtered by name in the repo's query builder with a ref selector; keep the name in step.
     */
    private AvlVehicleModelRef model;
    private AvlVehicleManufacturerRef manufacturer;
    private AvlVehicleDriverRef vehicleDriver;
    private AvlVehicleGroupRef vehicleGroup;
    private AvlVehicleCategoryRef vehicleCategory;
    private AppInstitutionRef institution;
    /**
     * Also matched by name in the repo's ref selector for owner queries.
     */
    private AppUserRef vehicleOwner;
    private AvlVehicleStatus status;
    private AvlVehiclePositionInfo positionInfo;
    private AvlVehicleMaintenanceInfo maintenanceInfo;
}
