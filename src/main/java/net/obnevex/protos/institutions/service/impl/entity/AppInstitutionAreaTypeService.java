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
import net.obnevex.protos.institutions.dal.api.AppInstitutionAreaTypeRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionAreaType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaTypeQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionAreaType.class)
public class AppInstitutionAreaTypeService {

    @Autowired
    private AppInstitutionAreaTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public AppInstitutionAreaType addAreaType(AppInstitutionAreaType value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppInstitutionAreaType updateAreaType(AppInstitutionAreaType value) {
        repo.updateWithTrace(value);
        return value;
    }


    public boolean removeAreaType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findAreaTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeAreaTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findAreaTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeAreaType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppInstitutionAreaTypeRef> findAreaTypeRefByName(String name) {
        return findAreaTypeByName(name).map(AppInstitutionAreaType::toRef);
    }

    public NOptional<AppInstitutionAreaTypeRef> findAreaTypeRefById(String id) {
        return findAreaTypeById(id).map(AppInstitutionAreaType::toRef);
    }

    public NOptional<AppInstitutionAreaType> findAreaTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionAreaType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionAreaType> findAreaTypeByRef(AppInstitutionAreaTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionAreaType"));
        }
        return findAreaTypeById(ref.getId());
    }

    public NOptional<AppInstitutionAreaType> findAreaTypeByName(String name) {
        return NOptional.ofNamedSingleton(findAreaTypesByQuery(
                new AppInstitutionAreaTypeQuery().whereName().is(name)
        ), "institutionAreaType " + name);
    }

    public List<AppInstitutionAreaTypeRef> findAreaTypeRefsByQuery(AppInstitutionAreaTypeQuery query) {
        return findAreaTypesByQuery(query).stream().map(AppInstitutionAreaType::toRef).collect(Collectors.toList());
    }

    public List<AppInstitutionAreaType> findAreaTypesByQuery(AppInstitutionAreaTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppInstitutionAreaType> findPaginatedAreaTypesByQuery(AppInstitutionAreaTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<AppInstitutionAreaType> findOrCreateAreaType(String idOrName) {
        return findAreaTypeById(idOrName).orElseGetOptionalFrom(() -> findAreaTypeByName(idOrName)).map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AppInstitutionAreaType item = new AppInstitutionAreaType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addAreaType(item);
                    return NCreated.ofNew(item);
                });
    }
}
