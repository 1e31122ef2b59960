/*
 * Manages intervention item entities for the FleetViewManager module. Writes, queries, counts and
 * existence checks are passed straight to the injected repository, and removals go through the
 * shared entity manager. Single-entity lookups return NOptional values, and the ref variants map
 * them through toRef. Batch removal first confirms every id can be resolved and then removes each
 * distinct id once. findOrCreateInterventionItem looks up by id, then by short name, and otherwise
 * creates a new item.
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
import net.obnevex.protos.veoni.dal.api.VeoInterventionItemRepo;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItem;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoInterventionItem.class)
public class VeoInterventionItemService {

    @Autowired
    private VeoInterventionItemRepo repo;
    /**
     * Needed only for removal, where it receives the resolved item along with the repository.
     */
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Adds through the traced path and hands back the same object that was passed in.
     */
    public VeoInterventionItem addInterventionItem(VeoInterventionItem value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoInterventionItem updateInterventionItem(VeoInterventionItem value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeInterventionItem(String id, RemoveStrategy removeStrategy) {
        // The item is found before the entity manager is invoked, so a blank or unknown id fails
        // at get() with nothing removed.
        return entityManager.removeWithTrace(findInterventionItemById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeInterventionItems(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Validation pass: every id is looked up and the results are thrown away, so one bad id
        // aborts the batch before the first removal.
        for (String id : ids) {
            findInterventionItemById(id).get();
        }
        for (String id : ids) {
            // Results follow input order through the LinkedHashMap. A repeated id is removed once
            // and ends up as one entry.
            if (!result.containsKey(id)) {
                result.put(id, removeInterventionItem(id, RemoveStrategy.DEFAULT));
            }
        }
        return result;
    }

    public NOptional<VeoInterventionItemRef> findInterventionItemRefByName(String name) {
        return findInterventionItemByName(name).map(VeoInterventionItem::toRef);
    }

    public NOptional<VeoInterventionItemRef> findInterventionItemRefById(String id) {
        return findInterventionItemById(id).map(VeoInterventionItem::toRef);
    }

    public NOptional<VeoInterventionItem> findInterventionItemById(String id) {
        // A blank id yields an empty optional with a missing-id message and skips the repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Intervention Item"));
        }
        return repo.findById(id);
    }

    public NOptional<VeoInterventionItem> findInterventionItemByQuery(VeoInterventionItemQuery query) {
        return repo.findOneByQuery(query);
    }

    /**
     * Returns the repository's count directly, without loading the matching items the way
     * findInterventionItemsByQuery does.
     */
    public long countInterventionItemsByQuery(VeoInterventionItemQuery query) {
        return repo.countByQuery(query);
    }

    /**
     * Asks the repository only whether any item matches, instead of fetching or counting them.
     */
    public boolean existsInterventionItemsByQuery(VeoInterventionItemQuery query) {
        return repo.existsByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoInterventionItem> findInterventionItemByRef(VeoInterventionItemRef ref) {
        // A blank ref is rejected here. Otherwise its id goes through findInterventionItemById,
        // which also rejects a blank id.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InterventionItem"));
        }
        return findInterventionItemById(ref.getId());
    }

    public NOptional<VeoInterventionItem> findInterventionItemByName(String name) {
        return NOptional.ofNamedSingleton(findInterventionItemsByQuery(new VeoInterventionItemQuery().whereName().is(name)), "Intervention Item " + name);
    }
    
    public NOptional<VeoInterventionItem> findInterventionItemByShortName(String name) {
        // Queries by short-name equality and collapses the list into a single-valued optional
        // labelled with the given name.
        return NOptional.ofNamedSingleton(findInterventionItemsByQuery(new VeoInterventionItemQuery().whereShortName().is(name)), "Intervention " + name);
    }

    public List<VeoInterventionItemRef> findInterventionItemRefsByQuery(VeoInterventionItemQuery query) {
        return findInterventionItemsByQuery(query).stream().map(VeoInterventionItem::toRef).collect(Collectors.toList());
    }

    public List<VeoInterventionItem> findInterventionItemsByQuery(VeoInterventionItemQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoInterventionItem> findPaginatedInterventionItemsByQuery(VeoInterventionItemQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoInterventionItem> findOrCreateInterventionItem(String idOrName) {
        // Falls back from id to short name and creates an item only when both miss. For example,
        // "I-3" that matches nothing becomes a new item named "I-3" with short name "I-3", stored
        // with the traced add and flagged as new. An item found by either lookup is wrapped as
        // existing.
        return findInterventionItemById(idOrName)
                .orElseGetOptionalFrom(()-> findInterventionItemByShortName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoInterventionItem item = new VeoInterventionItem();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addInterventionItem(item);
                    return NCreated.ofNew(item);
                });
    }
}
