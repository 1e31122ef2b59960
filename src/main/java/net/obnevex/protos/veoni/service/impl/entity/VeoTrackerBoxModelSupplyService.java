/*
 * Manages box model supply records through a repository and the shared AppEntityManager. Creates
 * and updates call the repository's traced methods and return the instance passed in. Removal and
 * every lookup by id or ref go through findBoxModelSupplyById, which rejects blank ids before the
 * repository is queried. Single lookups by name or short name wrap the results of
 * findBoxModelSuppliesByQuery.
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
import net.obnevex.protos.veoni.dal.api.VeoTrackerBoxModelSupplyRepo;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModelSupply;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelSupplyQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelSupplyRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoTrackerBoxModelSupply.class)
public class VeoTrackerBoxModelSupplyService {
    @Autowired
    private VeoTrackerBoxModelSupplyRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoTrackerBoxModelSupply addBoxModelSupply(VeoTrackerBoxModelSupply value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoTrackerBoxModelSupply updateBoxModelSupply(VeoTrackerBoxModelSupply value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * The record must resolve by id before AppEntityManager.removeWithTrace runs with the given
     * strategy.
     */
    public boolean removeBoxModelSupply(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findBoxModelSupplyById(id).get(), removeStrategy, repo);
    }

    /**
     * Checks every id before removing any. If the first loop's get() fails for an id, nothing is
     * removed.
     */
    public Map<String, Boolean> removeBoxModelsSupplies(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            //to check all exists before deleting
            findBoxModelSupplyById(id).get();
        }
        // computeIfAbsent removes a repeated id only once, and the LinkedHashMap keeps keys in the
        // order of ids. For ["a","b","a"] the result has two keys, a then b. An empty array gives
        // an empty map.
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeBoxModelSupply(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefByName(String name) {
        return findBoxModelSupplyByName(name).map(VeoTrackerBoxModelSupply::toRef);
    }

    public NOptional<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefById(String id) {
        return findBoxModelSupplyById(id).map(VeoTrackerBoxModelSupply::toRef);
    }

    /**
     * A blank id yields an empty optional with the missing-id message and never reaches the
     * repository.
     */
    public NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("BoxModel"));
        }
        return repo.findById(id);
    }

    /**
     * A ref judged blank by NBlankable is rejected before its id is read.
     */
    @GeneratorDiscard(value = "ws")
    public NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyByRef(VeoTrackerBoxModelSupplyRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("BoxModel"));
        }
        return findBoxModelSupplyById(ref.getId());
    }

    /**
     * The label passed to ofNamedSingleton is "BoxModel <name>", for both this lookup and the
     * short-name one.
     */
    public NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyByName(String name) {
        return NOptional.ofNamedSingleton(findBoxModelSuppliesByQuery(
                new VeoTrackerBoxModelSupplyQuery().whereName().is(name)
        ), "BoxModel " + name);
    }

    public NOptional<VeoTrackerBoxModelSupply> findBoxModelSupplyByShortName(String name) {
        return NOptional.ofNamedSingleton(findBoxModelSuppliesByQuery(
                new VeoTrackerBoxModelSupplyQuery().whereShortName().is(name)
        ), "BoxModel " + name);
    }

    public List<VeoTrackerBoxModelSupplyRef> findBoxModelSupplyRefsByQuery(VeoTrackerBoxModelSupplyQuery query) {
        return findBoxModelSuppliesByQuery(query)
                .stream().map(VeoTrackerBoxModelSupply::toRef).collect(Collectors.toList());
    }

    public List<VeoTrackerBoxModelSupply> findBoxModelSuppliesByQuery(VeoTrackerBoxModelSupplyQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTrackerBoxModelSupply> findPaginatedBoxModelSuppliesByQuery(VeoTrackerBoxModelSupplyQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * Asks the repository for refs directly, whereas findBoxModelSupplyRefsByQuery loads full
     * records and maps each through toRef.
     */
    public List<VeoTrackerBoxModelSupplyRef> findBoxModelsSuppliesRefsByQuery(VeoTrackerBoxModelSupplyQuery query) {
        return repo.findRefsByQuery(query);
    }

    /**
     * Falls back from id to short name, not name. If both miss, a record is created with name and
     * short name both set to the input and saved through addBoxModelSupply. Example: "S1" matching
     * neither yields a new record, wrapped with NCreated.ofNew.
     */
    public NCreated<VeoTrackerBoxModelSupply> findOrCreateBoxModelSupply(String idOrName) {
        return findBoxModelSupplyById(idOrName)
                .orElseGetOptionalFrom(() -> findBoxModelSupplyByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoTrackerBoxModelSupply item = new VeoTrackerBoxModelSupply();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addBoxModelSupply(item);
                    return NCreated.ofNew(item);
                });
    }

}
