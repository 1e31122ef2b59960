package net.obnevex.protos.itsm.projects.service.impl.entity;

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
import net.obnevex.protos.itsm.projects.dal.api.ItsmTaskListStatusRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListStatus;
import net.obnevex.protos.itsm.projects.infra.model.ItsmTaskListStatusType;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListStatusQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListStatusRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmTaskListStatus.class)
public class ItsmTaskListStatusService {

    @Autowired
    private ItsmTaskListStatusRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public ItsmTaskListStatus addTaskListStatus(ItsmTaskListStatus value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmTaskListStatus updateTaskListStatus(ItsmTaskListStatus value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTaskListStatus(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTaskListStatusById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTaskListStatuses(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findTaskListStatusById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTaskListStatus(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmTaskListStatusRef> findTaskListStatusRefByName(String name) {
        return findTaskListStatusByName(name).map(x -> x.toRef());
    }

    public NOptional<ItsmTaskListStatusRef> findTaskListStatusRefById(String id) {
        return findTaskListStatusById(id).map(x -> x.toRef());
    }

    public NOptional<ItsmTaskListStatus> findTaskListStatusById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("taskListStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmTaskListStatus> findTaskListStatusByRef(ItsmTaskListStatusRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("taskListStatus"));
        }
        return findTaskListStatusById(ref.getId());
    }

    public NOptional<ItsmTaskListStatus> findTaskListStatusByName(String name) {
        return NOptional.ofNamedSingleton(findTaskListStatusesByQuery(new ItsmTaskListStatusQuery()
                        .whereName().is(name))
                , "taskListStatus " + name);
    }

    public List<ItsmTaskListStatusRef> findTaskListStatusRefsByQuery(ItsmTaskListStatusQuery query) {
        return findTaskListStatusesByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }

    public List<ItsmTaskListStatus> findTaskListStatusesByQuery(ItsmTaskListStatusQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmTaskListStatus> findPaginatedTaskListStatusesByQuery(ItsmTaskListStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<ItsmTaskListStatus> findOrCreateTaskListStatus(String idOrName,ItsmTaskListStatusType type) {
        return findTaskListStatusById(idOrName).orElseGetOptionalFrom(() -> findTaskListStatusByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    ItsmTaskListStatus item = new ItsmTaskListStatus();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setType(type);
                    addTaskListStatus(item);
                    return NCreated.ofNew(item);
                });
    }
}
