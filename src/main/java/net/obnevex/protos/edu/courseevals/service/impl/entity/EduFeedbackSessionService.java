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
import net.obnevex.protos.edu.courseevals.dal.api.EduFeedbackSessionRepo;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackSession;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackSessionQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackSessionRef;
import net.obnevex.protos.edu.service.api.EduModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("EduCourseEvals")
@AppEntityService(entityType = EduFeedbackSession.class)
public class EduFeedbackSessionService {

    @Autowired
    private EduFeedbackSessionRepo repo;
    @Autowired
    @Lazy
    private EduModule eduModule;
    @Autowired
    private AppEntityManager entityManager;

    public EduFeedbackSession addFeedbackSession(EduFeedbackSession value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduFeedbackSession updateFeedbackSession(EduFeedbackSession value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFeedbackSession(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFeedbackSessionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFeedbackSessions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findFeedbackSessionById(id).get();
        }
        for (String id : ids) {
            result.put(id,
                    removeFeedbackSession(id, RemoveStrategy.DEFAULT)
            );
        }
        return result;
    }

    public NOptional<EduFeedbackSessionRef> findFeedbackSessionRefByName(String name) {
        return findFeedbackSessionByName(name).map(EduFeedbackSession::toRef);
    }

    public NOptional<EduFeedbackSessionRef> findFeedbackSessionRefById(String id) {
        return findFeedbackSessionById(id).map(EduFeedbackSession::toRef);
    }

    public NOptional<EduFeedbackSession> findFeedbackSessionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("feedbackSession"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduFeedbackSession> findFeedbackSessionByRef(EduFeedbackSessionRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("feedbackSession"));
        }
        return findFeedbackSessionById(ref.getId());
    }

    public NOptional<EduFeedbackSession> findFeedbackSessionByName(String name) {
        return NOptional.ofNamedSingleton(findFeedbackSessionsByQuery(new EduFeedbackSessionQuery().whereName().is(name)), "feedbackSession " + name);
    }

    public List<EduFeedbackSessionRef> findFeedbackSessionRefsByQuery(EduFeedbackSessionQuery query) {
        return findFeedbackSessionsByQuery(query).stream().map(EduFeedbackSession::toRef).collect(Collectors.toList());

    }

    public List<EduFeedbackSession> findFeedbackSessionsByQuery(EduFeedbackSessionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<EduFeedbackSession> findPaginatedFeedbackSessionsByQuery(EduFeedbackSessionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<EduFeedbackSession> findOrCreateFeedbackSession(String idOrName) {
        return findFeedbackSessionById(idOrName).orElseGetOptionalFrom(() -> findFeedbackSessionByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    EduFeedbackSession item = new EduFeedbackSession();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addFeedbackSession(item);
                    return NCreated.ofNew(item);
                });
    }
}
