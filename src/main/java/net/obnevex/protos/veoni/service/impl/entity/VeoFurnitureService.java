/*
 * Manages furniture records. Add and update write through the repository, removals go to the
 * entity manager, and lookups resolve by id, ref, name or query. findOrCreateFurniture combines
 * these: it tries the input as an id, then as a name, and adds a new record only when both miss.
 * Name lookups wrap the name-filtered query result with NOptional.ofNamedSingleton, and the ref
 * variants map the found entity through toRef.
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
import net.obnevex.protos.veoni.dal.api.VeoFurnitureRepo;
import net.obnevex.protos.veoni.infra.entity.VeoFurniture;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureQuery;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoFurniture.class)
public class VeoFurnitureService {

    @Autowired
    private VeoFurnitureRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public VeoFurniture addFurniture(VeoFurniture value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoFurniture updateFurniture(VeoFurniture value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * get() fails when the id is blank or unknown, so the entity manager is only called with
     * stored furniture.
     */
    public boolean removeFurniture(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFurnitureById(id)
                .get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFurnitures(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // Validates the whole batch first; one bad id aborts it before any furniture is
            // removed.
            findFurnitureById(id).get();
        }
        for (String id : ids) {
            // A repeated id is removed once and mapped once, in first-seen order.
            result.computeIfAbsent(id, k -> removeFurniture(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<VeoFurnitureRef> findFurnitureRefByName(String name) {
        return findFurnitureByName(name).map(VeoFurniture::toRef);
    }

    public NOptional<VeoFurnitureRef> findFurnitureRefById(String id) {
        return findFurnitureById(id).map(VeoFurniture::toRef);
    }

    public NOptional<VeoFurniture> findFurnitureById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("furniture"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoFurniture> findFurnitureByRef(VeoFurnitureRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("furniture"));
        }
        return findFurnitureById(ref.getId());
    }

    public NOptional<VeoFurniture> findFurnitureByName(String name) {
        // Filters by exact name, then passes the list to ofNamedSingleton with a label built by
        // prefixing the name.
        return NOptional.ofNamedSingleton(findFurnituresByQuery(new VeoFurnitureQuery().whereName()
                .is(name)), "vehicle " + name);
    }

    public List<VeoFurnitureRef> findFurnitureRefsByQuery(VeoFurnitureQuery query) {
        return findFurnituresByQuery(query).stream().map(VeoFurniture::toRef).collect(Collectors.toList());
    }

    public List<VeoFurniture> findFurnituresByQuery(VeoFurnitureQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoFurniture> findPaginatedFurnituresByQuery(VeoFurnitureQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * Unlike findFurnitureByName, this leaves the choice of a single result to
     * repo.findOneByQuery.
     */
    public NOptional<VeoFurniture> findFurnitureByQuery(VeoFurnitureQuery query) {
        return repo.findOneByQuery(query);
    }

    /**
     * Example: for "desk" with no furniture of that id or name, a new item named and short-named
     * "desk" is added through addFurniture and returned as ofNew. If a record named "desk" exists,
     * it is returned as ofExisting and nothing is written.
     */
    public NCreated<VeoFurniture> findOrCreateFurniture(String idOrName) {
        return findFurnitureById(idOrName)
                .orElseGetOptionalFrom(() -> findFurnitureByName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    VeoFurniture item = new VeoFurniture();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addFurniture(item);
                    return NCreated.ofNew(item);
                });
    }

}
