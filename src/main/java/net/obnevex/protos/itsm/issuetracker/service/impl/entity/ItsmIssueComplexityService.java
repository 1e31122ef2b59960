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
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueComplexityRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueComplexity;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueComplexityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(
entityType = ItsmIssueComplexity.class
)
public class ItsmIssueComplexityService {

    @Autowired
    private ItsmIssueComplexityRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public  ItsmIssueComplexity addIssueComplexity(ItsmIssueComplexity value) {
        repo.addWithTrace(value);
        return value;
    }

    public  ItsmIssueComplexity updateIssueComplexity(ItsmIssueComplexity value) {
        repo.updateWithTrace(value);
        return value;
    }

    public  boolean removeIssueComplexity(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueComplexityById(id).get(), removeStrategy, repo);
    }

    public  Map<String, Boolean> removeIssueComplexities(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findIssueComplexityById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueComplexity(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmIssueComplexityRef> findIssueComplexityRefByName(String name,ItsmIssueTypeRef issueType) {
        return findIssueComplexityByName(name,issueType).map(ItsmIssueComplexity::toRef);
    }

    public NOptional<ItsmIssueComplexityRef> findIssueComplexityRefById(String id) {
        return findIssueComplexityById(id).map(ItsmIssueComplexity::toRef);
    }
    public NOptional<ItsmIssueComplexity> findIssueComplexityById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("issueComplexity"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueComplexity> findIssueComplexityByRef(ItsmIssueComplexityRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("issueComplexity"));
        }
        return findIssueComplexityById(ref.getId());
    }

    public NOptional<ItsmIssueComplexity> findIssueComplexityByName(String name, ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueComplexitiesByQuery(new ItsmIssueComplexityQuery()
                .whereName().is(name)
                .whereIssueType().is(issueType)
                        ),"issueComplexity "+name);
    }

    public  List<ItsmIssueComplexityRef> findIssueComplexityRefsByQuery(ItsmIssueComplexityQuery query) {
        return repo.findRefsByQuery(query);
    }

    public  List<ItsmIssueComplexity> findIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmIssueComplexity> findPaginatedIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public  long countIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        return repo.countByQuery(query);
    }

    public  boolean existsIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        return repo.existsByQuery(query);
    }

    public  boolean isEmptyIssueComplexitiesByQuery(ItsmIssueComplexityQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public 
        NCreated<ItsmIssueComplexity> findOrCreateIssueComplexity(String idOrName, ItsmIssueTypeRef issueType,int weight) {
        return findIssueComplexityById(idOrName)
                .orElseGetOptionalFrom(()->findIssueComplexityByName(idOrName,issueType))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    ItsmIssueComplexity item = new ItsmIssueComplexity();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    item.setIssueType(issueType);
                    item.setWeight(weight);
                    addIssueComplexity(item);
                    return NCreated.ofNew(item);
                });
    }

}
