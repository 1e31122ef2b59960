/*
 * Declares the Vehicles module's operations on vehicles and on their models, types, manufacturers,
 * drivers, groups and categories: adding, finding by ref or query, counting, existence checks,
 * find-or-create, and a bulk field update. Finders that may miss return NOptional, find-or-create
 * methods return NCreated to tell a found record from a new one, and list finders return plain
 * lists. Adding a vehicle, manufacturer or model returns the entity, while the other adds return a
 * Boolean. AvlVehicleBusiness and AvlVehicleInterceptor reach this interface through a lazy
 * injection.
 */
package net.obnevex.protos.vehicles.service.api;

import java.util.List;
import java.util.Map;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleCategory;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleDriver;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleGroup;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleCategoryQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleDriverQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleGroupQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleManufacturerQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleModelQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleTypeQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;

/**
 * The Vehicles module: vehicles, their models, types, manufacturers, drivers, groups and
 * categories, and their positions.
 */
public interface AvlVehiclesModule {

    NCreated<AvlVehicleManufacturer> findOrCreateVehicleManufacturer(String idOrName);

    /**
     * AvlVehicleInterceptor calls get() on this result for a vehicle's model, so an empty result
     * makes that add or update throw.
     */
    NOptional<AvlVehicleModel> findVehicleModelByRef(AvlVehicleModelRef ref);

    AvlVehicle addVehicle(AvlVehicle value);

    /**
     * AvlVehicleInterceptor treats every returned vehicle whose id differs as a duplicate
     * registration, so a partial result would let duplicates through.
     */
    List<AvlVehicle> findVehiclesByQuery(AvlVehicleQuery query);

    long countVehiclesByQuery(AvlVehicleQuery query);

    /**
     * AvlVehicleInterceptor writes this result back onto every vehicle before add or update and
     * then requires it to be non-blank, so whatever this returns becomes the stored registration
     * number.
     */
    String formatRegistrationNumber(String registrationNumber);

    NCreated<AvlVehicleType> findOrCreateVehicleType(String idOrName);

    NOptional<AvlVehicle> findVehicleByRef(AvlVehicleRef ref);

    NOptional<AvlVehicleType> findVehicleTypeByRef(AvlVehicleTypeRef ref);

    Boolean addVehicleCategory(AvlVehicleCategory value);

    Boolean addVehicleDriver(AvlVehicleDriver value);

    Boolean addVehicleGroup(AvlVehicleGroup value);

    AvlVehicleManufacturer addVehicleManufacturer(AvlVehicleManufacturer value);

    AvlVehicleModel addVehicleModel(AvlVehicleModel value);

    Boolean addVehicleType(AvlVehicleType value);

    boolean existsVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query);

    boolean existsVehicleModelsByQuery(AvlVehicleModelQuery query);

    boolean existsVehicleTypesByQuery(AvlVehicleTypeQuery query);

    /**
     * The outer NOptional can be empty, and the inner NCreated tells whether the vehicle was found
     * or newly added.
     */
    NOptional<NCreated<AvlVehicle>> findOrCreateVehicleByRegistrationNumber(String registrationNumber);

    NCreated<AvlVehicleModel> findOrCreateVehicleModel(String path);

    NOptional<AvlVehicle> findVehicleByQuery(AvlVehicleQuery query);

    List<AvlVehicleCategory> findVehicleCategoriesByQuery(AvlVehicleCategoryQuery query);

    NOptional<AvlVehicleCategory> findVehicleCategoryByQuery(AvlVehicleCategoryQuery query);

    NOptional<AvlVehicleDriver> findVehicleDriverByQuery(AvlVehicleDriverQuery query);

    List<AvlVehicleDriver> findVehicleDriversByQuery(AvlVehicleDriverQuery query);

    NOptional<AvlVehicleGroup> findVehicleGroupByQuery(AvlVehicleGroupQuery query);

    NOptional<AvlVehicleManufacturer> findVehicleManufacturerByQuery(AvlVehicleManufacturerQuery query);

    List<AvlVehicleManufacturer> findVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query);

    List<AvlVehicleModel> findVehicleModelsByQuery(AvlVehicleModelQuery query);

    List<AvlVehicleType> findVehicleTypesByQuery(AvlVehicleTypeQuery query);

    /**
     * Unlike the other writes, this one takes a query and a map from field names to values instead
     * of an entity.
     */
    int updateVehicleFields(AvlVehicleQuery q, Map<String, Object> fields);

    Boolean updateVehicleType(AvlVehicleType value);
}
