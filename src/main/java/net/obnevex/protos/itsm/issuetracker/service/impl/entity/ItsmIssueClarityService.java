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
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueClarityRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueClarity;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueClarityType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueClarityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule(value = "ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssueClarity.class)
public class ItsmIssueClarityService {

    @Autowired
    private ItsmIssueClarityRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public ItsmIssueClarityService() {
    }

    public ItsmIssueClarity addIssueClarity(ItsmIssueClarity value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmIssueClarity updateIssueClarity(ItsmIssueClarity value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeIssueClarity(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueClarityById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssueClarities(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findIssueClarityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueClarity(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmIssueClarityRef> findIssueClarityRefByName(String name, ItsmIssueTypeRef issueType) {
        return findIssueClarityByName(name, issueType).map(ItsmIssueClarity::toRef);
    }

    public NOptional<ItsmIssueClarityRef> findIssueClarityRefById(String id) {
        return findIssueClarityById(id).map(ItsmIssueClarity::toRef);
    }

    public NOptional<ItsmIssueClarity> findIssueClarityById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueClarity"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueClarity> findIssueClarityByRef(ItsmIssueClarityRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueClarity"));
        }
        return findIssueClarityById(ref.getId());
    }

    public NOptional<ItsmIssueClarity> findIssueClarityByName(String name, ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueClaritiesByQuery(
                new ItsmIssueClarityQuery()
                        .whereName().is(name)
                        .whereIssueType().is(issueType)
        ), "issueClarity " + name);
    }

    public List<ItsmIssueClarityRef> findIssueClarityRefsByQuery(ItsmIssueClarityQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<ItsmIssueClarity> findIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmIssueClarity> findPaginatedIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyIssueClaritiesByQuery(ItsmIssueClarityQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public NCreated<ItsmIssueClarity> findOrCreateIssueClarity(String idOrName, ItsmIssueTypeRef issueType, ItsmIssueClarityType type, int weight) {
        return findIssueClarityById(idOrName)
                .orElseGetOptionalFrom(() ->
                        findIssueClarityByName(
                                idOrName, issueType))
                .map(NCreated::ofExisting).orElseGet(
                        () -> {
                            ItsmIssueClarity item = new ItsmIssueClarity();
                            item.setName(idOrName);
                            item.setShortName(idOrName);
                            item.setIssueType(issueType);
                            item.setType(type);
                            item.setWeight(weight);
                            addIssueClarity(item);
                            return NCreated.ofNew(item);
                        }
                );
    }

}
