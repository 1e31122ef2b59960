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
import net.obnevex.protos.edu.dal.api.EduCoursePlanRepo;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;
import net.obnevex.protos.edu.infra.query.EduCoursePlanQuery;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCoursePlan.class)
public class EduCoursePlanService {
    @Autowired
    private EduCoursePlanRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduCoursePlan addCoursePlan(EduCoursePlan value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduCoursePlan updateCoursePlan(EduCoursePlan value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCoursePlan(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCoursePlanById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCoursePlans(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCoursePlanById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCoursePlan(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduCoursePlanRef> findCoursePlanRefByName(String name, EduProgramLevelRef programLevel) {
        return findCoursePlanByName(name, programLevel).map(EduCoursePlan::toRef);
    }

    public NOptional<EduCoursePlanRef> findCoursePlanRefById(String id) {
        return findCoursePlanById(id).map(EduCoursePlan::toRef);
    }

    public NOptional<EduCoursePlan> findCoursePlanById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("coursePlan"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduCoursePlan> findCoursePlanByRef(EduCoursePlanRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("coursePlan"));
        }
        return findCoursePlanById(ref.getId());
    }

    public NOptional<EduCoursePlan> findCoursePlanByName(String name, EduProgramLevelRef programLevel) {
        return NOptional.ofNamedSingleton(findCoursePlansByQuery(
                new EduCoursePlanQuery().whereName().is(name).whereProgramLevel().is(programLevel)
        ), "coursePlan " + name);
    }

    public List<EduCoursePlanRef> findCoursePlanRefsByQuery(EduCoursePlanQuery query) {
        return findCoursePlansByQuery(query).stream().map(EduCoursePlan::toRef).collect(Collectors.toList());
    }

    public List<EduCoursePlan> findCoursePlansByQuery(EduCoursePlanQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCoursePlan> findPaginatedCoursePlansByQuery(EduCoursePlanQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduCoursePlan> findOrCreateCoursePlan(String idOrName, EduProgramLevelRef programLevel) {
        return findCoursePlanById(idOrName)
                .orElseGetOptionalFrom(() -> findCoursePlanByName(idOrName, programLevel))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduCoursePlan item = new EduCoursePlan();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setProgramLevel(programLevel);
                    addCoursePlan(item);
                    return NCreated.ofNew(item);
                });
    }
}
