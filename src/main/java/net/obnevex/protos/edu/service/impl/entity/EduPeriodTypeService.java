package net.obnevex.protos.edu.service.impl.entity;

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
import net.obnevex.protos.edu.dal.api.EduPeriodTypeRepo;
import net.obnevex.protos.edu.infra.entity.EduPeriodType;
import net.obnevex.protos.edu.infra.query.EduPeriodTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "Edu")
@AppEntityService(entityType = EduPeriodType.class)
public class EduPeriodTypeService {

    @Autowired
    private EduPeriodTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduPeriodType addPeriodType(EduPeriodType value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduPeriodType updatePeriodType(EduPeriodType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removePeriodType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findPeriodTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removePeriodTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findPeriodTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removePeriodType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduPeriodTypeRef> findPeriodTypeRefByName(String name) {
        return findPeriodTypeByName(name).map(EduPeriodType::toRef);
    }

    public NOptional<EduPeriodTypeRef> findPeriodTypeRefById(String id) {
        return findPeriodTypeById(id).map(EduPeriodType::toRef);
    }

    public NOptional<EduPeriodType> findPeriodTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("periodType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduPeriodType> findPeriodTypeByRef(EduPeriodTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("periodType"));
        }
        return findPeriodTypeById(ref.getId());
    }

    public NOptional<EduPeriodType> findPeriodTypeByName(String name) {
        return NOptional.ofNamedSingleton(findPeriodTypesByQuery(new EduPeriodTypeQuery()
                .whereName().is(name)
        ), "periodType " + name);
    }

    public List<EduPeriodTypeRef> findPeriodTypeRefsByQuery(EduPeriodTypeQuery query) {
        return findPeriodTypesByQuery(query).stream().map(EduPeriodType::toRef).collect(Collectors.toList());
    }

    public List<EduPeriodType> findPeriodTypesByQuery(EduPeriodTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduPeriodType> findPaginatedPeriodTypesByQuery(EduPeriodTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduPeriodType> findOrCreatePeriodType(String idOrName) {
        return findPeriodTypeById(idOrName).orElseGetOptionalFrom(() -> findPeriodTypeByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            EduPeriodType item = new EduPeriodType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addPeriodType(item);
            return NCreated.ofNew(item);
        });
    }
}
