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
import net.obnevex.protos.edu.dal.api.EduCourseGroupRepo;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCourseGroup.class)
public class EduCourseGroupService {
    @Autowired
    private EduCourseGroupRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduCourseGroup addCourseGroup(EduCourseGroup value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduCourseGroup updateCourseGroup(EduCourseGroup value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCourseGroup(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCourseGroupById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCourseGroups(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCourseGroupById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCourseGroup(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduCourseGroupRef> findCourseGroupRefByName(String name, EduProgramRef program) {
        return findCourseGroupByName(name, program).map(EduCourseGroup::toRef);
    }

    public NOptional<EduCourseGroupRef> findCourseGroupRefById(String id) {
        return findCourseGroupById(id).map(EduCourseGroup::toRef);
    }

    public NOptional<EduCourseGroup> findCourseGroupById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("courseGroup"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduCourseGroup> findCourseGroupByRef(EduCourseGroupRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("courseGroup"));
        }
        return findCourseGroupById(ref.getId());
    }

    public NOptional<EduCourseGroup> findCourseGroupByName(String name, EduProgramRef program) {
        return NOptional.ofNamedSingleton(findCourseGroupsByQuery(
                new EduCourseGroupQuery().whereName().is(name).whereProgram().is(program)
        ), "courseGroup " + name);
    }

    public List<EduCourseGroupRef> findCourseGroupRefsByQuery(EduCourseGroupQuery query) {
        return findCourseGroupsByQuery(query).stream().map(EduCourseGroup::toRef).collect(Collectors.toList());
    }

    public List<EduCourseGroup> findCourseGroupsByQuery(EduCourseGroupQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCourseGroup> findPaginatedCourseGroupsByQuery(EduCourseGroupQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduCourseGroup> findOrCreateCourseGroup(String idOrName, EduProgramRef program) {
        return findCourseGroupById(idOrName)
                .orElseGetOptionalFrom(() -> findCourseGroupByName(idOrName, program))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduCourseGroup item = new EduCourseGroup();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setProgram(program);
                    addCourseGroup(item);
                    return NCreated.ofNew(item);
                });
    }
}
