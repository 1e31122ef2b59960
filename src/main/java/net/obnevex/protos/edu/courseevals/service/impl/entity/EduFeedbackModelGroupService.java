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
import net.obnevex.protos.edu.courseevals.dal.api.EduFeedbackModelGroupRepo;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModelGroup;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelGroupQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelGroupRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("EduCourseEvals")
@AppEntityService(entityType = EduFeedbackModelGroup.class)
public class EduFeedbackModelGroupService {

    @Autowired
    private EduFeedbackModelGroupRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public EduFeedbackModelGroup addFeedbackModelGroup(EduFeedbackModelGroup value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduFeedbackModelGroup updateFeedbackModelGroup(EduFeedbackModelGroup value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFeedbackModelGroup(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFeedbackModelGroupById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFeedbackModelGroups(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findFeedbackModelGroupById(id).get();
        }
        for (String id : ids) {
            result.put(id,
                    removeFeedbackModelGroup(id, RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    public NOptional<EduFeedbackModelGroupRef> findFeedbackModelGroupRefByName(String name) {
        return findFeedbackModelGroupByName(name).map(EduFeedbackModelGroup::toRef);
    }

    public NOptional<EduFeedbackModelGroupRef> findFeedbackModelGroupRefById(String id) {
        return findFeedbackModelGroupById(id).map(EduFeedbackModelGroup::toRef);
    }

    public NOptional<EduFeedbackModelGroup> findFeedbackModelGroupById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("feedbackModelGroup"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduFeedbackModelGroup> findFeedbackModelGroupByRef(EduFeedbackModelGroupRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("feedbackModelGroup"));
        }
        return findFeedbackModelGroupById(ref.getId());
    }

    public NOptional<EduFeedbackModelGroup> findFeedbackModelGroupByName(String name) {
        return NOptional.ofNamedSingleton(findFeedbackModelGroupsByQuery(new EduFeedbackModelGroupQuery().whereName().is(name)), "feedbackModelGroup " + name);
    }

    public List<EduFeedbackModelGroupRef> findFeedbackModelGroupRefsByQuery(EduFeedbackModelGroupQuery query) {
        return findFeedbackModelGroupsByQuery(query).stream().map(EduFeedbackModelGroup::toRef).collect(Collectors.toList());

    }

    public List<EduFeedbackModelGroup> findFeedbackModelGroupsByQuery(EduFeedbackModelGroupQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduFeedbackModelGroup> findPaginatedFeedbackModelGroupsByQuery(EduFeedbackModelGroupQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduFeedbackModelGroup> findOrCreateFeedbackModelGroup(String idOrName) {
        return findFeedbackModelGroupById(idOrName).orElseGetOptionalFrom(() -> findFeedbackModelGroupByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduFeedbackModelGroup item = new EduFeedbackModelGroup();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addFeedbackModelGroup(item);
                    return NCreated.ofNew(item);
                });
    }
}
