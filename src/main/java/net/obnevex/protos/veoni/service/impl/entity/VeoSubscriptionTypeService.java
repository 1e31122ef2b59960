/*
 * Exposes add, lookup, update and removal of subscription types on top of a repository and a
 * shared entity manager. Every id-based path, including ref lookups, ref-by-id conversion and
 * removal, goes through findSubscriptionTypeById. That method turns a blank id into an empty
 * optional carrying a missing-id message before the repository is asked. Adds and updates use the
 * repository's traced writes. Removal hands the resolved entity, the strategy and the repository
 * to the entity manager, and bulk removal resolves every id before removing any.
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
import net.obnevex.protos.veoni.dal.api.VeoSubscriptionTypeRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSubscriptionType.class)
public class VeoSubscriptionTypeService {

    /**
     * Repository used for every query and traced write here; it is also passed to the entity
     * manager on removal.
     */
    @Autowired
    private VeoSubscriptionTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * The caller gets back the very object it passed in, after the traced add, not a reloaded
     * copy.
     */
    public VeoSubscriptionType addSubscriptionType(VeoSubscriptionType value) {
        repo.addWithTrace(value);
        return value;
    }

    public boolean removeSubscriptionType(String id, RemoveStrategy removeStrategy) {
        // get() fails on a blank or unknown id; a failure surfaces as an exception.
        return entityManager.removeWithTrace(findSubscriptionTypeById(id).get(), removeStrategy, repo);
    }

    public boolean subscriptionTypeIsEmpty(VeoSubscriptionTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    /**
     * An empty array returns an empty map. Because of computeIfAbsent, a repeated id is removed
     * only once: ids {"a","b","a"} give one entry each for a and b, in first-seen order.
     */
    public Map<String, Boolean> removeSubscriptionTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findSubscriptionTypeById(id).get();//test them all first before erasing anything!
        }
        // Runs only after the first loop has looked up every id, so an unresolvable id stops the
        // call before any removal starts.
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeSubscriptionType(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public List<VeoSubscriptionType> findSubscriptionTypesByQuery(VeoSubscriptionTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSubscriptionType> findPaginatedSubscriptionTypesByQuery(VeoSubscriptionTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoSubscriptionType> findSubscriptionTypeByRef(VeoSubscriptionTypeRef ref) {
        // A blank ref gets the same missing-id message as a blank id. Otherwise the ref's id goes
        // through findSubscriptionTypeById, which checks it for blankness again.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SubscriptionType"));
        }
        return findSubscriptionTypeById(ref.getId());
    }

    /**
     * The true result is fixed once updateWithTrace returns and is not taken from the repository.
     */
    public boolean updateSubscriptionType(VeoSubscriptionType value) {
        repo.updateWithTrace(value);
        return true;
    }

    public NOptional<AppEntityRef> findSubscriptionTypeRefById(String id) {
        // An empty lookup stays empty; only a found entity is converted with toRef.
        return findSubscriptionTypeById(id).map(VeoSubscriptionType::toRef);
    }

    public NOptional<VeoSubscriptionType> findSubscriptionTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SubscriptionType"));
        }
        return repo.findById(id);
    }

    public List<VeoSubscriptionTypeRef> findSubscriptionTypeRefsByQuery(VeoSubscriptionTypeQuery query) {
        // Runs the full list query and converts each entity to its ref, keeping the order the
        // repository returned.
        return findSubscriptionTypesByQuery(query).stream().map(VeoSubscriptionType::toRef).collect(Collectors.toList());
    }

}
