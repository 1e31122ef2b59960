/*
 * Handles storage and lookup of claims over VeoClaimRepo. Add and update are traced and return the
 * given instance. Removal loads each claim and hands it with the repository to AppEntityManager.
 * Lookups by ref and by name or short name go through findClaimById and findClaimsByQuery, which
 * catch blank ids and build the repository queries.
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
import net.obnevex.protos.veoni.dal.api.VeoClaimRepo;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;
import net.obnevex.protos.veoni.infra.query.VeoClaimQuery;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoClaim.class)
public class VeoClaimService {
    @Autowired
    private VeoClaimRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoClaim addClaim(VeoClaim value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoClaim updateClaim(VeoClaim value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * Loads the claim first because the entity manager takes the entity together with the
     * repository that removes it.
     */
    public boolean removeClaim(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findClaimById(id).get(), removeStrategy, repo);
    }

    /**
     * Looks up every id before removing any, so a get that fails on a missing id stops the batch
     * while nothing is removed yet. Each distinct id is then removed once, and the results are
     * kept in the order the ids were given.
     */
    public Map<String, Boolean> removeClaims(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findClaimById(id).get();
        }
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeClaim(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoClaimRef> findClaimRefByName(String name) {
        return findClaimByName(name).map(VeoClaim::toRef);
    }

    public NOptional<VeoClaimRef> findClaimRefById(String id) {
        return findClaimById(id).map(VeoClaim::toRef);
    }

    /**
     * Blank ids are answered with an empty result carrying the missing-id message instead of
     * querying the repository.
     */
    public NOptional<VeoClaim> findClaimById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Claim"));
        }
        return repo.findById(id);
    }

    public NOptional<VeoClaim> findClaimByQuery(VeoClaimQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoClaim> findClaimByRef(VeoClaimRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("claim"));
        }
        return findClaimById(ref.getId());
    }

    /**
     * Both the name and short-name lookups reduce their match list to one optional labelled
     * "claim" followed by the name.
     */
    public NOptional<VeoClaim> findClaimByName(String name) {
        return NOptional.ofNamedSingleton(findClaimsByQuery(new VeoClaimQuery().whereName().is(name)), "claim " + name);
    }

    public NOptional<VeoClaim> findClaimByShortName(String name) {
        return NOptional.ofNamedSingleton(findClaimsByQuery(new VeoClaimQuery().whereShortName().is(name)), "claim " + name);
    }

    public List<VeoClaimRef> findClaimRefsByQuery(VeoClaimQuery query) {
        return findClaimsByQuery(query).stream().map(VeoClaim::toRef).collect(Collectors.toList());
    }

    public List<VeoClaim> findClaimsByQuery(VeoClaimQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoClaim> findPaginatedClaimsByQuery(VeoClaimQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    /**
     * Tries the value as an id, then as a short name, and only when both are empty creates and
     * stores a claim with name and short name set to it. A blank value finds no id, so it is tried
     * as a short name next.
     */
    public NCreated<VeoClaim> findOrCreateClaim(String idOrName) {
        return findClaimById(idOrName).orElseGetOptionalFrom(() -> findClaimByShortName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    VeoClaim item = new VeoClaim();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addClaim(item);
                    return NCreated.ofNew(item);
                });
    }

}
