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
import net.obnevex.protos.edu.courseevals.dal.api.EduFeedbackModelRepo;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModel;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("EduCourseEvals")
@AppEntityService(entityType = EduFeedbackModel.class)
public class EduFeedbackModelService {

    @Autowired
    private EduFeedbackModelRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduFeedbackModel addFeedbackModel(EduFeedbackModel value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduFeedbackModel updateFeedbackModel(EduFeedbackModel value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFeedbackModel(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFeedbackModelById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFeedbackModels(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findFeedbackModelById(id).get();
        }
        for (String id : ids) {
            result.put(id,
                    removeFeedbackModel(id, RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    public NOptional<EduFeedbackModelRef> findFeedbackModelRefByName(String name) {
        return findFeedbackModelByName(name).map(EduFeedbackModel::toRef);
    }

    public NOptional<EduFeedbackModelRef> findFeedbackModelRefById(String id) {
        return findFeedbackModelById(id).map(EduFeedbackModel::toRef);
    }

    public NOptional<EduFeedbackModel> findFeedbackModelById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("feedbackModel"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduFeedbackModel> findFeedbackModelByRef(EduFeedbackModelRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("feedbackModel"));
        }
        return findFeedbackModelById(ref.getId());
    }

    public NOptional<EduFeedbackModel> findFeedbackModelByName(String name) {
        return NOptional.ofNamedSingleton(findFeedbackModelsByQuery(new EduFeedbackModelQuery().whereName().is(name)), "feedbackModel " + name);
    }

    public List<EduFeedbackModelRef> findFeedbackModelRefsByQuery(EduFeedbackModelQuery query) {
        return findFeedbackModelsByQuery(query).stream().map(EduFeedbackModel::toRef).collect(Collectors.toList());

    }

    public List<EduFeedbackModel> findFeedbackModelsByQuery(EduFeedbackModelQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduFeedbackModel> findPaginatedFeedbackModelsByQuery(EduFeedbackModelQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduFeedbackModel> findOrCreateFeedbackModel(String idOrName) {
        return findFeedbackModelById(idOrName).orElseGetOptionalFrom(() -> findFeedbackModelByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduFeedbackModel item = new EduFeedbackModel();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addFeedbackModel(item);
                    return NCreated.ofNew(item);
                });
    }
}
