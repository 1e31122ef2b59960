/*
 * Maintains subscription suspension records through traced add and update, removal through the
 * shared entity manager, and lookups by id, ref, name, short name or query. All id-based paths,
 * including removal, ref lookup and the find-or-create method, pass through
 * findSubscriptionSuspensionById. That method turns a blank id into an empty result before the
 * repository is queried. Name and short-name lookups build an equality query and reduce its list
 * with ofNamedSingleton, and ref variants map results through toRef.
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
import net.obnevex.protos.veoni.dal.api.VeoSubscriptionSuspensionRepo;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionSuspension;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionSuspensionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionSuspensionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSubscriptionSuspension.class)
public class VeoSubscriptionSuspensionService {
    @Autowired
    private VeoSubscriptionSuspensionRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    /**
     * Returns the same instance it was given after the traced insert, so callers keep working on
     * that object.
     */
    public VeoSubscriptionSuspension addSubscriptionSuspension(VeoSubscriptionSuspension value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoSubscriptionSuspension updateSubscriptionSuspension(VeoSubscriptionSuspension value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSubscriptionSuspension(String id, RemoveStrategy removeStrategy){
        // The id is resolved with get() before the entity manager call, so an empty lookup throws
        // and no removal is attempted.
        return entityManager.removeWithTrace(findSubscriptionSuspensionById(id).get(),removeStrategy,repo);
    }

    /**
     * The first pass only validates. Any blank or unknown id throws there, leaving every
     * suspension in place. The second pass removes in input order, and a repeated id is removed once
     * and keeps one map entry holding that result.
     */
    public Map<String, Boolean> removeSubscriptionSuspensions(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSubscriptionSuspensionById(id).get();
        }
        for (String id : ids) {
            // For example, ids x, y, x give two removals and a map of x then y.
            result.computeIfAbsent(id, k -> removeSubscriptionSuspension(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefByName(String name) {
        return findSubscriptionSuspensionByName(name).map(VeoSubscriptionSuspension::toRef);
    }

    public NOptional<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefById(String id) {
        return findSubscriptionSuspensionById(id).map(VeoSubscriptionSuspension::toRef);
    }

    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("subscriptionSuspension"));
        }
        return repo.findById(id);
    }

    /**
     * Returns the repository's single-result lookup directly, without the ofNamedSingleton step
     * the name lookups use.
     */
    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionByQuery(VeoSubscriptionSuspensionQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionByRef(VeoSubscriptionSuspensionRef ref) {
        // A blank ref stops here with an empty result; otherwise only the ref's id drives the
        // lookup.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("subscriptionSuspension"));
        }
        return findSubscriptionSuspensionById(ref.getId());
    }

    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionByName(String name) {
        // Messages from ofNamedSingleton are labelled with subscriptionSuspension followed by the
        // searched name.
        return NOptional.ofNamedSingleton(findSubscriptionSuspensionsByQuery(
                new VeoSubscriptionSuspensionQuery()
                        .whereName().is(name)
        ), "subscriptionSuspension " + name);
    }

    public NOptional<VeoSubscriptionSuspension> findSubscriptionSuspensionByShortName(String name) {
        return NOptional.ofNamedSingleton(findSubscriptionSuspensionsByQuery(
                new VeoSubscriptionSuspensionQuery()
                        .whereShortName().is(name)
        ), "subscriptionSuspension " + name);
    }

    public List<VeoSubscriptionSuspensionRef> findSubscriptionSuspensionRefsByQuery(VeoSubscriptionSuspensionQuery query) {
        // Runs the full entity query and converts each result with toRef, keeping the repository's
        // order.
        return findSubscriptionSuspensionsByQuery(query).stream().map(VeoSubscriptionSuspension::toRef).collect(Collectors.toList());
    }

    public List<VeoSubscriptionSuspension> findSubscriptionSuspensionsByQuery(VeoSubscriptionSuspensionQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSubscriptionSuspension> findPaginatedSubscriptionSuspensionsByQuery(VeoSubscriptionSuspensionQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * Tries the input as an id, then as a short name, and never as a full name. With no match it
     * creates a suspension whose name and short name both equal the input, stores it via
     * addSubscriptionSuspension and returns it marked new. For example, input S9 with no match
     * yields one new record S9, and repeating S9 finds it by short name.
     */
    public NCreated<VeoSubscriptionSuspension> findOrCreateClaim(String idOrName) {
        return findSubscriptionSuspensionById(idOrName).orElseGetOptionalFrom(() -> findSubscriptionSuspensionByShortName(idOrName)).map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoSubscriptionSuspension item = new VeoSubscriptionSuspension();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSubscriptionSuspension(item);
                    return NCreated.ofNew(item);
                });
    }
}
