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
import net.obnevex.protos.institutions.dal.api.AppInstitutionDepartmentTypeRepo;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartmentType;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentTypeQuery;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Institutions")
@AppEntityService(entityType = AppInstitutionDepartmentType.class)
public class AppInstitutionDepartmentTypeService {
    @Autowired
    private AppInstitutionDepartmentTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    public AppInstitutionDepartmentType addDepartmentType(AppInstitutionDepartmentType value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppInstitutionDepartmentType updateDepartmentType(AppInstitutionDepartmentType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeDepartmentType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findDepartmentTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeDepartmentTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findDepartmentTypeById(id).get();
        }

        for (String id : ids) {
            result.put(id, removeDepartmentType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefByName(String name) {
        return findDepartmentTypeByName(name).map(AppInstitutionDepartmentType::toRef);
    }

    public NOptional<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefById(String id) {
        return findDepartmentTypeById(id).map(AppInstitutionDepartmentType::toRef);
    }

    public NOptional<AppInstitutionDepartmentType> findDepartmentTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionDepartmentType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AppInstitutionDepartmentType> findDepartmentTypeByRef(AppInstitutionDepartmentTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("institutionDepartmentType"));
        }
        return findDepartmentTypeById(ref.getId());
    }

    public NOptional<AppInstitutionDepartmentType> findDepartmentTypeByName(String name) {
        return NOptional.ofNamedSingleton(findDepartmentTypesByQuery(new AppInstitutionDepartmentTypeQuery()
                .whereName().is(name)), "institutionDepartmentType " + name);
    }


    public List<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefsByQuery(AppInstitutionDepartmentTypeQuery query) {
        return findDepartmentTypesByQuery(query).stream().map(AppInstitutionDepartmentType::toRef).collect(Collectors.toList());
    }

    public List<AppInstitutionDepartmentType> findDepartmentTypesByQuery(AppInstitutionDepartmentTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppInstitutionDepartmentType> findPaginatedDepartmentTypesByQuery(AppInstitutionDepartmentTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }


    public NCreated<AppInstitutionDepartmentType> findOrCreateDepartmentType(String idOrName) {
        return findDepartmentTypeById(idOrName).orElseGetOptionalFrom(() -> findDepartmentTypeByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            AppInstitutionDepartmentType item = new AppInstitutionDepartmentType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addDepartmentType(item);
            return NCreated.ofNew(item);
        });
    }

}
