/*
 * Spring service for vehicle manufacturers that provides add, update, remove, lookup, count and
 * find-or-create operations over AvlVehicleManufacturerRepo, with removal handed to
 * AppEntityManager. Id, ref and name lookups converge on findVehicleManufacturerById and
 * findVehicleManufacturersByQuery, and the Ref variants map results through toRef. The
 * manufacturer list is flat: no tree or parent queries are made.
 */
package net.obnevex.protos.vehicles.service.impl.entity;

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
import net.obnevex.protos.vehicles.dal.api.AvlVehicleManufacturerRepo;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleManufacturerQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleManufacturerRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Vehicles")
@AppEntityService(entityType = AvlVehicleManufacturer.class)
public class AvlVehicleManufacturerService {

    @Autowired
    private AvlVehicleManufacturerRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Returns the same instance it received, after addWithTrace, so any state the repository sets
     * on it is visible to the caller.
     */
    public AvlVehicleManufacturer addVehicleManufacturer(AvlVehicleManufacturer value) {
        repo.addWithTrace(value);
        return value;
    }

    public AvlVehicleManufacturer updateVehicleManufacturer(AvlVehicleManufacturer value) {
        repo.updateWithTrace(value);
        return value;
    }


    public NOptional<AvlVehicleManufacturer> findVehicleManufacturerByQuery(AvlVehicleManufacturerQuery query) {
        // Unlike the repository's one-result lookup, this builds the singleton from the full list
        // result, labelled "vehicle-manufacturer".
        return NOptional.ofNamedSingleton(repo.findByQuery(query), "vehicle-manufacturer");
    }

    public boolean removeVehicleManufacturer(String id, RemoveStrategy removeStrategy) {
        // A blank or unknown id gives an empty optional, which is unwrapped before the entity
        // manager sees it.
        return entityManager.removeWithTrace(findVehicleManufacturerById(id).get(), removeStrategy, repo);
    }

    /**
     * The returned map has one entry per distinct id, in input order, holding each removal result.
     */
    public Map<String, Boolean> removeVehicleManufacturers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Every id is resolved and unwrapped before any removal, so all lookups run before the
        // first delete.
        for (String id : ids) {
            findVehicleManufacturerById(id).get();
        }
        for (String id : ids) {
            // The containsKey check removes a repeated id only once and keeps its first result.
            if (!result.containsKey(id)) {
                result.put(id, removeVehicleManufacturer(id, RemoveStrategy.DEFAULT));
            }
        }
        return result;
    }

    public NOptional<AvlVehicleManufacturerRef> findVehicleManufacturerRefByName(String name) {
        return findVehicleManufacturerByName(name).map(AvlVehicleManufacturer::toRef);
    }

    public NOptional<AvlVehicleManufacturerRef> findVehicleManufacturerRefById(String id) {
        return findVehicleManufacturerById(id).map(AvlVehicleManufacturer::toRef);
    }

    public NOptional<AvlVehicleManufacturer> findVehicleManufacturerById(String id) {
        // A blank id short-circuits to an empty optional with the missingId message and never
        // reaches the repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleManufacturer"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AvlVehicleManufacturer> findVehicleManufacturerByRef(AvlVehicleManufacturerRef ref) {
        // Guards the ref itself; its id is then checked again for blankness by
        // findVehicleManufacturerById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleManufacturer"));
        }
        return findVehicleManufacturerById(ref.getId());
    }

    public NOptional<AvlVehicleManufacturer> findVehicleManufacturerByName(String name) {
        // Exact-name match on the query, wrapped as a singleton labelled "VehicleManufacturer
        // <name>".
        return NOptional.ofNamedSingleton(findVehicleManufacturersByQuery(
                new AvlVehicleManufacturerQuery().whereName().is(name)
        ), "VehicleManufacturer " + name);
    }

    public List<AvlVehicleManufacturerRef> findVehicleManufacturerRefsByQuery(AvlVehicleManufacturerQuery query) {
        return findVehicleManufacturersByQuery(query)
                .stream().map(AvlVehicleManufacturer::toRef).collect(Collectors.toList());
    }

    public List<AvlVehicleManufacturer> findVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AvlVehicleManufacturer> findPaginatedVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsVehicleManufacturersByQuery(AvlVehicleManufacturerQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<AvlVehicleManufacturer> findOrCreateVehicleManufacturer(String idOrName) {
        // Tries the argument as an id and then as a name. If both lookups are empty, it inserts a
        // manufacturer with name and short name set to the argument and returns it as ofNew, for
        // example "Volvo" when there is no such id or name.
        return findVehicleManufacturerById(idOrName).orElseGetOptionalFrom(() -> findVehicleManufacturerByName(idOrName)).map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AvlVehicleManufacturer item = new AvlVehicleManufacturer();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addVehicleManufacturer(item);
                    return NCreated.ofNew(item);
                });
    }

}
