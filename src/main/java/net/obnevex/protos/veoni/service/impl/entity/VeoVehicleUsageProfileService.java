/*
 * Provides Spring service operations for VeoVehicleUsageProfile records: add, update, remove,
 * lookups by id, name and reference, queries with pagination and counting, and find-or-create.
 * Almost every method delegates to VeoVehicleUsageProfileRepo, and the id lookup returns an empty
 * result for a blank id instead of querying. Reference lookup, removal and find-or-create all go
 * through that id lookup. Removal passes the loaded entity and the repository to
 * AppEntityManager.removeWithTrace, and the batch form resolves all ids before removing any.
 * Find-or-create tries its argument as an id, then as a name, and otherwise adds a new profile
 * named after it.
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
import net.obnevex.protos.veoni.dal.api.integration.VeoVehicleUsageProfileRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleUsageProfile;
import net.obnevex.protos.veoni.infra.query.VeoVehicleUsageProfileQuery;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleUsageProfileRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoVehicleUsageProfile.class)
public class VeoVehicleUsageProfileService {

    @Autowired
    private VeoVehicleUsageProfileRepo veoVehicleUsageProfileRepo;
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
    public Boolean addVehicleUsageProfile(VeoVehicleUsageProfile value) {
        veoVehicleUsageProfileRepo.addWithTrace(value);
        return true;
    }

    public Boolean updateVehicleUsageProfile(VeoVehicleUsageProfile value) {
        veoVehicleUsageProfileRepo.updateWithTrace(value);
        return true;
    }

    public Boolean removeVehicleUsageProfile(String id, RemoveStrategy removeStrategy) {
        // get() on the id lookup runs before removeWithTrace, so a blank or unknown id is dealt
        // with by get() and never reaches the entity manager.
        return entityManager.removeWithTrace(findVehicleUsageProfileById(id).get(), removeStrategy, veoVehicleUsageProfileRepo);
    }

    public Map<String, Boolean> removeVehicleUsageProfiles(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // This first pass only resolves each id, so a failing lookup stops the batch before
            // any profile has been removed.
            findVehicleUsageProfileById(id).get();
        }
        for (String id : ids) {
            // Duplicate ids are removed once: for ids p, q, p the removal runs twice, and the map
            // holds two entries in input order.
            result.computeIfAbsent(id, k -> removeVehicleUsageProfile(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoVehicleUsageProfile> findVehicleUsageProfileById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleUsageProfile"));
        }
        return veoVehicleUsageProfileRepo.findById(id);
    }

    public NOptional<VeoVehicleUsageProfileRef> findVehicleUsageProfileRefById(String id) {
        return findVehicleUsageProfileById(id).map(VeoVehicleUsageProfile::toRef);
    }

    /**
     * Returns the full matching list and behaves the same as findVehicleUsageProfilesByQuery.
     */
    public List<VeoVehicleUsageProfile> findVehicleUsageProfileByQuery(VeoVehicleUsageProfileQuery query) {
        return veoVehicleUsageProfileRepo.findByQuery(query);
    }

    public NOptional<VeoVehicleUsageProfile> findVehicleUsageProfileByName(String name) {
        // Matches on name and wraps the result list with NOptional.ofNamedSingleton, labelled like
        // "VehicleUsageProfile city" for the name city.
        return NOptional.ofNamedSingleton(findVehicleUsageProfilesByQuery(new VeoVehicleUsageProfileQuery()
                .whereName().is(name)), "VehicleUsageProfile " + name);
    }

    public List<VeoVehicleUsageProfile> findVehicleUsageProfilesByQuery(VeoVehicleUsageProfileQuery query) {
        return veoVehicleUsageProfileRepo.findByQuery(query);
    }

    public AppPaginated<VeoVehicleUsageProfile> findPaginatedVehicleUsageProfilesByQuery(VeoVehicleUsageProfileQuery query) {
        return veoVehicleUsageProfileRepo.findPaginatedByQuery(query);
    }

    public long countVehicleUsageProfilesByQuery(VeoVehicleUsageProfileQuery query) {
        return veoVehicleUsageProfileRepo.countByQuery(query);
    }

    public boolean isEmptyVehicleUsageProfilesByQuery(VeoVehicleUsageProfileQuery query) {
        return veoVehicleUsageProfileRepo.isEmptyByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoVehicleUsageProfile> findVehicleUsageProfileByRef(VeoVehicleUsageProfileRef ref) {
        // A blank ref returns empty before getId() is called, and a non-blank ref still passes
        // through the blank-id check of findVehicleUsageProfileById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleUsageProfile"));
        }
        return findVehicleUsageProfileById(ref.getId());
    }

    public List<VeoVehicleUsageProfileRef> findVehicleUsageProfileRefsByQuery(VeoVehicleUsageProfileQuery query) {
        return findVehicleUsageProfilesByQuery(query).stream().map(VeoVehicleUsageProfile::toRef).collect(Collectors.toList());
    }

    public NCreated<VeoVehicleUsageProfile> findOrCreateVehicleUsageProfile(String idOrName) {
        // The lookup order is id, then name: "city" that matches no id but matches one profile
        // name returns that profile as NCreated.ofExisting, and a blank value skips the repository
        // id lookup and goes to the name query.
        return findVehicleUsageProfileById(idOrName)
                .orElseGetOptionalFrom(() -> findVehicleUsageProfileByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoVehicleUsageProfile item = new VeoVehicleUsageProfile();
                    // Only the name is set, and saving goes through addVehicleUsageProfile so the
                    // new profile is traced like any other add; the same instance is returned
                    // inside NCreated.ofNew.
                    item.setName(idOrName);
                    addVehicleUsageProfile(item);
                    return NCreated.ofNew(item);
                });
    }
}
