package net.obnevex.protos.itsm.issuetracker.service.impl.entity;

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
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueStatusRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueStatus;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueStatusType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueStatusQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssueStatus.class)
 public class ItsmIssueStatusService  {
    @Autowired private ItsmIssueStatusRepo repo;
    @Autowired private AppEntityManager entityManager;

    
    public ItsmIssueStatus addIssueStatus(ItsmIssueStatus value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public ItsmIssueStatus updateIssueStatus(ItsmIssueStatus value) {
        repo.updateWithTrace(value);
        return value;
    }
    
    public boolean removeIssueStatus(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueStatusById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssueStatuses(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findIssueStatusById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueStatus(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    
    public NOptional<ItsmIssueStatusRef> findIssueStatusRefByName(String name, ItsmIssueTypeRef issueType) {
        return findIssueStatusByName(name, issueType).map(ItsmIssueStatus::toRef);
    }
    
    public NOptional<ItsmIssueStatusRef> findIssueStatusRefById(String id) {
        return findIssueStatusById(id).map(ItsmIssueStatus::toRef);
    }

    public NOptional<ItsmIssueStatus> findIssueStatusById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueStatus"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueStatus> findIssueStatusByRef(ItsmIssueStatusRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueStatus"));
        }
        return findIssueStatusById(ref.getId());
    }

    public NOptional<ItsmIssueStatus> findIssueStatusByName(String name, ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueStatusesByQuery(new ItsmIssueStatusQuery()
                .whereName().is(name)
                .whereIssueType().is(issueType)
        ), "issueStatus " + name);
    }

    public List<ItsmIssueStatusRef> findIssueStatusRefsByQuery(ItsmIssueStatusQuery query) {
        return findIssueStatusesByQuery(query).stream().map(ItsmIssueStatus::toRef).collect(Collectors.toList());
    }

    public List<ItsmIssueStatus> findIssueStatusesByQuery(ItsmIssueStatusQuery query) {
        return repo.findByQuery(query);
    }
    public AppPaginated<ItsmIssueStatus> findPaginatedIssueStatusesByQuery(ItsmIssueStatusQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    public NCreated<ItsmIssueStatus> findOrCreateIssueStatus(String idOrName, ItsmIssueTypeRef issueType, ItsmIssueStatusType type) {
        return findIssueStatusById(idOrName)
                .orElseGetOptionalFrom(() -> findIssueStatusByName(idOrName, issueType))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    ItsmIssueStatus item = new ItsmIssueStatus();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setIssueType(issueType);
                    item.setType(type);
                    addIssueStatus(item);
                    return NCreated.ofNew(item);
                });
    }

}
