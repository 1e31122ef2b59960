package net.obnevex.protos.institutions.service.impl.entity;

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
import net.obnevex.protos.institutions.dal.api.AppInstitutionActivityTypeRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivityType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityTypeQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionActivityType.class)
public class AppInstitutionActivityTypeService {

    @Autowired
    private AppInstitutionActivityTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public AppInstitutionActivityType addActivityType(AppInstitutionActivityType value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppInstitutionActivityType updateActivityType(AppInstitutionActivityType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeActivityType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findActivityTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String,Boolean> removeActivityTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findActivityTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeActivityType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppInstitutionActivityTypeRef> findActivityTypeRefByName(String name) {
        return findActivityTypeByName(name).map(AppInstitutionActivityType::toRef);
    }

    public NOptional<AppInstitutionActivityTypeRef> findActivityTypeRefById(String id) {
    	return findActivityTypeById(id).map(AppInstitutionActivityType::toRef);
    }

    public NOptional<AppInstitutionActivityType> findActivityTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionActivityType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionActivityType> findActivityTypeByRef(AppInstitutionActivityTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionActivityType"));
        }
        return findActivityTypeById(ref.getId());
    }

    public NOptional<AppInstitutionActivityType> findActivityTypeByName(String name) {
        return NOptional.ofNamedSingleton(findActivityTypesByQuery(new AppInstitutionActivityTypeQuery().whereName().is(name)), "institutionActivityType " + name);
    }

    public List<AppInstitutionActivityTypeRef> findActivityTypeRefsByQuery(AppInstitutionActivityTypeQuery query) {
        return findActivityTypesByQuery(query).stream().map(AppInstitutionActivityType::toRef).collect(Collectors.toList());
    }

    public List<AppInstitutionActivityType> findActivityTypesByQuery(AppInstitutionActivityTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppInstitutionActivityType> findPaginatedActivityTypesByQuery(AppInstitutionActivityTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AppInstitutionActivityType> findOrCreateActivityType(String idOrName) {
        return findActivityTypeById(idOrName).orElseGetOptionalFrom(() -> findActivityTypeByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            AppInstitutionActivityType item = new AppInstitutionActivityType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addActivityType(item);
            return NCreated.ofNew(item);
        });
    }
}
