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
import net.obnevex.protos.edu.dal.api.EduCourseIntentRepo;
import net.obnevex.protos.edu.infra.entity.EduCourseIntent;
import net.obnevex.protos.edu.infra.query.EduCourseIntentQuery;
import net.obnevex.protos.edu.infra.ref.EduCourseIntentRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduCourseIntent.class)
public class EduCourseIntentService {
    @Autowired
    private EduCourseIntentRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduCourseIntent addCourseIntent(EduCourseIntent value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduCourseIntent updateCourseIntent(EduCourseIntent value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeCourseIntent(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCourseIntentById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCourseIntents(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findCourseIntentById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeCourseIntent(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduCourseIntentRef> findCourseIntentRefByName(String name) {
        return findCourseIntentByName(name).map(EduCourseIntent::toRef);
    }

    public NOptional<EduCourseIntentRef> findCourseIntentRefById(String id) {
        return findCourseIntentById(id).map(EduCourseIntent::toRef);
    }

    public NOptional<EduCourseIntent> findCourseIntentById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("courseIntent"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduCourseIntent> findCourseIntentByRef(EduCourseIntentRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("courseIntent"));
        }
        return findCourseIntentById(ref.getId());
    }

    public NOptional<EduCourseIntent> findCourseIntentByName(String name) {
        return NOptional.ofNamedSingleton(findCourseIntentsByQuery(
                new EduCourseIntentQuery().whereName().is(name)
        ), "courseIntent " + name);
    }

    public List<EduCourseIntentRef> findCourseIntentRefsByQuery(EduCourseIntentQuery query) {
        return findCourseIntentsByQuery(query).stream().map(EduCourseIntent::toRef).collect(Collectors.toList());
    }

    public List<EduCourseIntent> findCourseIntentsByQuery(EduCourseIntentQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduCourseIntent> findPaginatedCourseIntentsByQuery(EduCourseIntentQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
