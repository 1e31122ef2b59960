/*
 * Exposes create, update, remove, count, existence and lookup operations for contract-group
 * subscription links as a Spring service over VeoContractGroupSubscriptionRepo. Single lookups
 * funnel through findContractGroupSubscriptionById and its blank-id check. Removals resolve the
 * entity there and then go through AppEntityManager, while adds and updates use the repository's
 * traced writers.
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
import net.obnevex.protos.veoni.dal.api.VeoContractGroupSubscriptionRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoContractGroupSubscription.class)
public class VeoContractGroupSubscriptionService {

    @Autowired
    private VeoContractGroupSubscriptionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoContractGroupSubscriptionService() {

    }

    /**
     * Hands back the caller's own instance after the repository write.
     */
    public VeoContractGroupSubscription addContractGroupSubscription(VeoContractGroupSubscription value) {
        repo.addWithTrace(value);
        return value;
    }

    public boolean removeContractGroupSubscription(String id, RemoveStrategy removeStrategy) {
        // Removal needs the loaded link, so the id is resolved before AppEntityManager is called
        // with the strategy and the repository.
        return entityManager.removeWithTrace(this.findContractGroupSubscriptionById(id).get(), removeStrategy, repo);
    }

    public boolean ContractGroupSubscriptionIsEmpty(VeoContractGroupSubscriptionQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public Map<String, Boolean> removeContractGroupSubscriptions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // The first pass resolves all ids, so a lookup that fails with get() aborts the call
            // before the second pass removes any link.
            findContractGroupSubscriptionById(id).get();
        }
        for (String id : ids) {
            // A duplicate id is removed only once, because computeIfAbsent skips a key that
            // already holds a Boolean; the map lists ids in first-seen order.
            result.computeIfAbsent(id, k -> removeContractGroupSubscription(k,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public long countContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query) {
        // Both count and existence go to the repository with the query unchanged; this class adds
        // no filtering of its own.
        return repo.countByQuery(query);
    }

    public boolean existsContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query) {
        return repo.existsByQuery(query);
    }

    public List<VeoContractGroupSubscription> findContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoContractGroupSubscription> findPaginatedContractGroupSubscriptionsByQuery(VeoContractGroupSubscriptionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoContractGroupSubscription> findContractGroupSubscriptionByRef(VeoContractGroupSubscriptionRef ref) {
        // A blank ref short-circuits to an empty result with the missing-id message; a non-blank
        // ref is looked up by its id, which meets the blank check again.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ContractGroupSubscription"));
        }
        return findContractGroupSubscriptionById(ref.getId());
    }

    public boolean updateContractGroupSubscription(VeoContractGroupSubscription value) {
        repo.updateWithTrace(value);
        // Always true once updateWithTrace returns; a failure can only show as an exception.
        return true;
    }

    public NOptional<AppEntityRef> findContractGroupSubscriptionRefById(String id) {
        return findContractGroupSubscriptionById(id).map(VeoContractGroupSubscription::toRef);
    }

    public NOptional<VeoContractGroupSubscription> findContractGroupSubscriptionById(String id) {
        // Blank ids never reach the repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ContractGroupSubscription"));
        }
        return repo.findById(id);
    }

    public List<VeoContractGroupSubscriptionRef> findContractGroupSubscriptionRefsByQuery(VeoContractGroupSubscriptionQuery query) {
        // Loads full entities and converts each one with toRef, so this costs as much as
        // findContractGroupSubscriptionsByQuery.
        return findContractGroupSubscriptionsByQuery(query).stream().map(VeoContractGroupSubscription::toRef).collect(Collectors.toList());
    }
}
