package net.obnevex.protos.tracker.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.tracker.dal.api.TrackerClickRepo;
import net.obnevex.protos.tracker.infra.entity.TrackerClick;
import net.obnevex.protos.tracker.infra.query.TrackerClickQuery;
import net.obnevex.protos.tracker.infra.ref.TrackerClickRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Tracker")
@AppEntityService(entityType = TrackerClick.class)
@Generated
public class TrackerClickService {

    @Autowired
    private TrackerClickRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public TrackerClick addTrackerClick(TrackerClick value) {
        repo.addWithTrace(value);

        return value;
    }

    public TrackerClick updateTrackerClick(TrackerClick value) {
        repo.updateWithTrace(value);

        return value;
    }

    public boolean removeTrackerClick(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTrackerClickById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTrackerClicks(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();

        // fail before removing anything if any id is missing
        for (String id : ids) {
            findTrackerClickById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTrackerClick(id, RemoveStrategy.DEFAULT));
        }

        return result;
    }

    public NOptional<TrackerClickRef> findTrackerClickRefById(String id) {
        return findTrackerClickById(id).map(TrackerClick::toRef);
    }

    public NOptional<TrackerClick> findTrackerClickById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("trackerClick"));
        }

        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<TrackerClick> findTrackerClickByRef(TrackerClickRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("trackerClick"));
        }
        return findTrackerClickById(ref.getId());
    }

    public List<TrackerClickRef> findTrackerClickRefsByQuery(TrackerClickQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<TrackerClick> findTrackerClicksByQuery(TrackerClickQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<TrackerClick> findPaginatedTrackerClicksByQuery(TrackerClickQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
