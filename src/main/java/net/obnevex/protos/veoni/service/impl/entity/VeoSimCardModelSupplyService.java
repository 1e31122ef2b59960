/*
 * Exposes create, update, remove and lookup operations for SIM card model supply records. Storage
 * goes to the injected repository and removal goes to the shared entity manager. Writes use the
 * repository's traced add and update calls and hand back the object they were given. Every
 * id-based path, including removal, ref lookup and find-or-create, funnels through
 * findSimCardModelSupplyById, so its blank-id guard applies to all of them. Name and short-name
 * lookups build a query and reduce its list to one named result, and ref variants map entities
 * through toRef.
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
import net.obnevex.protos.veoni.dal.api.VeoSImCardModelSupplyRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModel;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModelSupply;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelSupplyQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelSupplyRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSimCardModelSupply.class)
public class VeoSimCardModelSupplyService {
    @Autowired
    private VeoSImCardModelSupplyRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    /**
     * Returns the argument itself after the traced insert rather than a reloaded copy, so callers
     * keep working on that object.
     */
    public VeoSimCardModelSupply addSimCardModelSupply(VeoSimCardModelSupply value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoSimCardModelSupply updateSimCardModelSupply(VeoSimCardModelSupply value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * Calling get() on the lookup turns a blank or unknown id into an exception before the entity
     * manager is called with the chosen strategy and this repository.
     */
    public boolean removeSimCardModelSupply(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSimCardModelSupplyById(id).get(), removeStrategy, repo);
    }

    /**
     * Every id is checked before any removal. One blank or unknown id makes the whole batch throw
     * with nothing removed. The result map keeps input order, and an empty array gives an empty
     * map. A repeated id is removed once and keeps its first result.
     */
    public Map<String, Boolean> removeSimCardModelsSupplies(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSimCardModelSupplyById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent skips the removal call for an id already in the map, so ids a, b, a
            // end as a map of a then b with two removals made.
            result.computeIfAbsent(id, k -> removeSimCardModelSupply(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefByName(String name) {
        return findSimCardModelSupplyByName(name).map(VeoSimCardModelSupply::toRef);
    }

    public NOptional<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefById(String id) {
        return findSimCardModelSupplyById(id).map(VeoSimCardModelSupply::toRef);
    }

    /**
     * A blank id short-circuits to an empty result carrying a missing-id message, so the
     * repository never receives a blank key.
     */
    public NOptional<VeoSimCardModelSupply> findSimCardModelSupplyById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SimCardModel"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoSimCardModelSupply> findSimCardModelSupplyByRef(VeoSimCardModelSupplyRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SimCardModel"));
        }
        return findSimCardModelSupplyById(ref.getId());
    }

    /**
     * Builds a name-equality query and passes the resulting list to ofNamedSingleton, with a label
     * for its messages.
     */
    public NOptional<VeoSimCardModelSupply> findSimCardModelSupplyByName(String name) {
        return NOptional.ofNamedSingleton(findSimCardModelSuppliesByQuery(
                new VeoSimCardModelSupplyQuery()
                        .whereName().is(name)
        ), "SimCardModel " + name);
    }

    public NOptional<VeoSimCardModelSupply> findSimCardModelSupplyByShortName(String name) {
        return NOptional.ofNamedSingleton(findSimCardModelSuppliesByQuery(
                new VeoSimCardModelSupplyQuery()
                        .whereShortName().is(name)
        ), "SimCardModel " + name);
    }

    public List<VeoSimCardModelSupplyRef> findSimCardModelSupplyRefsByQuery(VeoSimCardModelSupplyQuery query) {
        return findSimCardModelSuppliesByQuery(query).stream().map(VeoSimCardModelSupply::toRef).collect(Collectors.toList());
    }

    public List<VeoSimCardModelSupply> findSimCardModelSuppliesByQuery(VeoSimCardModelSupplyQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSimCardModelSupply> findPaginatedSimCardModelSuppliesByQuery(VeoSimCardModelSupplyQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * Lookup order is id first, then short name, and the full name is never tried. When both miss,
     * a new record takes the input as both name and short name and is stored through the traced
     * add. For example, input X with no match creates one record named X, and a second call with X
     * finds it by short name and returns it as existing.
     */
    public NCreated<VeoSimCardModelSupply> findOrCreateSimCardModelSupply(String idOrName) {
        return findSimCardModelSupplyById(idOrName).orElseGetOptionalFrom(() -> findSimCardModelSupplyByShortName(idOrName)).map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoSimCardModelSupply item = new VeoSimCardModelSupply();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSimCardModelSupply(item);
                    return NCreated.ofNew(item);
                });
    }


}
