package net.obnevex.protos.vehicles.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.vehicles.infra.entity.AvlPosition;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleCategory;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleDriver;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleGroup;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;
import net.obnevex.protos.vehicles.infra.model.AvlLatLng;
import net.obnevex.protos.vehicles.infra.model.AvlPathRequest;
import net.obnevex.protos.vehicles.infra.query.AvlPositionQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleCategoryQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleDriverQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleGroupQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleManufacturerQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleModelQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleTypeQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlPositionRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleCategoryRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleGroupRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleManufacturerRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.vehicles.service.impl.business.AvlPositionBusiness;
import net.obnevex.protos.vehicles.service.impl.business.AvlVehicleBusiness;
import net.obnevex.protos.vehicles.service.impl.entity.AvlPositionService;
import net.obnevex.protos.vehicles.service.impl.entity.AvlVehicleCategoryService;
import net.obnevex.protos.vehicles.service.impl.entity.AvlVehicleDriverService;
import net.obnevex.protos.vehicles.service.impl.entity.AvlVehicleGroupService;
import net.obnevex.protos.vehicles.service.impl.entity.AvlVehicleManufacturerService;
import net.obnevex.protos.vehicles.service.impl.entity.AvlVehicleModelService;
import net.obnevex.protos.vehicles.service.impl.entity.AvlVehicleService;
import net.obnevex.protos.vehicles.service.impl.entity.AvlVehicleTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/// ///////////////////////////////////////////
///-MODULE
/// ///////////////////////////////////////////
@Service
@AppModule(name = "Vehicles",moduleType = AppModuleType.UNIT)
@PulledUp
public class AvlVehiclesModuleImpl implements AvlVehiclesModule {
        @Autowired
        private AvlVehicleManufacturerService vehicleManufacturerService;
        @Autowired
        private AvlVehicleModelService vehicleModelService;
        @Autowired
        private AvlVehicleService vehicleService;
        @Autowired
        private AvlVehicleTypeService vehicleTypeService;
        @Autowired
        private AvlVehicleBusiness vehicleBusiness;
        @Autowired
        private AvlPositionBusiness positionBusiness;
        @Autowired AvlPositionService positionService;
        @Autowired AvlVehicleDriverService vehicleDriverService;
        @Autowired AvlVehicleCategoryService vehicleCategoryService;
        @Autowired AvlVehicleGroupService vehicleGroupService;


@Generated
public AvlVehicleManufacturer addVehicleManufacturer(AvlVehicleManufacturer value) {
return vehicleManufacturerService.addVehicleManufacturer( value);
}

@Generated
public AvlVehicleManufacturer updateVehicleManufacturer(AvlVehicleManufacturer value) {
return vehicleManufacturerService.updateVehicleManufacturer( value);
}

@Generated
public NOptional<AvlVehicleManufacturer> findVehicleManufacturerByQuery(AvlVehicleManufacturerQuery query) {
return vehicleManufacturerService.findVehicleManufacturerByQuery( query);
}

@Generated
public boolean removeVehicleManufacturer(String id, RemoveStrategy removeStrategy) {
return vehicleManufacturerService.removeVehicleManufacturer( id,  removeStrategy);
}

@Generated
public Map<String, Boolean> removeVehicleManufacturers(String[] ids) {
return vehicleManufacturerService.removeVehicleManufacturers( ids);
}

@Generated
public NOptional<AvlVehicleManufacturerRef> findVehicleManufacturerRefByName(String name) {
return vehicleManufacturerService.findVehicleManufacturerRefByName( name);
}

@Generated
public NOptional<AvlVehicleManufacturerRef> findVehicleManufacturerRefById(String id) {
return vehicleManufacturerService.findVehicleManufacturerRefById( id);
}

@Generated
public NOptional<AvlVehicleManufacturer> findVehicleManufacturerById(String id) {
return vehicleManufacturerService.findVehicleManufacturerById( id);
}

@Generated
public NOptional<AvlVehicleManufacturer> findVehicleManufacturerByRef(AvlVehicleManufacturerRef ref) {
return vehicleManufacturerService.findVehicleManufacturerByRef( ref);
}

@Generated
public NOptional<AvlVehicleManufacturer> findVehicleManufacturerByName(String name) {
return vehicleManufacturerService.findVehicleManufacturerByName( name);
}

@Generated
public java.util.List<AvlVehicleManufacturerRef> findVehicleManufacturerRefsByQuery(AvlVehicleManufacturerQuery query) {
return vehicleManufacturerService.findVehicleManufacturerRefsByQuery( query);
}

@Generated
public java.util.List<AvlVehicleManufacturer> findVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query) {
return vehicleManufacturerService.findVehicleManufacturersByQuery( query);
}

