/*
 * Exposes create, update, remove and lookup operations for VeoPosition records as a Spring
 * service, and passes nearly every call straight to VeoPositionRepo. Lookups by id and by
 * reference go through findPositionById, which returns an empty result for a blank id instead of
 * querying the repository; the ref-returning variants map loaded entities through toRef. Removal
 * loads the entity by id and hands it, with the repository, to AppEntityManager.removeWithTrace,
 * and the batch form resolves every id before removing any. Vehicle-scoped lookups return an empty
 * list for a blank vehicle id, and the list of available vehicles comes from
 * VeoPipelineStatusService.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.integration.VeoPositionRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.query.VeoPositionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoPositionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoPosition.class)
public class VeoPositionService {

    @Autowired
    private VeoPositionRepo veoPositionRepo;
    /**
     * Used only for removal, where it receives the loaded entity together with this service's
     * repository.
     */
    @Autowired
    private AppEntityManager entityManager;
    /**
     * Used only by findAvailableVehicles.
     */
    @Autowired
    private VeoPipelineStatusService veoPipelineStatusService;

    /**
     * Returns the same instance it was given rather than reloading it from the repository.
     */
    public VeoPosition addPosition(VeoPosition value) {
        veoPositionRepo.addWithTrace(value);
        return value;
    }

    public VeoPosition updatePosition(VeoPosition value) {
        veoPositionRepo.updateWithTrace(value);
        return value;
    }

    public boolean removePosition(String id, RemoveStrategy removeStrategy) {
        // The id is resolved through findPositionById and get() first, so a blank or unknown id is
        // handled by get() before removeWithTrace is reached.
        return entityManager.removeWithTrace(findPositionById(id).get(), removeStrategy, veoPositionRepo);
    }

    public Map<String, Boolean> removePositions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // This first pass only resolves each id, so a failing lookup ends the call before any
        // position has been removed.
        for (String id : ids) {
            findPositionById(id).get();
        }

        for (String id : ids) {
            // computeIfAbsent removes each distinct id once: for ids a, b, a the removal runs for
            // a and b only, and the map holds two entries in input order.
            result.computeIfAbsent(id, k -> removePosition(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoPositionRef> findPositionRefById(String id) {
        return findPositionById(id).map(VeoPosition::toRef);
    }

    public NOptional<VeoPosition> findPositionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Position"));
        }
        return veoPositionRepo.findById(id);
    }

    public NOptional<VeoPosition> findPositionByQuery(VeoPositionQuery query) {
        return veoPositionRepo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoPosition> findPositionByRef(VeoPositionRef ref) {
        // A blank ref returns empty before getId() is called, and a non-blank ref still goes
        // through the blank-id check in findPositionById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("position"));
        }
        return findPositionById(ref.getId());
    }

    public List<VeoPositionRef> findPositionRefsByQuery(VeoPositionQuery query) {
        return findPositionsByQuery(query).stream().map(VeoPosition::toRef).collect(Collectors.toList());
    }

    public List<VeoPosition> findPositionsByQuery(VeoPositionQuery query) {
        return veoPositionRepo.findByQuery(query);
    }

    public AppPaginated<VeoPosition> findPaginatedPositionsByQuery(VeoPositionQuery query) {
        return veoPositionRepo.findPaginatedByQuery(query);
    }

    public List<VeoPosition> findPositionsFromExternalSource(Instant from, Instant to) {
        // Both bounds go to the repository as given, and nothing here checks their order.
        return veoPositionRepo.findPositions(from, to);
    }

    /**
     * Find all positions for a given vehicle ID
     */
    public List<VeoPosition> findPositionsByVehicleId(String vehicleId) {
        // A blank vehicle id yields an immutable empty list without a repository call.
        if (NBlankable.isBlank(vehicleId)) {
            return java.util.List.of();
        }
        return veoPositionRepo.findPositionsByVehicle(vehicleId);
    }

    /**
     * Find the vehicles reported as available by the pipeline status service
     */
    public List<String> findAvailableVehicles() {
        return veoPipelineStatusService.getAvailableVehicles();
    }

    /**
     * Find at most maxResults positions for a given vehicle
     */
    public List<VeoPosition> findPositionsByVehicleIdLimited(String vehicleId, int maxResults) {
        if (NBlankable.isBlank(vehicleId)) {
            return java.util.List.of();
        }
        // maxResults is passed through unchanged, and nothing here checks it for zero or negative
        // values.
        return veoPositionRepo.findPositionsByVehicleLimited(vehicleId, maxResults);
    }
}
