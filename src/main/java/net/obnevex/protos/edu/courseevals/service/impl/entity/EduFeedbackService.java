package net.obnevex.protos.edu.courseevals.service.impl.entity;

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
import net.obnevex.protos.edu.courseevals.dal.api.EduFeedbackRepo;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedback;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("EduCourseEvals")
@AppEntityService(entityType = EduFeedback.class)
public class EduFeedbackService {

    @Autowired
    private EduFeedbackRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduFeedback addFeedback(EduFeedback value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduFeedback updateFeedback(EduFeedback value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFeedback(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFeedbackById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFeedbacks(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findFeedbackById(id).get();
        }
        for (String id : ids) {
            result.put(id,
                    removeFeedback(id, RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    public NOptional<EduFeedbackRef> findFeedbackRefByName(String name) {
        return findFeedbackByName(name).map(EduFeedback::toRef);
    }

    public NOptional<EduFeedbackRef> findFeedbackRefById(String id) {
        return findFeedbackById(id).map(EduFeedback::toRef);
    }

    public NOptional<EduFeedback> findFeedbackById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("feedback"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduFeedback> findFeedbackByRef(EduFeedbackRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("feedback"));
        }
        return findFeedbackById(ref.getId());
    }

    public NOptional<EduFeedback> findFeedbackByName(String name) {
        return NOptional.ofNamedSingleton(findFeedbacksByQuery(new EduFeedbackQuery().whereName().is(name)), "feedback " + name);
    }

    public List<EduFeedbackRef> findFeedbackRefsByQuery(EduFeedbackQuery query) {
        return findFeedbacksByQuery(query).stream().map(EduFeedback::toRef).collect(Collectors.toList());

    }

    public List<EduFeedback> findFeedbacksByQuery(EduFeedbackQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduFeedback> findPaginatedFeedbacksByQuery(EduFeedbackQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduFeedback> findOrCreateFeedback(String idOrName) {
        return findFeedbackById(idOrName).orElseGetOptionalFrom(() -> findFeedbackByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduFeedback item = new EduFeedback();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addFeedback(item);
                    return NCreated.ofNew(item);
                });
    }
}