@Generated
public AppPaginated<AvlVehicleManufacturer> findPaginatedVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query) {
return vehicleManufacturerService.findPaginatedVehicleManufacturersByQuery( query);
}

@Generated
public long countVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query) {
return vehicleManufacturerService.countVehicleManufacturersByQuery( query);
}

@Generated
public boolean existsVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query) {
return vehicleManufacturerService.existsVehicleManufacturersByQuery( query);
}

@Override
@Generated
public NCreated<AvlVehicleManufacturer> findOrCreateVehicleManufacturer(String idOrName) {
return vehicleManufacturerService.findOrCreateVehicleManufacturer( idOrName);
}

@Generated
public AvlVehicleModel addVehicleModel(AvlVehicleModel value) {
return vehicleModelService.addVehicleModel( value);
}

@Generated
public AvlVehicleModel updateVehicleModel(AvlVehicleModel value) {
return vehicleModelService.updateVehicleModel( value);
}

@Generated
public boolean removeVehicleModel(String id, RemoveStrategy removeStrategy) {
return vehicleModelService.removeVehicleModel( id,  removeStrategy);
}

@Generated
public Map<String, Boolean> removeVehicleModels(String[] ids) {
return vehicleModelService.removeVehicleModels( ids);
}

@Generated
public NOptional<AvlVehicleModelRef> findVehicleModelRefByName(String name) {
return vehicleModelService.findVehicleModelRefByName( name);
}

@Generated
public NOptional<AvlVehicleModelRef> findVehicleModelRefById(String id) {
return vehicleModelService.findVehicleModelRefById( id);
}

@Generated
public NOptional<AvlVehicleModel> findVehicleModelById(String id) {
return vehicleModelService.findVehicleModelById( id);
}

@Override
@Generated
public NOptional<AvlVehicleModel> findVehicleModelByRef(AvlVehicleModelRef ref) {
return vehicleModelService.findVehicleModelByRef( ref);
}

@Generated
public NOptional<AvlVehicleModel> findVehicleModelByName(String name) {
return vehicleModelService.findVehicleModelByName( name);
}

@Generated
public java.util.List<AvlVehicleModelRef> findVehicleModelRefsByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.findVehicleModelRefsByQuery( query);
}

@Generated
public java.util.List<AvlVehicleModel> findVehicleModelsByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.findVehicleModelsByQuery( query);
}

@Generated
public AppPaginated<AvlVehicleModel> findPaginatedVehicleModelsByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.findPaginatedVehicleModelsByQuery( query);
}

@Generated
public NOptional<AvlVehicleModel> findVehicleModelByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.findVehicleModelByQuery( query);
}

@Generated
public long countVehicleModelsByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.countVehicleModelsByQuery( query);
}

@Generated
public boolean existsVehicleModelsByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.existsVehicleModelsByQuery( query);
}

@Generated
public NCreated<AvlVehicleModel> findOrCreateVehicleModel(String path) {
return vehicleModelService.findOrCreateVehicleModel( path);
}

@Generated
public NOptional<AppTreeNode<AvlVehicleModel>> findVehicleModelNode(String id) {
return vehicleModelService.findVehicleModelNode( id);
}

@Generated
public java.util.List<AppTreeNode<AvlVehicleModelRef>> findVehicleModelsRefsTreeByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.findVehicleModelsRefsTreeByQuery( query);
}

@Generated
public java.util.List<AppTreeNode<AvlVehicleModel>> findVehicleModelsTreeByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.findVehicleModelsTreeByQuery( query);
}

@Generated
public AppPaginated<AppTreeNode<AvlVehicleModel>> findPaginatedVehicleModelsTreeByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.findPaginatedVehicleModelsTreeByQuery( query);
}

@Generated
public java.util.List<AppTreeNode<AvlVehicleModelRef>> findVehicleModelRefsTreeByQuery(AvlVehicleModelQuery query) {
return vehicleModelService.findVehicleModelRefsTreeByQuery( query);
}

@Override
@Generated
public AvlVehicle addVehicle(AvlVehicle value) {
return vehicleService.addVehicle( value);
}

@Generated
public AvlVehicle updateVehicle(AvlVehicle value) {
return vehicleService.updateVehicle( value);
}

