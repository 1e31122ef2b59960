/*
 * Provides claim-item storage on top of VeoClaimItemRepo: traced add and update, removal, and
 * lookups by id, ref, name, short name or query. Lookups by ref go through findClaimItemById, and
 * lookups by name or short name go through findClaimItemsByQuery, so a blank id is answered with
 * an empty result carrying a missing-id message. Removal hands the loaded entity and the
 * repository to AppEntityManager. findOrCreateClaimItem chains the id and short-name lookups with
 * addClaimItem.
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
import net.obnevex.protos.veoni.dal.api.VeoClaimItemRepo;
import net.obnevex.protos.veoni.infra.entity.VeoClaimItem;
import net.obnevex.protos.veoni.infra.query.VeoClaimItemQuery;
import net.obnevex.protos.veoni.infra.ref.VeoClaimItemRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoClaimItem.class)
public class VeoClaimItemService {
    @Autowired
    private VeoClaimItemRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Returns the same instance it was given, not a reloaded copy.
     */
    public VeoClaimItem addClaimItem(VeoClaimItem value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoClaimItem updateClaimItem(VeoClaimItem value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * Loads the entity first because the entity manager takes the entity itself together with the
     * repository that removes it.
     */
    public boolean removeClaimItem(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findClaimItemById(id).get(), removeStrategy, repo);
    }

    /**
     * Works in two passes. The first looks up every id and discards the result, so a get that
     * fails on a missing id does so before anything is removed. The second pass removes each id
     * once. For ids a, a, b the map holds a and b in first-seen order, because computeIfAbsent
     * skips the repeated a.
     */
    public Map<String, Boolean> removeClaimItems(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findClaimItemById(id).get();
        }
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeClaimItem(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoClaimItemRef> findClaimItemRefByName(String name) {
        return findClaimItemByName(name).map(VeoClaimItem::toRef);
    }

    public NOptional<VeoClaimItemRef> findClaimItemRefById(String id) {
        return findClaimItemById(id).map(VeoClaimItem::toRef);
    }

    /**
     * A blank id never reaches the repository; it gets an empty result with the missing-id
     * message.
     */
    public NOptional<VeoClaimItem> findClaimItemById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Claim Item"));
        }
        return repo.findById(id);
    }

    public NOptional<VeoClaimItem> findClaimItemByQuery(VeoClaimItemQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoClaimItem> findClaimItemByRef(VeoClaimItemRef ref) {
        // A blank ref is turned away here, before its id is read.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ClaimItem"));
        }
        return findClaimItemById(ref.getId());
    }

    /**
     * Runs a name query and turns the list of matches into one optional, labelled "Claim Item"
     * followed by the name.
     */
    public NOptional<VeoClaimItem> findClaimItemByName(String name) {
        return NOptional.ofNamedSingleton(findClaimItemsByQuery(new VeoClaimItemQuery().whereName().is(name)), "Claim Item " + name);
    }

    /**
     * Same as the name lookup but on short name, with the label "Claim" followed by the name.
     */
    public NOptional<VeoClaimItem> findClaimItemByShortName(String name) {
        return NOptional.ofNamedSingleton(findClaimItemsByQuery(new VeoClaimItemQuery().whereShortName().is(name)), "Claim " + name);
    }

    public List<VeoClaimItemRef> findClaimItemRefsByQuery(VeoClaimItemQuery query) {
        return findClaimItemsByQuery(query).stream().map(VeoClaimItem::toRef).collect(Collectors.toList());
    }

    public List<VeoClaimItem> findClaimItemsByQuery(VeoClaimItemQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoClaimItem> findPaginatedClaimItemsByQuery(VeoClaimItemQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countClaimItemsByQuery(VeoClaimItemQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsClaimItemsByQuery(VeoClaimItemQuery query) {
        return repo.existsByQuery(query);
    }

    /**
     * Tries idOrName as an id, then as a short name. Only when both come back empty does it store
     * a new item whose name and short name are both idOrName. For example, an unmatched X12 yields
     * a new item named X12 marked as new, while a match is returned marked as existing.
     */
    public NCreated<VeoClaimItem> findOrCreateClaimItem(String idOrName) {
        return findClaimItemById(idOrName).orElseGetOptionalFrom(() -> findClaimItemByShortName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    VeoClaimItem item = new VeoClaimItem();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addClaimItem(item);
                    return NCreated.ofNew(item);
                });
    }

}
