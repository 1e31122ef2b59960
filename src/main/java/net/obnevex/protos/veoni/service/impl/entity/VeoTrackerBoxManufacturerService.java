/*
 * Handles add, lookup, update and removal of tracker box manufacturers. A repository serves
 * queries and traced writes, and the entity manager performs removal. findBoxManufacturerById is
 * the shared entry point for id-based work: it answers blank ids with an empty optional and a
 * missing-id message before reaching the repository. Name and short-name searches run list queries
 * wrapped by ofNamedSingleton. findOrCreateBoxManufacturer tries an id match, then a short-name
 * match, and only then inserts a new manufacturer through the traced add.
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
import net.obnevex.protos.veoni.dal.api.VeoTrackerBoxManufacturerRepo;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxManufacturer;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxManufacturerQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoTrackerBoxManufacturer.class)
public class VeoTrackerBoxManufacturerService {

    /**
     * Repository for queries and traced writes; the entity manager also receives it on removal.
     */
    @Autowired
    private VeoTrackerBoxManufacturerRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    /**
     * The same instance is returned after the traced add.
     */
    public VeoTrackerBoxManufacturer addBoxManufacturer(VeoTrackerBoxManufacturer value) {
        repo.addWithTrace(value);
        return value;
    }

    /**
     * Returns the instance it was given once the traced update completes.
     */
    public VeoTrackerBoxManufacturer updateBoxManufacturer(VeoTrackerBoxManufacturer value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeBoxManufacturer(String id, RemoveStrategy removeStrategy) {
        // Removal works on the entity found by id, so a blank or unknown id never reaches the
        // entity manager.
        return entityManager.removeWithTrace(findBoxManufacturerById(id).get(), removeStrategy, repo);
    }

    /**
     * All ids are looked up before any is removed. A repeated id is removed only once thanks to
     * computeIfAbsent, giving one map entry per distinct id in first-seen order; an empty array
     * gives an empty map.
     */
    public Map<String, Boolean> removeBoxManufacturers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findBoxManufacturerById(id).get();//test them all first before erasing anything!
        }
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeBoxManufacturer(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    /**
     * Uses the name field, not the short name that findOrCreateBoxManufacturer relies on.
     */
    public NOptional<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefByName(String name) {
        return findBoxManufacturerByName(name).map(VeoTrackerBoxManufacturer::toRef);
    }

    public NOptional<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefById(String id) {
        return findBoxManufacturerById(id).map(VeoTrackerBoxManufacturer::toRef);
    }

    public NOptional<VeoTrackerBoxManufacturer> findBoxManufacturerById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("BoxManufacturer"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoTrackerBoxManufacturer> findBoxManufacturerByRef(VeoTrackerBoxManufacturerRef ref) {
        // A blank ref returns the missing-id message; otherwise the ref's id goes through the
        // blank-checking id lookup.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("BoxManufacturer"));
        }
        return findBoxManufacturerById(ref.getId());
    }

    public NOptional<VeoTrackerBoxManufacturer> findBoxManufacturerByName(String name) {
        // Queries by name and labels the result "BoxManufacturer " plus the name for
        // ofNamedSingleton.
        return NOptional.ofNamedSingleton(findBoxManufacturersByQuery(
                new VeoTrackerBoxManufacturerQuery().whereName().is(name)
        ), "BoxManufacturer " + name);
    }

    /**
     * Despite the parameter name, this filters on the short-name field; the label still reads
     * "BoxManufacturer " plus the value.
     */
    public NOptional<VeoTrackerBoxManufacturer> findBoxManufacturerByShortName(String name) {
        return NOptional.ofNamedSingleton(findBoxManufacturersByQuery(
                new VeoTrackerBoxManufacturerQuery().whereShortName().is(name)
        ), "BoxManufacturer " + name);
    }

    public List<VeoTrackerBoxManufacturerRef> findBoxManufacturerRefsByQuery(VeoTrackerBoxManufacturerQuery query) {
        // Converts each entity from the list query to its ref, keeping repository order.
        return findBoxManufacturersByQuery(query).stream().map(VeoTrackerBoxManufacturer::toRef).collect(Collectors.toList());
    }

    public List<VeoTrackerBoxManufacturer> findBoxManufacturersByQuery(VeoTrackerBoxManufacturerQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTrackerBoxManufacturer> findPaginatedBoxManufacturersByQuery(VeoTrackerBoxManufacturerQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * The id lookup runs first, so an argument matching both an id and a short name resolves by
     * id. A blank argument comes back empty from the id step and falls through to the short-name
     * query.
     */
    public NCreated<VeoTrackerBoxManufacturer> findOrCreateBoxManufacturer(String idOrName) {
        return findBoxManufacturerById(
                idOrName
        ).orElseGetOptionalFrom(
                () -> findBoxManufacturerByShortName(idOrName)
        ).map(NCreated::ofExisting).orElseGet(
                () -> {
                    // A new manufacturer gets the argument as both name and short name, so
                    // creating "Teltra" lets a later call with "Teltra" find it by short name. No
                    // id is assigned here.
                    VeoTrackerBoxManufacturer item = new VeoTrackerBoxManufacturer();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addBoxManufacturer(item);
                    return NCreated.ofNew(item);
                }
        );
    }
}
