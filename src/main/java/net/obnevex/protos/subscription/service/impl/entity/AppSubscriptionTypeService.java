/*
 * Stores, updates, removes and looks up subscription types through a repository and an entity
 * manager. Lookups return NOptional: by id goes straight to the repository, by name runs a name
 * query, and the ref and list variants map results through toRef. Each id-based update or removal
 * first resolves the entity with findSubscriptionTypeById(id).get(), so a blank or unknown id
 * surfaces there before the entity manager is called. findOrCreateSubscriptionType combines the id
 * and name lookups with addSubscriptionType to return an existing type or a newly stored one.
 */
package net.obnevex.protos.subscription.service.impl.entity;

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
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.subscription.dal.api.AppSubscriptionTypeRepo;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionTypeQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Subscription")
@AppEntityService(entityType = AppSubscriptionType.class)
public class AppSubscriptionTypeService {

    @Autowired
    private AppSubscriptionTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * The repository call works on the given instance, and that same object is returned rather
     * than a fresh read.
     */
    public AppSubscriptionType addSubscriptionType(AppSubscriptionType value) {
        repo.addWithTrace(value);
        return value;
    }

    public AppSubscriptionType updateSubscriptionType(AppSubscriptionType value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * Returns true whenever get() yields an entity; the update result from the entity manager is
     * not inspected.
     */
    public boolean updateSubscriptionTypeById(String id) {
        entityManager.updateWithTrace(findSubscriptionTypeById(id).get(), repo);
        return true;
    }

    public boolean removeSubscriptionType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSubscriptionTypeById(id).get(), removeStrategy, repo);
    }

    public boolean removeSubscriptionsType(String id) {
        return entityManager.removeWithTrace(findSubscriptionTypeById(id).get(), repo);
    }

    /**
     * Two passes: the first only resolves every id, so one missing id stops the batch before
     * anything is removed; the second removes in array order, which the LinkedHashMap keeps. A
     * repeated id keeps one key holding its last result.
     */
    public Map<String, Boolean> removeSubscriptionsType(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // check that all ids exist before removing any of them
        for (String id : ids) {
            findSubscriptionTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSubscriptionType(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AppSubscriptionTypeRef> findSubscriptionTypeRefByName(String name) {
        return findSubscriptionTypeByName(name).map(AppSubscriptionType::toRef);
    }

    public NOptional<AppSubscriptionTypeRef> findSubscriptionTypeRefById(String id) {
        return findSubscriptionTypeById(id).map(AppSubscriptionType::toRef);
    }

    /**
     * A null or blank id yields an empty optional with a missing-id message instead of querying
     * the repository.
     */
    public NOptional<AppSubscriptionType> findSubscriptionTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("subscription"));
        }
        return repo.findById(id);
    }

    /**
     * For argument "gold": look it up as an id, then as a name; if neither matches, a type with
     * name and shortName "gold" is stored and returned as new, otherwise the match is returned as
     * existing.
     */
    @GeneratorKeep
    public NCreated<AppSubscriptionType> findOrCreateSubscriptionType(String id) {
        return findSubscriptionTypeById(id)
                .orElseGetOptionalFrom(() -> findSubscriptionTypeByName(id))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    AppSubscriptionType item = new AppSubscriptionType();
                    item.setName(id);
                    item.setShortName(id);
                    addSubscriptionType(item);
                    return NCreated.ofNew(item);
                });
    }

    /**
     * A blank ref gives the same empty result as a blank id; otherwise only its id is used.
     */
    @GeneratorDiscard("ws")
    public NOptional<AppSubscriptionType> findSubscriptionTypeByRef(AppSubscriptionTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("subscription"));
        }
        return findSubscriptionTypeById(ref.getId());
    }

    /**
     * The query results are wrapped as a single expected match, with "subscription " plus the name
     * as the label for the empty result.
     */
    public NOptional<AppSubscriptionType> findSubscriptionTypeByName(String name) {
        return NOptional.ofNamedSingleton(
                findSubscriptionsTypeByQuery(new AppSubscriptionTypeQuery()
                        .whereName().is(name)), "subscription " + name);
    }

    public List<AppSubscriptionTypeRef> findSubscriptionTypeRefsByQuery(AppSubscriptionTypeQuery query) {
        return findSubscriptionsTypeByQuery(query).stream().map(AppSubscriptionType::toRef).collect(Collectors.toList());
    }

    public List<AppSubscriptionType> findSubscriptionsTypeByQuery(AppSubscriptionTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AppSubscriptionType> findPaginatedSubscriptionsTypeByQuery(AppSubscriptionTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

}
