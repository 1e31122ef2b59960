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
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueProgressStep;
import net.obnevex.protos.itsm.issuetracker.infra.entity.repo.ItsmIssueProgressStepRepo;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueProgressStepQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmIssueTracker")
@AppEntityService(entityType = ItsmIssueProgressStep.class)
public class ItsmIssueProgressStepService {
    @Autowired
    private ItsmIssueProgressStepRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    //******************************************************************************************************************
    // DML
    //******************************************************************************************************************

    public ItsmIssueProgressStep addIssueProgressStep(ItsmIssueProgressStep value) {
        repo.addWithTrace(value);
        return value;
    }


    public ItsmIssueProgressStep updateIssueProgressStep(ItsmIssueProgressStep value) {
        repo.updateWithTrace(value);
        return value;
    }



    public boolean removeIssueProgressStep(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findIssueProgressStepById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeIssueProgressSteps(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findIssueProgressStepById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeIssueProgressStep(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    //******************************************************************************************************************
    // DQL
    //******************************************************************************************************************

    public NOptional<ItsmIssueProgressStepRef> findIssueProgressStepRefByName(String name,ItsmIssueTypeRef issueType) {
        return findIssueProgressStepByName(name,issueType).map(ItsmIssueProgressStep::toRef);
    }

    public NOptional<ItsmIssueProgressStepRef> findIssueProgressStepRefById(String id) {
        return findIssueProgressStepById(id).map(ItsmIssueProgressStep::toRef);
    }


    public NOptional<ItsmIssueProgressStep> findIssueProgressStepById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueProgressStep"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmIssueProgressStep> findIssueProgressStepByRef(ItsmIssueProgressStepRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("issueProgressStep"));
        }
        return findIssueProgressStepById(ref.getId());
    }

    public NOptional<ItsmIssueProgressStep> findIssueProgressStepByName(String name,ItsmIssueTypeRef issueType) {
        return NOptional.ofNamedSingleton(findIssueProgressStepsByQuery(
        new ItsmIssueProgressStepQuery()
        .whereName().is(name)
        .whereIssueType().is(issueType)
        ), "issueProgressStep " + name);
    }

    public List<ItsmIssueProgressStepRef> findIssueProgressStepRefsByQuery(ItsmIssueProgressStepQuery query) {
        return repo.findRefsByQuery(query);
    }


    public List<ItsmIssueProgressStep> findIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        return repo.findByQuery(query);
    }


    public AppPaginated<ItsmIssueProgressStep> findPaginatedIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyIssueProgressStepsByQuery(ItsmIssueProgressStepQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public NCreated<ItsmIssueProgressStep> findOrCreateIssueProgressStep(String idOrName, ItsmIssueTypeRef issueType, int weight) {
        return findIssueProgressStepById(idOrName)
            .orElseGetOptionalFrom(() -> findIssueProgressStepByName(idOrName, issueType))
            .map(NCreated::ofExisting)
            .orElseGet(() -> {
                ItsmIssueProgressStep item=new ItsmIssueProgressStep();
                item.setName(idOrName);
                item.setShortName(idOrName);
                item.setIssueType(issueType);
                item.setWeight(weight);
                addIssueProgressStep(item);
                return NCreated.ofNew(item);
            });
    }
}
