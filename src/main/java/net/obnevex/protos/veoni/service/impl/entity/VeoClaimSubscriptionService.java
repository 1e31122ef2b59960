/*
 * Holds the operations for claim subscriptions over VeoClaimSubscriptionRepo: traced add and
 * update, single and batch removal through AppEntityManager, and lookups by id, ref, name, short
 * name or query. Ref lookups and id-based removal depend on findClaimSubscriptionById, which turns
 * blank ids into an empty result with a missing-id message. Name and short-name lookups run a list
 * query and reduce the matches to one optional. findOrCreateClaim builds on these lookups and on
 * addClaimSubscription.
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
import net.obnevex.protos.veoni.dal.api.VeoClaimSubscriptionRepo;
import net.obnevex.protos.veoni.infra.entity.VeoClaimSubscription;
import net.obnevex.protos.veoni.infra.query.VeoClaimSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoClaimSubscriptionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoClaimSubscription.class)
public class VeoClaimSubscriptionService {
    @Autowired
    private VeoClaimSubscriptionRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public VeoClaimSubscription addClaimSubscription(VeoClaimSubscription value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoClaimSubscription updateClaimSubscription(VeoClaimSubscription value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * Needs the loaded entity, which is then passed with the repository to the entity manager's
     * traced removal.
     */
    public boolean removeClaimSubscription(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findClaimSubscriptionById(id).get(), removeStrategy, repo);
    }

    /**
     * The first loop only resolves each id, so a get that fails on a missing one ends the call
     * before any removal. The second loop removes each distinct id once; for ids x, y, x the map
     * holds x then y.
     */
    public Map<String, Boolean> removeClaimSubscriptions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findClaimSubscriptionById(id).get();
        }
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeClaimSubscription(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoClaimSubscriptionRef> findClaimSubscriptionRefByName(String name) {
        return findClaimSubscriptionByName(name).map(VeoClaimSubscription::toRef);
    }

    public NOptional<VeoClaimSubscriptionRef> findClaimSubscriptionRefById(String id) {
        return findClaimSubscriptionById(id).map(VeoClaimSubscription::toRef);
    }

    /**
     * Stops blank ids before the repository and reports them through the missing-id message.
     */
    public NOptional<VeoClaimSubscription> findClaimSubscriptionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ClaimSubscription"));
        }
        return repo.findById(id);
    }

    public NOptional<VeoClaimSubscription> findClaimSubscriptionByQuery(VeoClaimSubscriptionQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoClaimSubscription> findClaimSubscriptionByRef(VeoClaimSubscriptionRef ref) {
        // A blank ref is rejected here instead of reading an id from it.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ClaimSubscription"));
        }
        return findClaimSubscriptionById(ref.getId());
    }

    public NOptional<VeoClaimSubscription> findClaimSubscriptionByName(String name) {
        return NOptional.ofNamedSingleton(findClaimSubscriptionsByQuery(new VeoClaimSubscriptionQuery().whereName().is(name)), "ClaimSubscription " + name);
    }

    public NOptional<VeoClaimSubscription> findClaimSubscriptionByShortName(String name) {
        // The label is "ClaimSubscription" joined directly to the name, with no space between
        // them.
        return NOptional.ofNamedSingleton(findClaimSubscriptionsByQuery(new VeoClaimSubscriptionQuery().whereShortName().is(name)), "ClaimSubscription" + name);
    }

    public List<VeoClaimSubscriptionRef> findClaimSubscriptionRefsByQuery(VeoClaimSubscriptionQuery query) {
        return findClaimSubscriptionsByQuery(query).stream().map(VeoClaimSubscription::toRef).collect(Collectors.toList());
    }

    public List<VeoClaimSubscription> findClaimSubscriptionsByQuery(VeoClaimSubscriptionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoClaimSubscription> findPaginatedClaimSubscriptionsByQuery(VeoClaimSubscriptionQuery query) {
        return repo.findPaginatedByQuery(query);
    }
    /**
     * Returns an existing claim subscription matched by id or else by short name. When neither
     * matches, it stores a new VeoClaimSubscription with name and short name set to the given
     * value. For example, an unmatched S1 yields a new subscription named S1, marked as new.
     */
    public NCreated<VeoClaimSubscription> findOrCreateClaim(String idOrName) {
        return findClaimSubscriptionById(idOrName).orElseGetOptionalFrom(() -> findClaimSubscriptionByShortName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    VeoClaimSubscription item = new VeoClaimSubscription();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addClaimSubscription(item);
                    return NCreated.ofNew(item);
                });
    }

}