@Generated
public int updateVehicleFields(AvlVehicleQuery q, Map<String, Object> fields) {
return vehicleService.updateVehicleFields( q,  fields);
}

@Generated
public boolean removeVehicle(String id, RemoveStrategy removeStrategy) {
return vehicleService.removeVehicle( id,  removeStrategy);
}

@Generated
public Map<String, Boolean> removeVehicles(String[] ids) {
return vehicleService.removeVehicles( ids);
}

@Generated
public NOptional<AvlVehicleRef> findVehicleRefByName(String name) {
return vehicleService.findVehicleRefByName( name);
}

@Generated
public NOptional<AvlVehicleRef> findVehicleRefById(String id) {
return vehicleService.findVehicleRefById( id);
}

@Generated
public NOptional<AvlVehicle> findVehicleById(String id) {
return vehicleService.findVehicleById( id);
}

@Generated
public NOptional<AvlVehicle> findVehicleByRef(AvlVehicleRef ref) {
return vehicleService.findVehicleByRef( ref);
}

@Generated
public NOptional<AvlVehicle> findVehicleByName(String name) {
return vehicleService.findVehicleByName( name);
}

@Generated
public java.util.List<AvlVehicleRef> findVehicleRefsByQuery(AvlVehicleQuery query) {
return vehicleService.findVehicleRefsByQuery( query);
}

@Override
@Generated
public java.util.List<AvlVehicle> findVehiclesByQuery(AvlVehicleQuery query) {
return vehicleService.findVehiclesByQuery( query);
}

@Generated
public AppPaginated<AvlVehicle> findPaginatedVehiclesByQuery(AvlVehicleQuery query) {
return vehicleService.findPaginatedVehiclesByQuery( query);
}

@Generated
public long countVehiclesByQuery(AvlVehicleQuery query) {
return vehicleService.countVehiclesByQuery( query);
}

@Generated
public NOptional<AvlVehicle> findVehicleByQuery(AvlVehicleQuery query) {
return vehicleService.findVehicleByQuery( query);
}

@Generated
public NCreated<AvlVehicle> findOrCreateVehicle(String idOrName) {
return vehicleService.findOrCreateVehicle( idOrName);
}

@Generated
public Boolean addVehicleType(AvlVehicleType value) {
return vehicleTypeService.addVehicleType( value);
}

@Generated
public Boolean updateVehicleType(AvlVehicleType value) {
return vehicleTypeService.updateVehicleType( value);
}

@Generated
public Boolean removeVehicleType(String id, RemoveStrategy removeStrategy) {
return vehicleTypeService.removeVehicleType( id,  removeStrategy);
}

@Generated
public long countVehicleTypesByQuery(AvlVehicleTypeQuery query) {
return vehicleTypeService.countVehicleTypesByQuery( query);
}

@Generated
public boolean existsVehicleTypesByQuery(AvlVehicleTypeQuery query) {
return vehicleTypeService.existsVehicleTypesByQuery( query);
}

@Generated
public Map<String, Boolean> removeVehicleTypes(String[] ids) {
return vehicleTypeService.removeVehicleTypes( ids);
}

@Generated
public NOptional<AvlVehicleTypeRef> findVehicleTypeRefByName(String name) {
return vehicleTypeService.findVehicleTypeRefByName( name);
}

@Generated
public NOptional<AvlVehicleTypeRef> findVehicleTypeRefById(String id) {
return vehicleTypeService.findVehicleTypeRefById( id);
}

@Generated
public NOptional<AvlVehicleType> findVehicleTypeById(String id) {
return vehicleTypeService.findVehicleTypeById( id);
}

@Generated
public NOptional<AvlVehicleType> findVehicleTypeByRef(AvlVehicleTypeRef ref) {
return vehicleTypeService.findVehicleTypeByRef( ref);
}

@Generated
public NOptional<AvlVehicleType> findVehicleTypeByName(String name) {
return vehicleTypeService.findVehicleTypeByName( name);
}

@Generated
public java.util.List<AvlVehicleTypeRef> findVehicleTypeRefsByQuery(AvlVehicleTypeQuery query) {
return vehicleTypeService.findVehicleTypeRefsByQuery( query);
}

@Generated
public java.util.List<AvlVehicleType> findVehicleTypesByQuery(AvlVehicleTypeQuery query) {
return vehicleTypeService.findVehicleTypesByQuery( query);
}

@Generated
public AppPaginated<AvlVehicleType> findPaginatedVehicleTypesByQuery(AvlVehicleTypeQuery query) {
return vehicleTypeService.findPaginatedVehicleTypesByQuery( query);
}

