package net.obnevex.protos.itsm.issuetracker.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssuePriorityRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssuePriority;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssuePriorityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssuePriority.class)
public class ItsmIssuePriorityService {
    @Autowired
    private ItsmIssuePriorityRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    //******************************************************************************************************************
    // DML
    //******************************************************************************************************************

    public ItsmIssuePriority addIssuePriority(ItsmIssuePriority value) {
        repo.addWithTrace(value);
        return value;
    }


    public ItsmIssuePriority updateIssuePriority(ItsmIssuePriority value) {
        repo.updateWithTrace(value);
        return value;
    }



    public boolean removeIssuePriority(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssuePriorityById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssuePriorities(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findIssuePriorityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssuePriority(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    //******************************************************************************************************************
    // DQL
    //******************************************************************************************************************

    public NOptional<ItsmIssuePriorityRef> findIssuePriorityRefByName(String name,ItsmIssueTypeRef issueType) {
        return findIssuePriorityByName(name,issueType).map(ItsmIssuePriority::toRef);
    }

    public NOptional<ItsmIssuePriorityRef> findIssuePriorityRefById(String id) {
        return findIssuePriorityById(id).map(ItsmIssuePriority::toRef);
    }


    public NOptional<ItsmIssuePriority> findIssuePriorityById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issuePriority"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssuePriority> findIssuePriorityByRef(ItsmIssuePriorityRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issuePriority"));
        }
        return findIssuePriorityById(ref.getId());
    }

    public NOptional<ItsmIssuePriority> findIssuePriorityByName(String name,ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssuePrioritiesByQuery(
        new ItsmIssuePriorityQuery()
        .whereName().is(name)
        .whereIssueType().is(issueType)
        ), "issuePriority " + name);
    }

    public List<ItsmIssuePriorityRef> findIssuePriorityRefsByQuery(ItsmIssuePriorityQuery query) {
        return repo.findRefsByQuery(query);
    }


    public List<ItsmIssuePriority> findIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        return repo.findByQuery(query);
    }


    public AppPaginated<ItsmIssuePriority> findPaginatedIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        return repo.countByQuery(query);
    }

    public boolean isEmptyIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        return repo.isEmptyByQuery(query);
    }
    public boolean existsIssuePrioritiesByQuery(ItsmIssuePriorityQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<ItsmIssuePriority> findOrCreateIssuePriority(String idOrName, ItsmIssueTypeRef issueType, int weight) {
        return findIssuePriorityById(idOrName)
            .orElseGetOptionalFrom(() -> findIssuePriorityByName(idOrName, issueType))
            .map(NCreated::ofExisting)
            .orElseGet(() -> {
                ItsmIssuePriority item=new ItsmIssuePriority();
                item.setName(idOrName);
                item.setShortName(idOrName);
                item.setIssueType(issueType);
                item.setWeight(weight);
                addIssuePriority(item);
                return NCreated.ofNew(item);
            });
    }

}
