package net.obnevex.protos.edu.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.edu.dal.api.EduCourseAssignmentRepo;
import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;
import net.obnevex.protos.edu.infra.query.EduCourseAssignmentQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseAssignmentRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCourseAssignment.class)
public class EduCourseAssignmentService {

    @Autowired
    private EduCourseAssignmentRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public EduCourseAssignment addCourseAssignment(EduCourseAssignment o) {
        repo.addWithTrace(o);
        return o;
    }

    public EduCourseAssignment updateCourseAssignment(EduCourseAssignment o) {
        repo.updateWithTrace(o);
        return o;
    }

    public boolean removeCourseAssignment(String id, RemoveStrategy strategy) {
        return entityManager.removeWithTrace(findCourseAssignmentById(id).get(), strategy, repo);
    }

    public Map<String, Boolean> removeCourseAssignments(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCourseAssignmentById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCourseAssignment(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduCourseAssignmentRef> findCourseAssignmentRefByName(String name) {
        return findCourseAssignmentByName(name).map(EduCourseAssignment::toRef);
    }

    public NOptional<EduCourseAssignmentRef> findCourseAssignmentRefById(String id) {
        return findCourseAssignmentById(id).map(EduCourseAssignment::toRef);
    }

    public NOptional<EduCourseAssignment> findCourseAssignmentById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("courseAssignment"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduCourseAssignment> findCourseAssignmentByRef(EduCourseAssignmentRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("courseAssignment"));
        }
        return findCourseAssignmentById(ref.getId());
    }

    public NOptional<EduCourseAssignment> findCourseAssignmentByName(String name) {
        return NOptional.ofNamedSingleton(findCourseAssignmentsByQuery(new EduCourseAssignmentQuery().whereName().is(name)), "courseAssignment " + name);
    }

    public List<EduCourseAssignmentRef> findCourseAssignmentRefsByQuery(EduCourseAssignmentQuery query) {
        return findCourseAssignmentsByQuery(query).stream().map(EduCourseAssignment::toRef).collect(Collectors.toList());
    }

    public List<EduCourseAssignment> findCourseAssignmentsByQuery(EduCourseAssignmentQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCourseAssignment> findPaginatedCourseAssignmentsByQuery(EduCourseAssignmentQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
