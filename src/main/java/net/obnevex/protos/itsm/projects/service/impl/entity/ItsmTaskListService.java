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
import net.obnevex.protos.itsm.projects.dal.api.ItsmTaskListRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskList;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmTaskList.class)
public class ItsmTaskListService {

    @Autowired
    private ItsmTaskListRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public ItsmTaskList addTaskList(ItsmTaskList value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmTaskList updateTaskList(ItsmTaskList value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTaskList(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTaskListById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeTaskLists(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findTaskListById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTaskList(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmTaskListRef> findTaskListRefByName(String name) {
        return findTaskListByName(name).map(x -> x.toRef());
    }

    public NOptional<ItsmTaskListRef> findTaskListRefById(String id) {
        return findTaskListById(id).map(x -> x.toRef());
    }

    public NOptional<ItsmTaskList> findTaskListById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("taskList"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmTaskList> findTaskListByRef(ItsmTaskListRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("taskList"));
        }
        return findTaskListById(ref.getId());
    }

    public NOptional<ItsmTaskList> findTaskListByName(String name) {
        return NOptional.ofNamedSingleton(findTaskListsByQuery(new ItsmTaskListQuery()
                        .whereName().is(name))
                , "taskList " + name);
    }

    public List<ItsmTaskListRef> findTaskListRefsByQuery(ItsmTaskListQuery query) {
        return findTaskListsByQuery(query).stream().map(x -> x.toRef()).collect(Collectors.toList());
    }

    public List<ItsmTaskList> findTaskListsByQuery(ItsmTaskListQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmTaskList> findPaginatedTaskListsByQuery(ItsmTaskListQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<ItsmTaskList> findOrCreateTaskList(String idOrName) {
        return findTaskListById(idOrName).orElseGetOptionalFrom(() -> findTaskListByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    ItsmTaskList item = new ItsmTaskList();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addTaskList(item);
                    return NCreated.ofNew(item);
                });
    }
}
