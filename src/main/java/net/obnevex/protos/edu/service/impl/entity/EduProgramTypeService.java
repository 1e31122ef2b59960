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
import net.obnevex.protos.edu.dal.api.EduProgramTypeRepo;
import net.obnevex.protos.edu.infra.entity.EduProgramType;
import net.obnevex.protos.edu.infra.query.EduProgramTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "Edu")
@AppEntityService(entityType = EduProgramType.class)
public class EduProgramTypeService {

    @Autowired
    private EduProgramTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduProgramType addProgramType(EduProgramType value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduProgramType updateProgramType(EduProgramType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProgramType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProgramTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProgramTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProgramTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProgramType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduProgramTypeRef> findProgramTypeRefByName(String name) {
        return findProgramTypeByName(name).map(EduProgramType::toRef);
    }

    public NOptional<EduProgramTypeRef> findProgramTypeRefById(String id) {
        return findProgramTypeById(id).map(EduProgramType::toRef);
    }

    public NOptional<EduProgramType> findProgramTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("programType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduProgramType> findProgramTypeByRef(EduProgramTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("programType"));
        }
        return findProgramTypeById(ref.getId());
    }

    public NOptional<EduProgramType> findProgramTypeByName(String name) {
        return NOptional.ofNamedSingleton(findProgramTypesByQuery(new EduProgramTypeQuery()
                .whereName().is(name)
        ), "programType " + name);
    }

    public List<EduProgramTypeRef> findProgramTypeRefsByQuery(EduProgramTypeQuery query) {
        return findProgramTypesByQuery(query).stream().map(EduProgramType::toRef).collect(Collectors.toList());
    }

    public List<EduProgramType> findProgramTypesByQuery(EduProgramTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduProgramType> findPaginatedProgramTypesByQuery(EduProgramTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduProgramType> findOrCreateProgramType(String idOrName) {
        return findProgramTypeById(idOrName).orElseGetOptionalFrom(() -> findProgramTypeByName(idOrName)).map(NCreated::ofExisting).orElseGet(() -> {
            EduProgramType item = new EduProgramType();
            item.setName(idOrName);
            item.setShortName(idOrName);
            addProgramType(item);
            return NCreated.ofNew(item);
        });
    }
}
