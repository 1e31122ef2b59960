/*
 * Provides Spring service operations for VeoVehicleCo2Result records: add, update, remove, lookups
 * by id, name and reference, queries with pagination and counting, and find-or-create. Nearly
 * every method hands its work to VeoVehicleCo2ResultRepo. The id lookup returns an empty result
 * for a blank id and is the path taken by the reference lookup, by removal and by find-or-create.
 * Removal resolves the entity first and gives it, with the repository, to
 * AppEntityManager.removeWithTrace, and the batch form resolves all ids before removing any.
 * findOrCreateVehicleCo2Result tries its argument as an id, then as a name, and only then adds a
 * new record named after it.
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
import net.obnevex.protos.veoni.dal.api.VeoVehicleCo2ResultRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2ResultQuery;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleCo2ResultRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoVehicleCo2Result.class)
public class VeoVehicleCo2ResultService {

    @Autowired
    private VeoVehicleCo2ResultRepo veoVehicleCo2ResultRepo;
    /**
     * Used only for removal, where it receives the loaded entity together with this service's
     * repository.
     */
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Returns true once addWithTrace returns, so the result carries nothing else from the
     * repository.
     */
    public Boolean addVehicleCo2Result(VeoVehicleCo2Result value) {
        veoVehicleCo2ResultRepo.addWithTrace(value);
        return true;
    }

    public Boolean updateVehicleCo2Result(VeoVehicleCo2Result value) {
        veoVehicleCo2ResultRepo.updateWithTrace(value);
        return true;
    }

    public Boolean removeVehicleCo2Result(String id, RemoveStrategy removeStrategy) {
        // get() on the id lookup runs before removeWithTrace, so a blank or unknown id is dealt
        // with by get() and never reaches the entity manager.
        return entityManager.removeWithTrace(findVehicleCo2ResultById(id).get(), removeStrategy, veoVehicleCo2ResultRepo);
    }

    public Map<String, Boolean> removeVehicleCo2Results(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // This first pass only resolves each id, so a failing lookup stops the batch before
            // any record has been removed.
            findVehicleCo2ResultById(id).get();
        }
        for (String id : ids) {
            // Duplicate ids are removed once: for ids x, y, x the removal runs twice, and the map
            // keeps the first result for x, in input order.
            result.computeIfAbsent(id, k -> removeVehicleCo2Result(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoVehicleCo2Result> findVehicleCo2ResultById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleCo2Result"));
        }
        return veoVehicleCo2ResultRepo.findById(id);
    }

    public NOptional<VeoVehicleCo2ResultRef> findVehicleCo2ResultRefById(String id) {
        return findVehicleCo2ResultById(id).map(VeoVehicleCo2Result::toRef);
    }

    public NOptional<VeoVehicleCo2Result> findVehicleCo2ResultByName(String name) {
        // Builds a query that matches on name and wraps the result list with
        // NOptional.ofNamedSingleton, labelled like "VehicleCo2Result truck-7" for the name
        // truck-7.
        return NOptional.ofNamedSingleton(findVehicleCo2ResultsByQuery(new VeoVehicleCo2ResultQuery()
                .whereName().is(name)), "VehicleCo2Result " + name);
    }

    public List<VeoVehicleCo2Result> findVehicleCo2ResultsByQuery(VeoVehicleCo2ResultQuery query) {
        return veoVehicleCo2ResultRepo.findByQuery(query);
    }

    public AppPaginated<VeoVehicleCo2Result> findPaginatedVehicleCo2ResultsByQuery(VeoVehicleCo2ResultQuery query) {
        return veoVehicleCo2ResultRepo.findPaginatedByQuery(query);
    }

    public long countVehicleCo2ResultsByQuery(VeoVehicleCo2ResultQuery query) {
        return veoVehicleCo2ResultRepo.countByQuery(query);
    }

    public boolean isEmptyVehicleCo2ResultsByQuery(VeoVehicleCo2ResultQuery query) {
        return veoVehicleCo2ResultRepo.isEmptyByQuery(query);
    }

    public NOptional<VeoVehicleCo2Result> findVehicleCo2ResultByQuery(VeoVehicleCo2ResultQuery query) {
        return veoVehicleCo2ResultRepo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoVehicleCo2Result> findVehicleCo2ResultByRef(VeoVehicleCo2ResultRef ref) {
        // A blank ref returns empty before getId() is called, and a non-blank ref still passes
        // through the blank-id check of findVehicleCo2ResultById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleCo2Result"));
        }
        return findVehicleCo2ResultById(ref.getId());
    }

    public List<VeoVehicleCo2ResultRef> findVehicleCo2ResultRefsByQuery(VeoVehicleCo2ResultQuery query) {
        return findVehicleCo2ResultsByQuery(query).stream().map(VeoVehicleCo2Result::toRef).collect(Collectors.toList());
    }

    public List<VeoVehicleCo2Result> findTopVehiclesByPeriod(String period) {
        VeoVehicleCo2ResultQuery query = new VeoVehicleCo2ResultQuery();
        // the period is not applied to the query; all results are returned
        return veoVehicleCo2ResultRepo.findByQuery(query);
    }

    public NCreated<VeoVehicleCo2Result> findOrCreateVehicleCo2Result(String idOrName) {
        // The lookup order is id, then name: "abc" that matches no id but matches one name returns
        // that record wrapped by NCreated.ofExisting, and a blank value skips the repository id
        // lookup and goes straight to the name query.
        return findVehicleCo2ResultById(idOrName)
                .orElseGetOptionalFrom(() -> findVehicleCo2ResultByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoVehicleCo2Result item = new VeoVehicleCo2Result();
                    // Only the name is set, and saving goes through addVehicleCo2Result so the new
                    // record is traced like any other add; the same instance is returned inside
                    // NCreated.ofNew.
                    item.setName(idOrName);
                    addVehicleCo2Result(item);
                    return NCreated.ofNew(item);
                });
    }
}