@Generated
public NOptional<AvlVehicleType> findVehicleTypeByQuery(AvlVehicleTypeQuery query) {
return vehicleTypeService.findVehicleTypeByQuery( query);
}

@Generated
public NCreated<AvlVehicleType> findOrCreateVehicleType(String idOrName) {
return vehicleTypeService.findOrCreateVehicleType( idOrName);
}

@Generated
public NOptional<AppTreeNode<AvlVehicleType>> findVehicleTypeNode(String id) {
return vehicleTypeService.findVehicleTypeNode( id);
}

@Generated
public java.util.List<AppTreeNode<AvlVehicleType>> findVehicleTypesTreeByQuery(AvlVehicleTypeQuery query) {
return vehicleTypeService.findVehicleTypesTreeByQuery( query);
}

@Generated
public AppPaginated<AppTreeNode<AvlVehicleType>> findPaginatedVehicleTypesTreeByQuery(AvlVehicleTypeQuery query) {
return vehicleTypeService.findPaginatedVehicleTypesTreeByQuery( query);
}

@Generated
public java.util.List<AppTreeNode<AvlVehicleTypeRef>> findVehicleTypeRefsTreeByQuery(AvlVehicleTypeQuery query) {
return vehicleTypeService.findVehicleTypeRefsTreeByQuery( query);
}

@Override
@Generated
public String formatRegistrationNumber(String registrationNumber) {
return vehicleBusiness.formatRegistrationNumber( registrationNumber);
}

@Generated
public NOptional<NCreated<AvlVehicle>> findOrCreateVehicleByRegistrationNumber(String registrationNumber) {
return vehicleBusiness.findOrCreateVehicleByRegistrationNumber( registrationNumber);
}

@Generated
public java.util.List<AvlLatLng> findPositionWithRequest(AvlPathRequest request) {
return positionBusiness.findPositionWithRequest( request);
}

@Generated
public AvlPosition addPosition(AvlPosition value) {
return positionService.addPosition( value);
}

@Generated
public AvlPosition updatePosition(AvlPosition value) {
return positionService.updatePosition( value);
}

@Generated
public NOptional<AvlPosition> findPositionByQuery(AvlPositionQuery query) {
return positionService.findPositionByQuery( query);
}

@Generated
public NOptional<AvlPosition> findPositionById(String id) {
return positionService.findPositionById( id);
}

@Generated
public java.util.List<AvlPosition> findPositionsByQuery(AvlPositionQuery query) {
return positionService.findPositionsByQuery( query);
}

@Generated
public AppPaginated<AvlPosition> findPaginatedPositionsByQuery(AvlPositionQuery query) {
return positionService.findPaginatedPositionsByQuery( query);
}

@Generated
public NOptional<AvlPositionRef> findPositionRefById(String id) {
return positionService.findPositionRefById( id);
}

@Generated
public boolean removePosition(String id, RemoveStrategy removeStrategy) {
return positionService.removePosition( id,  removeStrategy);
}
@Generated
public Boolean addVehicleDriver(AvlVehicleDriver value) {
return vehicleDriverService.addVehicleDriver( value);
}

@Generated
public Boolean updateVehicleDriver(AvlVehicleDriver value) {
return vehicleDriverService.updateVehicleDriver( value);
}

@Generated
public boolean removeVehicleDriver(String id, RemoveStrategy removeStrategy) {
return vehicleDriverService.removeVehicleDriver( id,  removeStrategy);
}

@Generated
public Map<String, Boolean> removeVehicleDrivers(String[] ids) {
return vehicleDriverService.removeVehicleDrivers( ids);
}

@Generated
public NOptional<AvlVehicleDriverRef> findVehicleDriverRefByName(String name) {
return vehicleDriverService.findVehicleDriverRefByName( name);
}

@Generated
public NOptional<AvlVehicleDriverRef> findVehicleDriverRefById(String id) {
return vehicleDriverService.findVehicleDriverRefById( id);
}

@Generated
public NOptional<AvlVehicleDriver> findVehicleDriverById(String id) {
return vehicleDriverService.findVehicleDriverById( id);
}

@Generated
public NOptional<AvlVehicleDriver> findVehicleDriverByRef(AvlVehicleDriverRef ref) {
return vehicleDriverService.findVehicleDriverByRef( ref);
}

@Generated
public NOptional<AvlVehicleDriver> findVehicleDriverByName(String name) {
return vehicleDriverService.findVehicleDriverByName( name);
}

