/*
 * Spring service that adds, updates, removes and looks up intervention subscriptions. The injected
 * repository does the storage and the shared entity manager does the traced removal. Lookups by
 * id, reference, name, short name or query come straight from the repository, either as entities
 * or mapped to refs through toRef. Single lookups return an NOptional so that callers decide how
 * to treat absence. Bulk removal resolves every id before removing any of them, and find-or-create
 * chains the id lookup, the short-name lookup and an insert.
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
import net.obnevex.protos.veoni.dal.api.VeoInterventionSubscriptionRepo;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionSubscription;
import net.obnevex.protos.veoni.infra.query.VeoInterventionSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionSubscriptionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoInterventionSubscription.class)
public class VeoInterventionSubscriptionService {

    @Autowired
    private VeoInterventionSubscriptionRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public VeoInterventionSubscription addInterventionSubscription(VeoInterventionSubscription value) {
        // The repository call is the only persistence step, and the same instance passed in is
        // handed back to the caller.
        repo.addWithTrace(value);
        return value;
    }

    public VeoInterventionSubscription updateInterventionSubscription(VeoInterventionSubscription value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeInterventionSubscription(String id, RemoveStrategy removeStrategy) {
        // The entity is loaded first, so a blank or unknown id fails at get before anything is
        // removed. The boolean is whatever the entity manager reports.
        return entityManager.removeWithTrace(findInterventionSubscriptionById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeInterventionSubscriptions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            // The loaded value is discarded; the call only has to fail on a blank or unknown id,
            // so that the second loop never starts.
            findInterventionSubscriptionById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent keeps the first result for a repeated id, so ids a, b, a remove a
            // once and give two entries in input order; an empty array gives an empty map.
            result.computeIfAbsent(id, k -> removeInterventionSubscription(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefByName(String name) {
        return findInterventionSubscriptionByName(name).map(VeoInterventionSubscription::toRef);
    }

    public NOptional<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefById(String id) {
        return findInterventionSubscriptionById(id).map(VeoInterventionSubscription::toRef);
    }

    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionById(String id) {
        if (NBlankable.isBlank(id)) {
            // A blank id returns an empty result carrying a missing-id message, without touching
            // the repository.
            return NOptional.ofEmpty(AppErrMsg.missingId("Intervention Item Vehicle"));
        }
        return repo.findById(id);
    }

    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionByQuery(VeoInterventionSubscriptionQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionByRef(VeoInterventionSubscriptionRef ref) {
        // A blank ref ends here, while a ref whose id is blank ends empty one step later in the id
        // lookup.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InterventionSubscription"));
        }
        return findInterventionSubscriptionById(ref.getId());
    }

    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionByName(String name) {
        // The list of matches is turned into one optional result, labelled with the given text.
        return NOptional.ofNamedSingleton(findInterventionSubscriptionsByQuery(new VeoInterventionSubscriptionQuery().whereName().is(name)),
                "Intervention Item Vehicle" + name);
    }

    public NOptional<VeoInterventionSubscription> findInterventionSubscriptionByShortName(String name) {
        return NOptional.ofNamedSingleton(findInterventionSubscriptionsByQuery(new VeoInterventionSubscriptionQuery().whereShortName().is(name)),
                "Intervention " + name);
    }

    public List<VeoInterventionSubscriptionRef> findInterventionSubscriptionRefsByQuery(VeoInterventionSubscriptionQuery query) {
        return findInterventionSubscriptionsByQuery(query)
                .stream()
                .map(VeoInterventionSubscription::toRef).collect(Collectors.toList());
    }

    public List<VeoInterventionSubscription> findInterventionSubscriptionsByQuery(VeoInterventionSubscriptionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoInterventionSubscription> findPaginatedInterventionSubscriptionsByQuery(VeoInterventionSubscriptionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoInterventionSubscription> findOrCreateInterventionSubscription(String idOrName) {
        // Example: for "S1", with no record of id "S1" and none of short name "S1", a subscription
        // named and short-named "S1" is inserted and returned as new. A hit in either lookup is
        // returned as existing with no insert.
        return findInterventionSubscriptionById(idOrName).orElseGetOptionalFrom(() -> findInterventionSubscriptionByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoInterventionSubscription item = new VeoInterventionSubscription();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addInterventionSubscription(item);
                    return NCreated.ofNew(item);
                });
    }

}
