/*
 * Handles subscription records with traced add and update, removal through the shared entity
 * manager, and lookups by id, ref or query. Paginated, count and existence checks pass straight to
 * the repository. Id lookups guard blank ids before reaching the repository, and removal, batch
 * removal and ref lookup all go through them.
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
import net.obnevex.protos.veoni.dal.api.VeoSubscriptionRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSubscription.class)
public class VeoSubscriptionService {

    @Autowired
    private VeoSubscriptionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoSubscription addSubscription(VeoSubscription value) {
        repo.addWithTrace(value);
        return value;
    }

    public boolean removeSubscription(String id, RemoveStrategy removeStrategy) {
        // get() throws on a blank or unknown id, so the entity manager only ever receives a loaded
        // subscription.
        return entityManager.removeWithTrace(findSubscriptionById(id).get(), removeStrategy, repo);
    }
    public List<VeoSubscription> findSubscriptionsByQuery(VeoSubscriptionQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSubscription> findPaginatedSubscriptionsByQuery(VeoSubscriptionQuery query){
        return repo.findPaginatedByQuery(query);
    }

    public long countSubscriptionsByQuery(VeoSubscriptionQuery query){
        return repo.countByQuery(query);
    }

    public boolean existsSubscriptionsByQuery(VeoSubscriptionQuery query){
        return repo.existsByQuery(query);
    }


    @GeneratorDiscard("ws")
    public NOptional<VeoSubscription> findSubscriptionByRef(VeoSubscriptionRef ref) {
        // A blank ref returns empty with the missing-id message; otherwise only its id is looked
        // up.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Subscription"));
        }
        return findSubscriptionById(ref.getId());
    }
    /**
     * Returns true whenever updateWithTrace returns without throwing; the flag carries no other
     * outcome.
     */
    public boolean updateSubscription(VeoSubscription value){
        repo.updateWithTrace(value);
        return true;
    }

    /**
     * The ref is typed as the general AppEntityRef rather than VeoSubscriptionRef.
     */
    public NOptional<AppEntityRef> findSubscriptionRefById(String id) {
        return findSubscriptionById(id).map(VeoSubscription::toRef);
    }

    public NOptional<VeoSubscription> findSubscriptionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Subscription"));
        }
        return repo.findById(id);
    }

    /**
     * Validates every id before removing any, so one blank or unknown id throws with nothing
     * removed, and the LinkedHashMap keeps input order.
     */
    public Map<String, Boolean> removeSubscriptions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSubscriptionById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent means a repeated id costs one removal, so ids s1, s2, s1 give a
            // two-entry map of s1 then s2 and two calls to removeSubscription.
            result.computeIfAbsent(id, k -> removeSubscription(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public List<VeoSubscriptionRef> findSubscriptionRefsByQuery(VeoSubscriptionQuery query) {
        return findSubscriptionsByQuery(query).stream().map(VeoSubscription::toRef).collect(Collectors.toList());
    }

}
