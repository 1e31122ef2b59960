package net.obnevex.protos.locations.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.locations.infra.entity.AppLocation;
import net.obnevex.protos.locations.infra.entity.AppLocationType;
import net.obnevex.protos.locations.infra.entity.query.AppLocationQuery;
import net.obnevex.protos.locations.infra.entity.query.AppLocationTypeQuery;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;
import net.obnevex.protos.locations.infra.model.AppLocationsConfigModel;
import net.obnevex.protos.locations.service.impl.entity.AppLocationService;
import net.obnevex.protos.locations.service.impl.entity.AppLocationTypeService;
import net.obnevex.protos.locations.service.impl.entity.AppLocationsConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Locations", moduleType = AppModuleType.UNIT)
@PulledUp
public class AppLocationsModuleImpl implements AppLocationsModule {
    @Autowired
    private AppLocationService locationService;
    @Autowired
    private AppLocationTypeService locationTypeService;
    @Autowired
    private AppLocationsConfigModuleService configModuleService;

    @Generated
    public AppLocation addLocation(AppLocation value) {
        return locationService.addLocation(value);
    }

    @Override
    @Generated
    public AppLocation updateLocation(AppLocation value) {
        return locationService.updateLocation(value);
    }

    @Generated
    public boolean removeLocation(String id, RemoveStrategy removeStrategy) {
        return locationService.removeLocation(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeLocations(String[] ids) {
        return locationService.removeLocations(ids);
    }

    @Generated
    public NOptional<AppLocationRef> findLocationRefByName(String name) {
        return locationService.findLocationRefByName(name);
    }

    @Generated
    public NOptional<AppLocationRef> findLocationRefById(String id) {
        return locationService.findLocationRefById(id);
    }

    @Generated
    public NOptional<AppLocation> findLocationById(String id) {
        return locationService.findLocationById(id);
    }

    @Generated
    public NOptional<AppLocation> findLocationByRef(AppLocationRef ref) {
        return locationService.findLocationByRef(ref);
    }

    @Generated
    public NOptional<AppLocation> findLocationByName(String name) {
        return locationService.findLocationByName(name);
    }

    @Generated
    public List<AppLocationRef> findLocationRefsByQuery(AppLocationQuery query) {
        return locationService.findLocationRefsByQuery(query);
    }

    @Generated
    public List<AppLocation> findLocationsByQuery(AppLocationQuery query) {
        return locationService.findLocationsByQuery(query);
    }

    @Generated
    public AppPaginated<AppLocation> findPaginatedLocationsByQuery(AppLocationQuery query) {
        return locationService.findPaginatedLocationsByQuery(query);
    }

    @Generated
    public long countLocationsByQuery(AppLocationQuery query) {
        return locationService.countLocationsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyLocationsByQuery(AppLocationQuery query) {
        return locationService.isEmptyLocationsByQuery(query);
    }

    @Generated
    public boolean existsLocationsByQuery(AppLocationQuery query) {
        return locationService.existsLocationsByQuery(query);
    }

    @Generated
    public List<AppTreeNode<AppLocationRef>> findLocationRefsTreeByQuery(AppLocationQuery query) {
        return locationService.findLocationRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<AppLocation>> findLocationNode(String id) {
        return locationService.findLocationNode(id);
    }

    @Generated
    public List<AppTreeNode<AppLocation>> findLocationsTreeByQuery(AppLocationQuery query) {
        return locationService.findLocationsTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<AppLocation> findOrCreateLocation(String path) {
        return locationService.findOrCreateLocation(path);
    }

    @Generated
    public AppLocationType addLocationType(AppLocationType value) {
        return locationTypeService.addLocationType(value);
    }

    @Generated
    public AppLocationType updateLocationType(AppLocationType value) {
        return locationTypeService.updateLocationType(value);
    }

    @Generated
    public boolean removeLocationType(String id, RemoveStrategy removeStrategy) {
        return locationTypeService.removeLocationType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeLocationTypes(String[] ids) {
        return locationTypeService.removeLocationTypes(ids);
    }

    @Generated
    public NOptional<AppLocationTypeRef> findLocationTypeRefByName(String name) {
        return locationTypeService.findLocationTypeRefByName(name);
    }

    @Generated
    public NOptional<AppLocationTypeRef> findLocationTypeRefById(String id) {
        return locationTypeService.findLocationTypeRefById(id);
    }

    @Generated
    public NOptional<AppLocationType> findLocationTypeById(String id) {
        return locationTypeService.findLocationTypeById(id);
    }

    @Generated
    public NOptional<AppLocationType> findLocationTypeByRef(AppLocationTypeRef ref) {
        return locationTypeService.findLocationTypeByRef(ref);
    }

    @Generated
    public NOptional<AppLocationType> findLocationTypeByName(String name) {
        return locationTypeService.findLocationTypeByName(name);
    }

    @Generated
    public List<AppLocationTypeRef> findLocationTypeRefsByQuery(AppLocationTypeQuery query) {
        return locationTypeService.findLocationTypeRefsByQuery(query);
    }

    @Generated
    public List<AppLocationType> findLocationTypesByQuery(AppLocationTypeQuery query) {
        return locationTypeService.findLocationTypesByQuery(query);
    }

    @Generated
    public AppPaginated<AppLocationType> findPaginatedLocationTypesByQuery(AppLocationTypeQuery query) {
        return locationTypeService.findPaginatedLocationTypesByQuery(query);
    }

    @Generated
    public NCreated<AppLocationType> findOrCreateLocationType(String idOrName) {
        return locationTypeService.findOrCreateLocationType(idOrName);
    }

    @Generated
    public AppLocationsConfigModel updateModuleConfig(AppLocationsConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Override
    @Generated
    public AppLocationsConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }
}
