/*
 * Manages intervention entities for the FleetViewManager module. Additions, updates and queries
 * are delegated to the injected repository, and traced removal is delegated to the shared entity
 * manager. Id, ref, name and short-name lookups return NOptional values, and the ref methods map
 * these through toRef. Batch removal validates all ids before removing any, and
 * findOrCreateIntervention resolves by id, then by short name, and creates an intervention only
 * when both fail.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoInterventionRepo;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoIntervention.class)
public class VeoInterventionService {

    @Autowired
    private VeoInterventionRepo repo;
    /**
     * Used only by removeIntervention to carry out the traced removal of an intervention that has
     * already been found.
     */
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Stores the intervention with the traced add and returns the caller's own instance.
     */
    public VeoIntervention addIntervention(VeoIntervention value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoIntervention updateIntervention(VeoIntervention value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeIntervention(String id, RemoveStrategy removeStrategy) {
        // The lookup precedes removal, so a blank or unknown id fails at get() and the entity
        // manager is never reached.
        return entityManager.removeWithTrace(findInterventionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeInterventions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Looks up every id before any removal, so a single unresolvable id ends the batch with
        // nothing removed.
        for (String id : ids) {
            findInterventionById(id).get();
        }
        for (String id : ids) {
            // The LinkedHashMap keeps input order. A repeated id is removed once and keeps the
            // result of that removal.
            result.computeIfAbsent(id, k -> removeIntervention(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoInterventionRef> findInterventionRefByName(String name) {
        return findInterventionByName(name).map(VeoIntervention::toRef);
    }

    public NOptional<VeoInterventionRef> findInterventionRefById(String id) {
        return findInterventionById(id).map(VeoIntervention::toRef);
    }

    public NOptional<VeoIntervention> findInterventionById(String id) {
        // A blank id is answered with an empty optional carrying a missing-id message, without
        // querying the repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Intervention"));
        }
        return repo.findById(id);
    }

    public NOptional<VeoIntervention> findInterventionByQuery(VeoInterventionQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoIntervention> findInterventionByRef(VeoInterventionRef ref) {
        // A blank ref is rejected directly. Otherwise the ref's id goes through
        // findInterventionById, which rejects a blank id again.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Intervention"));
        }
        return findInterventionById(ref.getId());
    }

    public NOptional<VeoIntervention> findInterventionByName(String name) {
        return NOptional.ofNamedSingleton(findInterventionsByQuery(new VeoInterventionQuery().whereName().is(name)), "Intervention " + name);
    }
    
    public NOptional<VeoIntervention> findInterventionByShortName(String name) {
        return NOptional.ofNamedSingleton(findInterventionsByQuery(new VeoInterventionQuery().whereShortName().is(name)), "Intervention " + name);
    }

    public List<VeoInterventionRef> findInterventionRefsByQuery(VeoInterventionQuery query) {
        return findInterventionsByQuery(query).stream().map(VeoIntervention::toRef).collect(Collectors.toList());
    }

    public List<VeoIntervention> findInterventionsByQuery(VeoInterventionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoIntervention> findPaginatedInterventionsByQuery(VeoInterventionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoIntervention> findOrCreateIntervention(String idOrName) {
        // Creation is the last resort after the id and short-name lookups both come back empty.
        // For example, "V-20" matching neither becomes a new intervention whose name and short
        // name are both "V-20", stored with the traced add and returned as new. A match from
        // either lookup is returned as existing.
        return findInterventionById(idOrName)
                .orElseGetOptionalFrom(()-> findInterventionByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoIntervention item = new VeoIntervention();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addIntervention(item);
                    return NCreated.ofNew(item);
                });
    }


}
