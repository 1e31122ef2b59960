/*
 * Manages the records that link a subscription to a user, using a repository for queries and
 * traced writes and the entity manager for removal. Id lookups return an empty optional with a
 * missing-id message for blank ids. The ref, removal and bulk-removal paths all build on that
 * lookup. findOrCreateSubscriptionUser queries by the subscription and user pair. If nothing
 * matches, it inserts a new link with a generated UUID id, and NCreated tells the caller whether
 * the returned link is new or already existed.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.veoni.dal.api.VeoSubscriptionUserRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionUser;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionUserRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSubscriptionUser.class)
public class VeoSubscriptionUserService {

    /**
     * Repository behind every query and write here; it is also handed to the entity manager when
     * removing.
     */
    @Autowired
    private VeoSubscriptionUserRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Returns the same instance that was passed in, after the traced add.
     */
    public VeoSubscriptionUser addSubscriptionUser(VeoSubscriptionUser value) {
        repo.addWithTrace(value);
        return value;
    }

    public boolean removeSubscriptionUser(String id, RemoveStrategy removeStrategy) {
        // get() throws when the id is blank or not found; otherwise the entity manager's result
        // is returned.
        return entityManager.removeWithTrace(findSubscriptionUserById(id).get(), removeStrategy, repo);
    }

    public boolean SubscriptionUserIsEmpty(VeoSubscriptionUserQuery query) {
        return repo.isEmptyByQuery(query);
    }

    /**
     * Lookups for all ids finish before any removal runs. A duplicated id is removed once and
     * appears once in the map, in first-seen order; an empty array yields an empty map.
     */
    public Map<String, Boolean> removeSubscriptionUsers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSubscriptionUserById(id).get();//test them all first before erasing anything!
        }
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeSubscriptionUser(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public List<VeoSubscriptionUser> findSubscriptionUsersByQuery(VeoSubscriptionUserQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSubscriptionUser> findPaginatedSubscriptionUsersByQuery(VeoSubscriptionUserQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoSubscriptionUser> findSubscriptionUserByRef(VeoSubscriptionUserRef ref) {
        // Blank refs short-circuit with the missing-id message; a non-blank ref is resolved
        // through its id, which is checked for blankness again.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SubscriptionUser"));
        }
        return findSubscriptionUserById(ref.getId());
    }

    /**
     * Always answers true after updateWithTrace returns, so the result carries no information from
     * the repository.
     */
    public boolean updateSubscriptionUser(VeoSubscriptionUser value) {
        repo.updateWithTrace(value);
        return true;
    }

    public NOptional<AppEntityRef> findSubscriptionUserRefById(String id) {
        // Converts to a ref only when the id lookup found an entity; an empty result passes
        // through unchanged.
        return findSubscriptionUserById(id).map(VeoSubscriptionUser::toRef);
    }

    public NOptional<VeoSubscriptionUser> findSubscriptionUserById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SubscriptionUser"));
        }
        return repo.findById(id);
    }

    public List<VeoSubscriptionUserRef> findSubscriptionUserRefsByQuery(VeoSubscriptionUserQuery query) {
        // Maps each entity from the list query to its ref in repository order.
        return findSubscriptionUsersByQuery(query).stream().map(VeoSubscriptionUser::toRef).collect(Collectors.toList());
    }

    public NCreated<VeoSubscriptionUser> findOrCreateSubscriptionUser(VeoSubscriptionRef subscription, AppUserRef user) {
        // Both refs must be non-blank; NAssert rejects the call before any query runs.
        NAssert.requireNamedNonBlank(subscription, "subscription");
        NAssert.requireNamedNonBlank(user, "user");
        // Filters on both subscription and user. When several links match the pair, ofFirst takes
        // the first one the query returns, and no match gives null.
        VeoSubscriptionUser old = NOptional.ofFirst(
                findSubscriptionUsersByQuery(
                        new VeoSubscriptionUserQuery()
                                .whereSubscription().is(subscription)
                                .whereUser().is(user)
                )
        ).orNull();
        // The link is built only when no match exists. Its name joins the two ref names with a
        // slash, so subscription "Gold" and user "alice" give "Gold/alice".
        if(old==null){
            old=new VeoSubscriptionUser();
            // The id is generated here rather than left for the repository to supply.
            old.setId(UUID.randomUUID().toString());
            old.setName(subscription.getName() + "/" + user.getName());
            old.setSubscription(subscription);
            old.setUser(user);
            // Inserts with repo.add directly instead of going through addSubscriptionUser and its
            // addWithTrace call.
            repo.add(old);
            return NCreated.ofNew(old);
        }
        return NCreated.ofExisting(old);
    }
}
