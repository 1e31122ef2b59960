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
import net.obnevex.protos.edu.dal.api.EduProgramLevelRepo;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "Edu")
@AppEntityService(entityType = EduProgramLevel.class)
public class EduProgramLevelService {

    @Autowired
    private EduProgramLevelRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduProgramLevel addProgramLevel(EduProgramLevel value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduProgramLevel updateProgramLevel(EduProgramLevel value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProgramLevel(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProgramLevelById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProgramLevels(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProgramLevelById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProgramLevel(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduProgramLevelRef> findProgramLevelRefByName(String name, EduProgramRef program) {
        return findProgramLevelByName(name, program).map(EduProgramLevel::toRef);
    }

    public NOptional<EduProgramLevelRef> findProgramLevelRefById(String id) {
        return findProgramLevelById(id).map(EduProgramLevel::toRef);
    }

    public NOptional<EduProgramLevel> findProgramLevelById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("programLevel"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduProgramLevel> findProgramLevelByRef(EduProgramLevelRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("programLevel"));
        }
        return findProgramLevelById(ref.getId());
    }

    public NOptional<EduProgramLevel> findProgramLevelByName(String name, EduProgramRef program) {
        return NOptional.ofNamedSingleton(findProgramLevelsByQuery(new EduProgramLevelQuery()
                .whereName().is(name)
                .whereProgram().is(program)
        ), "programLevel " + name);
    }

    public List<EduProgramLevelRef> findProgramLevelRefsByQuery(EduProgramLevelQuery query) {
        return findProgramLevelsByQuery(query).stream().map(EduProgramLevel::toRef).collect(Collectors.toList());
    }

    public List<EduProgramLevel> findProgramLevelsByQuery(EduProgramLevelQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduProgramLevel> findPaginatedProgramLevelsByQuery(EduProgramLevelQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduProgramLevel> findOrCreateProgramLevel(String idOrName, EduProgramRef program) {
        return findProgramLevelById(idOrName).orElseGetOptionalFrom(() -> findProgramLevelByName(idOrName, program)).map(NCreated::ofExisting).orElseGet(() -> {
            EduProgramLevel item = new EduProgramLevel();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setProgram(program);
            addProgramLevel(item);
            return NCreated.ofNew(item);
        });
    }
}
