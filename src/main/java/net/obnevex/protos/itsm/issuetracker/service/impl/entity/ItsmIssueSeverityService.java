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
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueSeverityRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueSeverity;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueSeverityType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueSeverityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssueSeverity.class)
 public class ItsmIssueSeverityService  {
    @Autowired private ItsmIssueSeverityRepo repo;
    @Autowired private AppEntityManager entityManager;

    
    public ItsmIssueSeverity addIssueSeverity(ItsmIssueSeverity value) {
        repo.addWithTrace(value);
        return value;
    }
    
    public ItsmIssueSeverity updateIssueSeverity(ItsmIssueSeverity value) {
        repo.updateWithTrace(value);
        return value;
    }
    
    public boolean removeIssueSeverity(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueSeverityById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssueSeverities(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findIssueSeverityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueSeverity(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }
    
    public NOptional<ItsmIssueSeverityRef> findIssueSeverityRefByName(String name, ItsmIssueTypeRef issueType) {
        return findIssueSeverityByName(name, issueType).map(ItsmIssueSeverity::toRef);
    }
    
    public NOptional<ItsmIssueSeverityRef> findIssueSeverityRefById(String id) {
        return findIssueSeverityById(id).map(ItsmIssueSeverity::toRef);
    }

    public NOptional<ItsmIssueSeverity> findIssueSeverityById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueSeverity"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueSeverity> findIssueSeverityByRef(ItsmIssueSeverityRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueSeverity"));
        }
        return findIssueSeverityById(ref.getId());
    }

    public NOptional<ItsmIssueSeverity> findIssueSeverityByName(String name, ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueSeveritiesByQuery(new ItsmIssueSeverityQuery()
                .whereName().is(name)
                .whereIssueType().is(issueType)
        ), "issueSeverity " + name);
    }

    public List<ItsmIssueSeverityRef> findIssueSeverityRefsByQuery(ItsmIssueSeverityQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<ItsmIssueSeverity> findIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        return repo.findByQuery(query);
    }
    public AppPaginated<ItsmIssueSeverity> findPaginatedIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    public long countIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        return repo.countByQuery(query);
    }
    public boolean existsIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        return repo.existsByQuery(query);
    }
    public boolean isEmptyIssueSeveritiesByQuery(ItsmIssueSeverityQuery query) {
        return repo.isEmptyByQuery(query);
    }
    public NCreated<ItsmIssueSeverity> findOrCreateIssueSeverity(String idOrName, ItsmIssueTypeRef issueType, ItsmIssueSeverityType type, int weight) {
        return findIssueSeverityById(idOrName)
                .orElseGetOptionalFrom(() -> findIssueSeverityByName(idOrName, issueType))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    ItsmIssueSeverity item = new ItsmIssueSeverity();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setIssueType(issueType);
                    item.setType(type);
                    item.setWeight(weight);
                    addIssueSeverity(item);
                    return NCreated.ofNew(item);
                });
    }

}
