/*
 * Spring service for SIM card manufacturers that passes writes to the injected repository and
 * traced removal to the shared entity manager. Reads by id, reference, name or query return
 * NOptional results, lists or paginated pages, and the ref variants map each entity through toRef.
 * Bulk removal checks every id before removing any of them. Find-or-create falls back from the id
 * to the name, and inserts a new manufacturer when both lookups come back empty.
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
import net.obnevex.protos.veoni.dal.api.VeoSimCardManufacturerRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardManufacturer;
import net.obnevex.protos.veoni.infra.query.VeoSimCardManufacturerQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardManufacturerRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSimCardManufacturer.class)
public class VeoSimCardManufacturerService {

    @Autowired
    private VeoSimCardManufacturerRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public VeoSimCardManufacturer addSimCardManufacturer(VeoSimCardManufacturer value) {
        // No copy is made; the caller's instance is stored and returned.
        repo.addWithTrace(value);
        return value;
    }

    public VeoSimCardManufacturer updateSimCardManufacturer(VeoSimCardManufacturer value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSimCardManufacturer(String id, RemoveStrategy removeStrategy) {
        // get on the lookup result means a blank or unknown id fails before the entity manager is
        // called.
        return entityManager.removeWithTrace(findSimCardManufacturerById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSimCardManufacturers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            // Validation pass: the loaded value is dropped, and a failure here leaves every id in
            // place.
            findSimCardManufacturerById(id).get();
        }
        for (String id : ids) {
            // Results are keyed by id in input order, and a duplicate id keeps its first result
            // without a second removal.
            result.computeIfAbsent(id, k -> removeSimCardManufacturer(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoSimCardManufacturerRef> findSimCardManufacturerRefByName(String name) {
        return findSimCardManufacturerByName(name).map(VeoSimCardManufacturer::toRef);
    }

    public NOptional<VeoSimCardManufacturerRef> findSimCardManufacturerRefById(String id) {
        return findSimCardManufacturerById(id).map(VeoSimCardManufacturer::toRef);
    }

    public NOptional<VeoSimCardManufacturer> findSimCardManufacturerById(String id) {
        if (NBlankable.isBlank(id)) {
            // Blank ids never reach the repository; they end in an empty result with a missing-id
            // message.
            return NOptional.ofEmpty(AppErrMsg.missingId("SimCardManufacturer"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoSimCardManufacturer> findSimCardManufacturerByRef(VeoSimCardManufacturerRef ref) {
        // A null or blank ref is rejected here; otherwise the ref's id goes through the same blank
        // check as a plain id.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SimCardManufacturer"));
        }
        return findSimCardManufacturerById(ref.getId());
    }

    public NOptional<VeoSimCardManufacturer> findSimCardManufacturerByName(String name) {
        // The matches for the exact name become one optional result, labelled "SimCardManufacturer
        // " plus the name.
        return NOptional.ofNamedSingleton(findSimCardManufacturersByQuery(new VeoSimCardManufacturerQuery().whereName().is(name)),
                "SimCardManufacturer " + name);
    }

    public List<VeoSimCardManufacturerRef> findSimCardManufacturerRefsByQuery(VeoSimCardManufacturerQuery query) {
        return findSimCardManufacturersByQuery(query)
                .stream()
                .map(VeoSimCardManufacturer::toRef).collect(Collectors.toList());
    }

    public List<VeoSimCardManufacturer> findSimCardManufacturersByQuery(VeoSimCardManufacturerQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSimCardManufacturer> findPaginatedSimCardManufacturersByQuery(VeoSimCardManufacturerQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoSimCardManufacturer> findOrCreateSimCardManufacturer(String idOrName) {
        // Example: "Acme" is tried as an id, then as a name, and if both lookups are empty a
        // manufacturer named and short-named "Acme" is added and returned as new.
        return findSimCardManufacturerById(idOrName).orElseGetOptionalFrom(() -> findSimCardManufacturerByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoSimCardManufacturer item = new VeoSimCardManufacturer();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSimCardManufacturer(item);
                    return NCreated.ofNew(item);
                });
    }

}
