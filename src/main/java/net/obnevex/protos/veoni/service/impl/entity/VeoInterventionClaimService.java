/*
 * Manages intervention claim entities for the FleetViewManager module. Adds, updates and lookups
 * go to the injected repository, and removals go to the shared entity manager. Every single-entity
 * lookup returns an NOptional, and the ref variants map the found entity through toRef. Removal
 * resolves each id through findInterventionClaimById first, so a blank id never reaches the
 * repository. findOrCreateInterventionClaim chains an id lookup, a short-name lookup and a
 * creation step, and addManyInterventionClaims builds one claim row per intervention in a
 * VeoClaimInterventions bundle.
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
import net.obnevex.protos.veoni.dal.api.VeoInterventionClaimRepo;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionClaim;
import net.obnevex.protos.veoni.infra.model.VeoClaimInterventions;
import net.obnevex.protos.veoni.infra.query.VeoInterventionClaimQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoInterventionClaim.class)
public class VeoInterventionClaimService{

    @Autowired
    private VeoInterventionClaimRepo repo;
    /**
     * Used only on the removal path, which hands it the entity that has already been found
     * together with this repository.
     */
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Stores the entity through the traced add and returns the same instance the caller passed in,
     * not a reloaded copy.
     */
    public VeoInterventionClaim addInterventionClaim(VeoInterventionClaim value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoInterventionClaim updateInterventionClaim(VeoInterventionClaim value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * Creates one claim per intervention in the bundle, each linking that intervention to the
     * bundle's single claim, so two interventions give two new rows that share one claim. It uses
     * the plain add rather than the traced add, and it returns true once the loop ends, even for
     * an empty list.
     */
    public boolean addManyInterventionClaims(VeoClaimInterventions value){
        for (VeoInterventionRef intervention : value.getInterventions()) {
           VeoInterventionClaim interventionClaim = new VeoInterventionClaim();
           interventionClaim.setIntervention(intervention);
           interventionClaim.setClaim(value.getClaim());
           repo.add(interventionClaim);
        }
        return true;
    }

    public boolean removeInterventionClaim(String id, RemoveStrategy removeStrategy) {
        // The lookup runs before the entity manager is called, so a blank or unknown id fails at
        // get() and nothing is removed.
        return entityManager.removeWithTrace(findInterventionClaimById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeInterventionClaims(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Checks every id before removing any, so a bad id anywhere in the array stops the call
        // before the first removal. The lookup results themselves are discarded.
        for (String id : ids) {
            findInterventionClaimById(id).get();
        }
        // The LinkedHashMap keeps results in input order. A repeated id is removed once and keeps
        // one entry, holding the result of that removal.
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeInterventionClaim(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoInterventionClaimRef> findInterventionClaimRefByName(String name) {
        return findInterventionClaimByName(name).map(VeoInterventionClaim::toRef);
    }

    public NOptional<VeoInterventionClaimRef> findInterventionClaimRefById(String id) {
        return findInterventionClaimById(id).map(VeoInterventionClaim::toRef);
    }

    public NOptional<VeoInterventionClaim> findInterventionClaimById(String id) {
        // A blank id returns an empty result that carries a missing-id message, without querying
        // the repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Intervention Claim"));
        }
        return repo.findById(id);
    }

    public NOptional<VeoInterventionClaim> findInterventionClaimByQuery(VeoInterventionClaimQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoInterventionClaim> findInterventionClaimByRef(VeoInterventionClaimRef ref) {
        // A blank ref gets the same missing-id result. Otherwise only its id is used, so a ref
        // holding a blank id is rejected again by findInterventionClaimById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Intervention Claim"));
        }
        return findInterventionClaimById(ref.getId());
    }

    public NOptional<VeoInterventionClaim> findInterventionClaimByName(String name) {
        return NOptional.ofNamedSingleton(findInterventionClaimsByQuery(new VeoInterventionClaimQuery().whereName().is(name)), "Intervention Claim " + name);
    }
    
    public NOptional<VeoInterventionClaim> findInterventionClaimByShortName(String name) {
        return NOptional.ofNamedSingleton(findInterventionClaimsByQuery(new VeoInterventionClaimQuery().whereShortName().is(name)), "Intervention " + name);
    }

    public List<VeoInterventionClaimRef> findInterventionClaimRefsByQuery(VeoInterventionClaimQuery query) {
        return findInterventionClaimsByQuery(query).stream().map(VeoInterventionClaim::toRef).collect(Collectors.toList());
    }

    public List<VeoInterventionClaim> findInterventionClaimsByQuery(VeoInterventionClaimQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoInterventionClaim> findPaginatedInterventionClaimsByQuery(VeoInterventionClaimQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoInterventionClaim> findOrCreateInterventionClaim(String idOrName) {
        // Tries the argument as an id, then as a short name, and creates a claim only when both
        // lookups miss. For example, "C-7" that matches neither gives a new claim whose name and
        // short name are both "C-7". That claim is stored through the traced add and marked as
        // new, while a hit from either lookup is wrapped as existing.
        return findInterventionClaimById(idOrName)
                .orElseGetOptionalFrom(()-> findInterventionClaimByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoInterventionClaim item = new VeoInterventionClaim();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addInterventionClaim(item);
                    return NCreated.ofNew(item);
                });
    }
}
