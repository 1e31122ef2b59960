/*
 * Manages intervention item mapping entities for the FleetViewManager module. Writes and queries
 * are delegated to the injected repository, and traced removal is delegated to the shared entity
 * manager. The id, ref, name and short-name lookups all end in NOptional results, and the
 * ref-returning methods reuse them and map the result through toRef. Batch removal validates every
 * id before it removes anything, and findOrCreateInterventionItemMapping falls back from id to
 * short name to creating a new mapping.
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
import net.obnevex.protos.veoni.dal.api.VeoInterventionItemMappingRepo;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItemMapping;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemMappingQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemMappingRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoInterventionItemMapping.class)
public class VeoInterventionItemMappingService {

    @Autowired
    private VeoInterventionItemMappingRepo repo;
    /**
     * Only the single-item removal uses it, after the mapping has been resolved by id.
     */
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Performs the traced add and returns the argument itself, so the caller keeps a reference to
     * the stored instance.
     */
    public VeoInterventionItemMapping addInterventionItemMapping(VeoInterventionItemMapping value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoInterventionItemMapping updateInterventionItemMapping(VeoInterventionItemMapping value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeInterventionItemMapping(String id, RemoveStrategy removeStrategy) {
        // Resolving the id first means a blank or missing id fails at get() before any removal is
        // attempted.
        return entityManager.removeWithTrace(findInterventionItemMappingById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeInterventionItemMappings(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // This first pass only validates the ids, so an unknown id stops the batch before any
        // mapping is removed.
        for (String id : ids) {
            findInterventionItemMappingById(id).get();
        }
        for (String id : ids) {
            // The LinkedHashMap keeps results in input order. A repeated id is removed once and
            // keeps a single entry with the result of that removal.
            result.computeIfAbsent(id, k -> removeInterventionItemMapping(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoInterventionItemMappingRef> findInterventionItemMappingRefByName(String name) {
        return findInterventionItemMappingByName(name).map(VeoInterventionItemMapping::toRef);
    }

    public NOptional<VeoInterventionItemMappingRef> findInterventionItemMappingRefById(String id) {
        return findInterventionItemMappingById(id).map(VeoInterventionItemMapping::toRef);
    }

    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingById(String id) {
        // Blank ids never reach the repository. They yield an empty optional with a missing-id
        // message instead.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Intervention Item Mapping"));
        }
        return repo.findById(id);
    }

    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingByQuery(VeoInterventionItemMappingQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingByRef(VeoInterventionItemMappingRef ref) {
        // Rejects a blank ref up front and otherwise delegates to the id lookup, so a ref whose id
        // is blank also comes back empty.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InterventionItemMapping"));
        }
        return findInterventionItemMappingById(ref.getId());
    }

    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingByName(String name) {
        // Runs a name-equality query and reduces the resulting list to a single-valued optional,
        // with the label describing the lookup.
        return NOptional.ofNamedSingleton(findInterventionItemMappingsByQuery(new VeoInterventionItemMappingQuery().whereName().is(name)), "Intervention Item Mapping " + name);
    }
    
    public NOptional<VeoInterventionItemMapping> findInterventionItemMappingByShortName(String name) {
        return NOptional.ofNamedSingleton(findInterventionItemMappingsByQuery(new VeoInterventionItemMappingQuery().whereShortName().is(name)), "Intervention " + name);
    }

    public List<VeoInterventionItemMappingRef> findInterventionItemMappingRefsByQuery(VeoInterventionItemMappingQuery query) {
        return findInterventionItemMappingsByQuery(query).stream().map(VeoInterventionItemMapping::toRef).collect(Collectors.toList());
    }

    public List<VeoInterventionItemMapping> findInterventionItemMappingsByQuery(VeoInterventionItemMappingQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoInterventionItemMapping> findPaginatedInterventionItemMappingsByQuery(VeoInterventionItemMappingQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoInterventionItemMapping> findOrCreateInterventionItemMapping(String idOrName) {
        // Creation happens only when neither the id lookup nor the short-name lookup finds a
        // mapping. For example, "M-12" with no matching id or short name produces a new mapping
        // whose name and short name are both "M-12", stored through the traced add and returned as
        // new. A blank argument still reaches the short-name lookup, because the id lookup only
        // returns empty.
        return findInterventionItemMappingById(idOrName)
                .orElseGetOptionalFrom(()-> findInterventionItemMappingByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoInterventionItemMapping item = new VeoInterventionItemMapping();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addInterventionItemMapping(item);
                    return NCreated.ofNew(item);
                });
    }
}