@Generated
public java.util.List<AvlVehicleDriverRef> findVehicleDriverRefsByQuery(AvlVehicleDriverQuery query) {
return vehicleDriverService.findVehicleDriverRefsByQuery( query);
}

@Generated
public java.util.List<AvlVehicleDriver> findVehicleDriversByQuery(AvlVehicleDriverQuery query) {
return vehicleDriverService.findVehicleDriversByQuery( query);
}

@Generated
public AppPaginated<AvlVehicleDriver> findPaginatedVehicleDriversByQuery(AvlVehicleDriverQuery query) {
return vehicleDriverService.findPaginatedVehicleDriversByQuery( query);
}

@Generated
public NOptional<AvlVehicleDriver> findVehicleDriverByQuery(AvlVehicleDriverQuery query) {
return vehicleDriverService.findVehicleDriverByQuery( query);
}

@Generated
public NCreated<AvlVehicleDriver> findOrCreateVehicleDriver(String idOrName) {
return vehicleDriverService.findOrCreateVehicleDriver( idOrName);
}
@Generated
public Boolean addVehicleCategory(AvlVehicleCategory value) {
return vehicleCategoryService.addVehicleCategory( value);
}

@Generated
public Boolean updateVehicleCategory(AvlVehicleCategory value) {
return vehicleCategoryService.updateVehicleCategory( value);
}

@Generated
public Boolean removeVehicleCategory(String id, RemoveStrategy removeStrategy) {
return vehicleCategoryService.removeVehicleCategory( id,  removeStrategy);
}

@Generated
public boolean VehicleCategoryIsEmpty(AvlVehicleCategoryQuery query) {
return vehicleCategoryService.VehicleCategoryIsEmpty( query);
}

@Generated
public long countCategoriesByQuery(AvlVehicleCategoryQuery query) {
return vehicleCategoryService.countCategoriesByQuery( query);
}

@Generated
public boolean existsCategoriesByQuery(AvlVehicleCategoryQuery query) {
return vehicleCategoryService.existsCategoriesByQuery( query);
}

@Generated
public Map<String, Boolean> removeVehicleCategories(String[] ids) {
return vehicleCategoryService.removeVehicleCategories( ids);
}

@Generated
public NOptional<AvlVehicleCategoryRef> findVehicleCategoryRefByName(String name) {
return vehicleCategoryService.findVehicleCategoryRefByName( name);
}

@Generated
public NOptional<AvlVehicleCategoryRef> findVehicleCategoryRefById(String id) {
return vehicleCategoryService.findVehicleCategoryRefById( id);
}

@Generated
public NOptional<AvlVehicleCategory> findVehicleCategoryById(String id) {
return vehicleCategoryService.findVehicleCategoryById( id);
}

@Generated
public NOptional<AvlVehicleCategory> findVehicleCategoryByRef(AvlVehicleCategoryRef ref) {
return vehicleCategoryService.findVehicleCategoryByRef( ref);
}

@Generated
public NOptional<AvlVehicleCategory> findVehicleCategoryByName(String name) {
return vehicleCategoryService.findVehicleCategoryByName( name);
}

@Generated
public java.util.List<AvlVehicleCategoryRef> findVehicleCategoryRefsByQuery(AvlVehicleCategoryQuery query) {
return vehicleCategoryService.findVehicleCategoryRefsByQuery( query);
}

@Generated
public java.util.List<AvlVehicleCategory> findVehicleCategoriesByQuery(AvlVehicleCategoryQuery query) {
return vehicleCategoryService.findVehicleCategoriesByQuery( query);
}

@Generated
public AppPaginated<AvlVehicleCategory> findPaginatedVehicleCategoriesByQuery(AvlVehicleCategoryQuery query) {
return vehicleCategoryService.findPaginatedVehicleCategoriesByQuery( query);
}

@Generated
public NOptional<AvlVehicleCategory> findVehicleCategoryByQuery(AvlVehicleCategoryQuery query) {
return vehicleCategoryService.findVehicleCategoryByQuery( query);
}

@Generated
public NCreated<AvlVehicleCategory> findOrCreateVehicleCategory(String idOrName) {
return vehicleCategoryService.findOrCreateVehicleCategory( idOrName);
}

@Generated
public NOptional<AppTreeNode<AvlVehicleCategory>> findVehicleCategoryNode(String id) {
return vehicleCategoryService.findVehicleCategoryNode( id);
}

