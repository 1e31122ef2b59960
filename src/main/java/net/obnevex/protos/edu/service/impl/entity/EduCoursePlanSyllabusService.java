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
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduCoursePlanSyllabusRepo;
import net.obnevex.protos.edu.infra.entity.EduCoursePlanSyllabus;
import net.obnevex.protos.edu.infra.query.EduCoursePlanSyllabusQuery;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanSyllabusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCoursePlanSyllabus.class)
public class EduCoursePlanSyllabusService {
    @Autowired
    private EduCoursePlanSyllabusRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduCoursePlanSyllabus addCoursePlanSyllabus(EduCoursePlanSyllabus value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduCoursePlanSyllabus removeCoursePlanSyllabus(EduCoursePlanSyllabus value) {
        entityManager.removeWithTrace(value, RemoveStrategy.DEFAULT, repo);
        return value;
    }

    public EduCoursePlanSyllabus updateCoursePlanSyllabus(EduCoursePlanSyllabus value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCoursePlanSyllabus(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCoursePlanSyllabusById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCoursePlanSyllabuses(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCoursePlanSyllabusById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCoursePlanSyllabus(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefByName(String name) {
        return findCoursePlanSyllabusByName(name).map(EduCoursePlanSyllabus::toRef);
    }

    public NOptional<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefById(String id) {
        return findCoursePlanSyllabusById(id).map(EduCoursePlanSyllabus::toRef);
    }

    public NOptional<EduCoursePlanSyllabus> findCoursePlanSyllabusById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("coursePlanSyllabus"));
        }
        return repo.findById(id);
    }

    public NOptional<EduCoursePlanSyllabus> findCoursePlanSyllabusByRef(EduCoursePlanSyllabusRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("coursePlanSyllabus"));
        }
        return findCoursePlanSyllabusById(ref.getId());
    }

    public NOptional<EduCoursePlanSyllabus> findCoursePlanSyllabusByName(String name) {
        return NOptional.ofNamedSingleton(findCoursePlanSyllabusesByQuery(
                new EduCoursePlanSyllabusQuery().whereName().is(name)
        ), "coursePlanSyllabus " + name);
    }

    public List<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefsByQuery(EduCoursePlanSyllabusQuery query) {
        return findCoursePlanSyllabusesByQuery(query).stream().map(EduCoursePlanSyllabus::toRef).collect(Collectors.toList());
    }

    public List<EduCoursePlanSyllabus> findCoursePlanSyllabusesByQuery(EduCoursePlanSyllabusQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCoursePlanSyllabus> findPaginatedCoursePlanSyllabusesByQuery(EduCoursePlanSyllabusQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduCoursePlanSyllabus> findOrCreateCoursePlanSyllabus(String idOrName) {
        return findCoursePlanSyllabusById(idOrName)
                .orElseGetOptionalFrom(() -> findCoursePlanSyllabusByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduCoursePlanSyllabus item = new EduCoursePlanSyllabus();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addCoursePlanSyllabus(item);
                    return NCreated.ofNew(item);
                });
    }
}
