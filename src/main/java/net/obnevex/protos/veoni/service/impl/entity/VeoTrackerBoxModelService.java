/*
 * Manages tracker box model records, using a repository for storage and queries and the shared
 * AppEntityManager for removals and tree walks. Creates and updates go straight to the
 * repository's traced calls. Every single-record lookup, and so every removal and ref lookup, runs
 * through findTrackerBoxModelById. Name, short-name, ref and tree lookups all build on
 * findTrackerBoxModelsByQuery, so a change there reaches each of them. Records form a hierarchy
 * through a parent id, which the node lookup walks.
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
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.veoni.dal.api.VeoTrackerBoxModelRepo;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModel;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoTrackerBoxModel.class)
public class VeoTrackerBoxModelService {
    @Autowired
    private VeoTrackerBoxModelRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Returns the same instance it was given, after the repository's traced add.
     */
    public VeoTrackerBoxModel addTrackerBoxModel(VeoTrackerBoxModel value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoTrackerBoxModel updateTrackerBoxModel(VeoTrackerBoxModel value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * The record must resolve by id before removeWithTrace runs; the boolean outcome and the
     * handling of the strategy come from AppEntityManager.
     */
    public boolean removeTrackerBoxModel(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(
                findTrackerBoxModelById(id).get(), removeStrategy, repo);
    }

    /**
     * Result keys follow the order of ids. An empty array gives an empty map, and a repeated id
     * is removed once and keeps one key holding that result.
     */
    public Map<String, Boolean> removeTrackerBoxModels(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            //to check all exists before deleting
            findTrackerBoxModelById(id).get();
        }
        // Reached only after the first loop has called get() on every id, so a failure there
        // leaves every record in place.
        for (String id : ids) {
            result.computeIfAbsent(id, k -> removeTrackerBoxModel(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoTrackerBoxModelRef> findTrackerBoxModelRefByName(String name) {
        return findTrackerBoxModelByName(name).map(VeoTrackerBoxModel::toRef);
    }

    public NOptional<VeoTrackerBoxModelRef> findTrackerBoxModelRefById(String id) {
        return findTrackerBoxModelById(id).map(VeoTrackerBoxModel::toRef);
    }

    /**
     * A blank id returns an empty optional carrying the missing-id message, so the repository only
     * ever receives non-blank ids.
     */
    public NOptional<VeoTrackerBoxModel> findTrackerBoxModelById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("box Model"));
        }
        return repo.findById(id);
    }

    /**
     * A ref judged blank by NBlankable gets the same missing-id message without its id being read;
     * otherwise the lookup is by its id.
     */
    @GeneratorDiscard(value = "ws")
    public NOptional<VeoTrackerBoxModel> findTrackerBoxModelByRef(VeoTrackerBoxModelRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Box Model"));
        }
        return findTrackerBoxModelById(ref.getId());
    }

    /**
     * The query's matches are passed to ofNamedSingleton with the label "box Model <name>"; how
     * zero or several matches are reported is up to that call.
     */
    public NOptional<VeoTrackerBoxModel> findTrackerBoxModelByName(String name) {
        return NOptional.ofNamedSingleton(findTrackerBoxModelsByQuery(
                new VeoTrackerBoxModelQuery().whereName().is(name)
        ), "box Model " + name);
    }

    public NOptional<VeoTrackerBoxModel> findTrackerBoxModelByShortName(String name) {
        return NOptional.ofNamedSingleton(findTrackerBoxModelsByQuery(
                new VeoTrackerBoxModelQuery().whereShortName().is(name)
        ), "box Model " + name);
    }

    public List<VeoTrackerBoxModelRef> findTrackerBoxModelRefsByQuery(VeoTrackerBoxModelQuery query) {
        return findTrackerBoxModelsByQuery(query)
                .stream().map(VeoTrackerBoxModel::toRef).collect(Collectors.toList());
    }

    public List<VeoTrackerBoxModel> findTrackerBoxModelsByQuery(VeoTrackerBoxModelQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoTrackerBoxModel> findPaginatedTrackerBoxModelsByQuery(VeoTrackerBoxModelQuery query) {
        return repo.findPaginatedByQuery(query);
    }


    /**
     * Tries the value as an id, then as a name, and creates a record only when both are empty.
     * Example: "X200" matching no id and no name yields a new record with name and short name
     * "X200", saved through addTrackerBoxModel and wrapped as new; any match is wrapped as
     * existing.
     */
    public NCreated<VeoTrackerBoxModel> findOrCreateTrackerBoxModel(String idOrName) {
        return findTrackerBoxModelById(idOrName)
                .orElseGetOptionalFrom(() -> findTrackerBoxModelByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoTrackerBoxModel item = new VeoTrackerBoxModel();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addTrackerBoxModel(item);
                    return NCreated.ofNew(item);
                });
    }

    /**
     * Only a record found by id reaches findNode. The lambda supplies a node's children as the
     * records whose parent id equals that node's id.
     */
    public NOptional<AppTreeNode<VeoTrackerBoxModel>> findTrackerBoxModelNode(String id) {
        return findTrackerBoxModelById(id).flatMap(i -> {
            return entityManager.findNode(i, x -> {
                return findTrackerBoxModelsByQuery(new VeoTrackerBoxModelQuery()
                        .whereParentId().is(x.getId()));
            });
        });
    }

    /**
     * Gives the same result as findTrackerBoxModelRefsTreeByQuery: the entity tree with each
     * node's value mapped to its ref.
     */
    public List<AppTreeNode<VeoTrackerBoxModelRef>> findTrackerBoxModelsRefsTreeByQuery(VeoTrackerBoxModelQuery query) {
        return findTrackerBoxModelsTreeByQuery(query)
                .stream().map(x -> x.map(VeoTrackerBoxModel::toRef)).collect(Collectors.toList());
    }

    /**
     * The query returns a flat list that AppTreeNodeUtils.toNodes turns into nodes, so the query
     * alone decides which records appear.
     */
    public List<AppTreeNode<VeoTrackerBoxModel>> findTrackerBoxModelsTreeByQuery(VeoTrackerBoxModelQuery query) {
        return AppTreeNodeUtils.toNodes(findTrackerBoxModelsByQuery(query));
    }

    public List<AppTreeNode<VeoTrackerBoxModelRef>> findTrackerBoxModelRefsTreeByQuery(VeoTrackerBoxModelQuery query) {
        return findTrackerBoxModelsTreeByQuery(query)
                .stream().map(x -> x.map(VeoTrackerBoxModel::toRef)).collect(Collectors.toList());
    }


}
