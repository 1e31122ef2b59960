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
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.locations.dal.api.AppLocationTypeRepo;
import net.obnevex.protos.locations.infra.entity.AppLocationType;
import net.obnevex.protos.locations.infra.entity.query.AppLocationTypeQuery;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Locations")
@AppEntityService(entityType = AppLocationType.class)
public class AppLocationTypeService {
    @Autowired
    private AppLocationTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public AppLocationType addLocationType(AppLocationType value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppLocationType updateLocationType(AppLocationType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeLocationType(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findLocationTypeById(id).get(),removeStrategy,repo);
    }

    public Map<String,Boolean> removeLocationTypes(String[] ids) {
        Map<String,Boolean> result = new LinkedHashMap();
        for (String id : ids) {
            findLocationTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeLocationType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppLocationTypeRef> findLocationTypeRefByName(String name) {
        return findLocationTypeByName(name).map(AppLocationType::toRef);
    }

    public NOptional<AppLocationTypeRef> findLocationTypeRefById(String id) {
        return findLocationTypeById(id).map(AppLocationType::toRef);
    }

    public NOptional<AppLocationType> findLocationTypeById(String id) {
        if(NBlankable.isBlank(id)){return NOptional.ofEmpty(AppErrMsg.missingId("locationType"));}
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppLocationType> findLocationTypeByRef(AppLocationTypeRef ref) {
        if(NBlankable.isBlank(ref)){return NOptional.ofEmpty(AppErrMsg.missingId("locationType"));}
        return findLocationTypeById(ref.getId());
    }

    public NOptional<AppLocationType> findLocationTypeByName(String name) {
        return NOptional.ofNamedSingleton(
                findLocationTypesByQuery(
                        new AppLocationTypeQuery().whereName().is(name)
                )
                , "locationType "+name);
    }

    public List<AppLocationTypeRef> findLocationTypeRefsByQuery(AppLocationTypeQuery query) {
        return findLocationTypesByQuery(query).stream().map(AppLocationType::toRef).collect(Collectors.toList());
    }

    public List<AppLocationType> findLocationTypesByQuery(AppLocationTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppLocationType> findPaginatedLocationTypesByQuery(AppLocationTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AppLocationType> findOrCreateLocationType(String idOrName){
        return findLocationTypeById(idOrName).orElseGetOptionalFrom(() -> findLocationTypeByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AppLocationType item = new AppLocationType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addLocationType(item);
                    return NCreated.ofNew(item);
                });
    }

}