@Generated
public java.util.List<AppTreeNode<AvlVehicleCategory>> findVehicleCategoriesTreeByQuery(AvlVehicleCategoryQuery query) {
return vehicleCategoryService.findVehicleCategoriesTreeByQuery( query);
}

@Generated
public java.util.List<AppTreeNode<AvlVehicleCategoryRef>> findVehicleCategoryRefsTreeByQuery(AvlVehicleCategoryQuery query) {
return vehicleCategoryService.findVehicleCategoryRefsTreeByQuery( query);
}
@Generated
public Boolean addVehicleGroup(AvlVehicleGroup value) {
return vehicleGroupService.addVehicleGroup( value);
}

@Generated
public Boolean updateVehicleGroup(AvlVehicleGroup value) {
return vehicleGroupService.updateVehicleGroup( value);
}

@Generated
public Boolean removeVehicleGroup(String id, RemoveStrategy removeStrategy) {
return vehicleGroupService.removeVehicleGroup( id,  removeStrategy);
}

@Generated
public boolean VehicleGroupIsEmpty(AvlVehicleGroupQuery query) {
return vehicleGroupService.VehicleGroupIsEmpty( query);
}

@Generated
public long countVehicleGroupsByQuery(AvlVehicleGroupQuery query) {
return vehicleGroupService.countVehicleGroupsByQuery( query);
}

@Generated
public boolean existsVehicleGroupsByQuery(AvlVehicleGroupQuery query) {
return vehicleGroupService.existsVehicleGroupsByQuery( query);
}

@Generated
public Map<String, Boolean> removeVehicleGroups(String[] ids) {
return vehicleGroupService.removeVehicleGroups( ids);
}

@Generated
public NOptional<AvlVehicleGroupRef> findVehicleGroupRefByName(String name) {
return vehicleGroupService.findVehicleGroupRefByName( name);
}

@Generated
public NOptional<AvlVehicleGroupRef> findVehicleGroupRefById(String id) {
return vehicleGroupService.findVehicleGroupRefById( id);
}

@Generated
public NOptional<AvlVehicleGroup> findVehicleGroupById(String id) {
return vehicleGroupService.findVehicleGroupById( id);
}

@Generated
public NOptional<AvlVehicleGroup> findVehicleGroupByRef(AvlVehicleGroupRef ref) {
return vehicleGroupService.findVehicleGroupByRef( ref);
}

@Generated
public NOptional<AvlVehicleGroup> findVehicleGroupByName(String name) {
return vehicleGroupService.findVehicleGroupByName( name);
}

@Generated
public java.util.List<AvlVehicleGroupRef> findVehicleGroupRefsByQuery(AvlVehicleGroupQuery query) {
return vehicleGroupService.findVehicleGroupRefsByQuery( query);
}

@Generated
public AppPaginated<AvlVehicleGroupRef> findPaginatedVehicleGroupRefsByQuery(AvlVehicleGroupQuery query) {
return vehicleGroupService.findPaginatedVehicleGroupRefsByQuery( query);
}

@Generated
public java.util.List<AvlVehicleGroup> findVehicleGroupsByQuery(AvlVehicleGroupQuery query) {
return vehicleGroupService.findVehicleGroupsByQuery( query);
}

@Generated
public AppPaginated<AvlVehicleGroup> findPaginatedVehicleGroupsByQuery(AvlVehicleGroupQuery query) {
return vehicleGroupService.findPaginatedVehicleGroupsByQuery( query);
}

@Generated
public NOptional<AvlVehicleGroup> findVehicleGroupByQuery(AvlVehicleGroupQuery query) {
return vehicleGroupService.findVehicleGroupByQuery( query);
}

@Generated
public NCreated<AvlVehicleGroup> findOrCreateVehicleGroup(String idOrName) {
return vehicleGroupService.findOrCreateVehicleGroup( idOrName);
}

@Generated
public NOptional<AppTreeNode<AvlVehicleGroup>> findVehicleGroupNode(String id) {
return vehicleGroupService.findVehicleGroupNode( id);
}

@Generated
public java.util.List<AppTreeNode<AvlVehicleGroup>> findVehicleGroupsTreeByQuery(AvlVehicleGroupQuery query) {
return vehicleGroupService.findVehicleGroupsTreeByQuery( query);
}

@Generated
public java.util.List<AppTreeNode<AvlVehicleGroupRef>> findVehicleGroupRefsTreeByQuery(AvlVehicleGroupQuery query) {
return vehicleGroupService.findVehicleGroupRefsTreeByQuery( query);
}
}
