package net.obnevex.protos.locations.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppNameAndType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.locations.dal.api.AppLocationRepo;
import net.obnevex.protos.locations.infra.entity.AppLocation;
import net.obnevex.protos.locations.infra.entity.query.AppLocationQuery;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;
import net.obnevex.protos.locations.infra.model.AppLocationsConfigModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Locations")
@AppEntityService(entityType = AppLocation.class)
public class AppLocationService {
    @Autowired
    private AppLocationRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private AppLocationsConfigModuleService configService;
    @Autowired
    private AppLocationTypeService typeService;

    public AppLocation addLocation(AppLocation value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppLocation updateLocation(AppLocation value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeLocation(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findLocationById(id).get(),removeStrategy,repo);
    }

    public Map<String,Boolean> removeLocations(String[] ids) {
        Map<String,Boolean> result = new LinkedHashMap();
        for (String id : ids) {
            findLocationById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeLocation(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppLocationRef> findLocationRefByName(String name) {
        return findLocationByName(name).map(AppLocation::toRef);
    }

    public NOptional<AppLocationRef> findLocationRefById(String id) {
        return findLocationById(id).map(AppLocation::toRef);
    }

    public NOptional<AppLocation> findLocationById(String id) {
        if(NBlankable.isBlank(id)){return NOptional.ofEmpty(AppErrMsg.missingId("location"));}
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppLocation> findLocationByRef(AppLocationRef ref) {
        if(NBlankable.isBlank(ref)){return NOptional.ofEmpty(AppErrMsg.missingId("location"));}
        return findLocationById(ref.getId());
    }

    public NOptional<AppLocation> findLocationByName(String name) {
        return NOptional.ofNamedSingleton(
                findLocationsByQuery(
                        new AppLocationQuery().whereName().is(name)
                )
                , "location "+name);
    }

    public List<AppLocationRef> findLocationRefsByQuery(AppLocationQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<AppLocation> findLocationsByQuery(AppLocationQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppLocation> findPaginatedLocationsByQuery(AppLocationQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countLocationsByQuery(AppLocationQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyLocationsByQuery(AppLocationQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public boolean existsLocationsByQuery(AppLocationQuery query) {
        return repo.existsByQuery(query);
    }

    public List<AppTreeNode<AppLocationRef>> findLocationRefsTreeByQuery(AppLocationQuery query) {
        return findLocationsTreeByQuery(query).stream().map(x -> x.map(AppLocation::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<AppLocation>> findLocationNode(String id) {
        return findLocationById(id).flatMap(i ->
                entityManager.findNode(i,
                        x -> findLocationsByQuery(
                                new AppLocationQuery().whereParentId().is(x.getId())
                        )
                )
        );
    }

    public List<AppTreeNode<AppLocation>> findLocationsTreeByQuery(AppLocationQuery query) {
        return AppTreeNodeUtils.toNodes(findLocationsByQuery(query));
    }

    public NCreated<AppLocation> findOrCreateLocation(String path) {
        AppLocationsConfigModel moduleConfig = configService.findModuleConfig();
        if (moduleConfig == null) {
            moduleConfig = new AppLocationsConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, moduleConfig.getLocationTreeLevels());
        AppLocation parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<AppLocation> c = findLocationsByQuery(
                    new AppLocationQuery()
                            .whereParentId()
                            .is(parent == null ? null : parent.getId())
                            .whereName().is(pathArray[i].getName())
            );
            AppLocation item = null;
            if (c.isEmpty()) {
                item = new AppLocation();
                item.setName(pathArray[i].getName());
                item.setLocationType(typeService.findOrCreateLocationType(pathArray[i].getType()).get().toRef());
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addLocation(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous Location " + pathArray[i].getName()
                        + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
