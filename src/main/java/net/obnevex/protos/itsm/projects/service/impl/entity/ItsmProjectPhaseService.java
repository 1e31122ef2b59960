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
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectPhaseRepo;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectPhase;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectPhaseQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("ItsmProjects")
@AppEntityService(entityType = ItsmProjectPhase.class)
public class ItsmProjectPhaseService {
    @Autowired
    private ItsmProjectPhaseRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public ItsmProjectPhase addProjectPhase(ItsmProjectPhase value) {
        repo.addWithTrace(value);
        return value;
    }

    public ItsmProjectPhase updateProjectPhase(ItsmProjectPhase value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeProjectPhase(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findProjectPhaseById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeProjectPhases(String[] ids) {
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findProjectPhaseById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeProjectPhase(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<ItsmProjectPhaseRef> findProjectPhaseRefByName(String name) {
        return findProjectPhaseByName(name).map(ItsmProjectPhase::toRef);
    }

    public NOptional<ItsmProjectPhaseRef> findProjectPhaseRefById(String id
    ) {
        return findProjectPhaseById(id).map(ItsmProjectPhase::toRef);
    }

    public NOptional<ItsmProjectPhase> findProjectPhaseById(String id
    ) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("projectPhase"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<ItsmProjectPhase> findProjectPhaseByRef(ItsmProjectPhaseRef ref
    ) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("projectPhase"));
        }
        return findProjectPhaseById(ref.getId());
    }

    public NOptional<ItsmProjectPhase> findProjectPhaseByName(String name) {
        return NOptional.ofNamedSingleton(findProjectPhasesByQuery(new ItsmProjectPhaseQuery()
                .whereName().is(name)), "projectPhase " + name);
    }

    public NOptional<ItsmProjectPhase> findProjectPhaseByShortName(String name) {
        return NOptional.ofNamedSingleton(findProjectPhasesByQuery(new ItsmProjectPhaseQuery()
                .whereShortName().is(name)), "projectPhase " + name);
    }

    public List<ItsmProjectPhaseRef> findProjectPhaseRefsByQuery(ItsmProjectPhaseQuery query) {
        return findProjectPhasesByQuery(query).stream().map(ItsmProjectPhase::toRef).collect(Collectors.toList());
    }

    public List<ItsmProjectPhase> findProjectPhasesByQuery(ItsmProjectPhaseQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<ItsmProjectPhase> findPaginatedProjectPhasesByQuery(ItsmProjectPhaseQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<ItsmProjectPhase> findOrCreateProjectPhase(String idOrName) {
        return (NCreated) findProjectPhaseById(idOrName)
                .orElseGetOptionalFrom(() -> findProjectPhaseByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    ItsmProjectPhase item = new ItsmProjectPhase();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addProjectPhase(item);
                    return NCreated.ofNew(item);
                });
    }

}
