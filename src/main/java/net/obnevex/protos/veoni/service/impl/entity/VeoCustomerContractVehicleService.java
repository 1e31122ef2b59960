/*
 * Manages vehicles attached to customer contracts, following the same pattern as the contract user
 * service. Add, update and queries are repository calls, removal goes through the entity manager,
 * and the id lookup returns an empty NOptional with a missing-id message for a blank id. The
 * removal methods call get() on that lookup, so they only go ahead for ids the repository
 * resolves. Bulk removal validates every id before the first removal.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoCustomerContractVehicleRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractVehicle;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractVehicleQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractVehicleRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoCustomerContractVehicle.class)
public class VeoCustomerContractVehicleService {

    @Autowired
    private VeoCustomerContractVehicleRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Adds without a privileged block and hands back the caller's own instance.
     */
    public VeoCustomerContractVehicle addCustomerContractVehicle(VeoCustomerContractVehicle value) {
        repo.addWithTrace(value);
        return value;
    }

    /**
     * get() fails for a blank or unknown id before the entity manager is called. The method
     * answers what the entity manager reports.
     */
    public boolean removeCustomerContractVehicle(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCustomerContractVehicleById(id)
                .get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCustomerContractVehicles(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Nothing is removed until this loop finishes. With ids {"v1", "missing"} it fails on
        // "missing", and "v1" stays.
        for (String id : ids) {
            findCustomerContractVehicleById(id).get();
        }
        for (String id : ids) {
            // The map is keyed by id in array order. An id listed twice is removed once and
            // appears once in the map.
            result.computeIfAbsent(id, k -> removeCustomerContractVehicle(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public List<VeoCustomerContractVehicle> findCustomerContractVehiclesByQuery(VeoCustomerContractVehicleQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoCustomerContractVehicle> findPaginatedCustomerContractVehiclesByQuery(VeoCustomerContractVehicleQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * A blank ref returns the missing-id empty result without touching the repository. Otherwise
     * the ref's id is looked up as it stands.
     */
    @GeneratorDiscard("ws")
    public NOptional<VeoCustomerContractVehicle> findCustomerContractVehicleByRef(VeoCustomerContractVehicleRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("CustomerContractVehicle"));
        }
        return findCustomerContractVehicleById(ref.getId());
    }

    /**
     * Always true after updateWithTrace returns; no path answers false.
     */
    public boolean updateCustomerContractVehicle(VeoCustomerContractVehicle value) {
        repo.updateWithTrace(value);
        return true;
    }

    public NOptional<AppEntityRef> findCustomerContractVehicleRefById(String id) {
        return findCustomerContractVehicleById(id).map(VeoCustomerContractVehicle::toRef);
    }

    /**
     * Blank ids short-circuit to an empty result, so the repository only sees non-blank ids.
     */
    public NOptional<VeoCustomerContractVehicle> findCustomerContractVehicleById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("CustomerContractVehicle"));
        }
        return repo.findById(id);
    }

    public List<VeoCustomerContractVehicleRef> findCustomerContractVehicleRefsByQuery(VeoCustomerContractVehicleQuery query) {
        // Refs come from full entities mapped through toRef, not from a ref-only repository query.
        return findCustomerContractVehiclesByQuery(query).stream()
                .map(VeoCustomerContractVehicle::toRef)
                .collect(Collectors.toList());
    }

}
