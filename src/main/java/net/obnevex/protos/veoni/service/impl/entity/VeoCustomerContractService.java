/*
 * Manages customer contracts. Add and update write through the repository inside
 * Sudo.runPrivileged. Lookups go to the repository, and removals go to the entity manager together
 * with the repository. Every id-based path starts in findCustomerContractById, which returns an
 * empty NOptional with a missing-id message for a blank id and skips the repository query. The
 * removal methods call get() on that result, so a blank or unknown id stops them before the entity
 * manager is reached.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.veoni.dal.api.VeoCustomerContractRepo;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoCustomerContract.class)
public class VeoCustomerContractService {

    @Autowired
    private VeoCustomerContractRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    /**
     * The repository write runs under Sudo.runPrivileged, and the method returns the instance
     * passed in, not a reloaded copy.
     */
    public VeoCustomerContract addCustomerContract(VeoCustomerContract value) {
        Sudo.runPrivileged(() -> repo.addWithTrace(value));
        return value;
    }

    public VeoCustomerContract updateCustomerContract(VeoCustomerContract value) {
        Sudo.runPrivileged(() -> repo.updateWithTrace(value));
        return value;
    }

    /**
     * get() fails on an empty lookup, so removeWithTrace only receives a contract the repository
     * found. The boolean is whatever removeWithTrace reports.
     */
    public boolean removeCustomerContract(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findCustomerContractById(id)
                .get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeCustomerContracts(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // This first pass only validates, looking up every id before anything is removed. With ids
        // {"a", "", "b"} it fails on the blank entry, and "a" stays in place.
        for (String id : ids) {
            findCustomerContractById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent removes a repeated id once. Ids {"a", "a"} give one removal call and
            // one map entry, and the LinkedHashMap keeps entries in first-seen order.
            result.computeIfAbsent(id, k -> removeCustomerContract(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppEntityRef> findCustomerContractRefById(String id) {
        return findCustomerContractById(id).map(VeoCustomerContract::toRef);
    }

    public NOptional<VeoCustomerContract> findCustomerContractById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Contract"));
        }
        return repo.findById(id);
    }

    /**
     * This method rejects a blank ref itself. A non-blank ref whose id is blank still reaches the
     * blank-id check in findCustomerContractById.
     */
    @GeneratorDiscard("ws")
    public NOptional<VeoCustomerContract> findCustomerContractByRef(VeoCustomerContractRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("CustomerContract"));
        }
        return findCustomerContractById(ref.getId());
    }

    /**
     * Returns null, not an empty list, when the customer ref is blank, so callers must check for
     * null before iterating.
     */
    @GeneratorDiscard("ws")
    public List<VeoCustomerContract> findCustomerContractByCustomerRef(InvcCustomerRef ref) {
        if (NBlankable.isBlank(ref)) {
            return null;
        }
        return repo.findByQuery(new VeoCustomerContractQuery().whereCustomer().is(ref));
    }

    public AppPaginated<VeoCustomerContract> findPaginatedCustomerContractsByQuery(VeoCustomerContractQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public List<VeoCustomerContract> findCustomerContractsByQuery(VeoCustomerContractQuery query) {
        return repo.findByQuery(query);
    }

    public List<VeoCustomerContractRef> findCustomerContractRefsByQuery(VeoCustomerContractQuery query) {
        return repo.findRefsByQuery(query);
    }

}
