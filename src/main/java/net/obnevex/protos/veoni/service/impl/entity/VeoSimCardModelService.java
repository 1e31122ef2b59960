/*
 * Spring service for SIM card models that stores and reads them through the injected repository
 * and removes them through the shared entity manager with a trace. Besides the flat lookups by id,
 * reference, name, short name and query, it exposes models as trees. Parent links are resolved by
 * querying for models whose parent id matches. A single subtree is built from one model through
 * the entity manager, and whole forests are built from a query result.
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
import net.obnevex.protos.veoni.dal.api.VeoSimCardModelRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModel;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoSimCardModel.class)
public class VeoSimCardModelService {

    @Autowired
    private VeoSimCardModelRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public VeoSimCardModel addSimCardModel(VeoSimCardModel value) {
        // The instance passed in is returned after the repository stores it.
        repo.addWithTrace(value);
        return value;
    }

    public VeoSimCardModel updateSimCardModel(VeoSimCardModel value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSimCardModel(String id, RemoveStrategy removeStrategy) {
        // The model must resolve by id first; a blank or unknown id fails at get, so nothing is
        // removed.
        return entityManager.removeWithTrace(findSimCardModelById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSimCardModels(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            // A failing id here aborts the call before the removal loop touches any model.
            findSimCardModelById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent means an id listed twice is removed once, and the map keeps the
            // caller's order.
            result.computeIfAbsent(id, k -> removeSimCardModel(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<VeoSimCardModelRef> findSimCardModelRefByName(String name) {
        return findSimCardModelByName(name).map(VeoSimCardModel::toRef);
    }

    public NOptional<VeoSimCardModelRef> findSimCardModelRefById(String id) {
        return findSimCardModelById(id).map(VeoSimCardModel::toRef);
    }

    public NOptional<VeoSimCardModel> findSimCardModelById(String id) {
        if (NBlankable.isBlank(id)) {
            // For a blank id, this returns an empty result with a missing-id message instead of
            // querying.
            return NOptional.ofEmpty(AppErrMsg.missingId("SimCardModel"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoSimCardModel> findSimCardModelByRef(VeoSimCardModelRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("SimCardModel"));
        }
        // Blank refs and refs with blank ids both give an empty result.
        return findSimCardModelById(ref.getId());
    }

    public NOptional<VeoSimCardModel> findSimCardModelByName(String name) {
        return NOptional.ofNamedSingleton(findSimCardModelsByQuery(new VeoSimCardModelQuery().whereName().is(name)),
                "SimCardModel " + name);
    }

    public NOptional<VeoSimCardModel> findSimCardModelByShortName(String name) {
        // Same matching as the name lookup, but on the short name, with the same label text.
        return NOptional.ofNamedSingleton(findSimCardModelsByQuery(new VeoSimCardModelQuery().whereShortName().is(name)),
                "SimCardModel " + name);
    }

    public List<VeoSimCardModelRef> findSimCardModelRefsByQuery(VeoSimCardModelQuery query) {
        return findSimCardModelsByQuery(query)
                .stream()
                .map(VeoSimCardModel::toRef).collect(Collectors.toList());
    }

    public List<VeoSimCardModel> findSimCardModelsByQuery(VeoSimCardModelQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoSimCardModel> findPaginatedSimCardModelsByQuery(VeoSimCardModelQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<VeoSimCardModel> findOrCreateSimCardModel(String idOrName) {
        // Falls back from the id to the name rather than the short name. For "M2" with no match
        // either way, a model named and short-named "M2" is added and returned as new.
        return findSimCardModelById(idOrName).orElseGetOptionalFrom(() -> findSimCardModelByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    VeoSimCardModel item = new VeoSimCardModel();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSimCardModel(item);
                    return NCreated.ofNew(item);
                });
    }

    /**
     * Empty when the id does not resolve; otherwise the entity manager builds the node from the
     * model, calling the children function with a model to get its direct children.
     */
    public NOptional<AppTreeNode<VeoSimCardModel>> findSimCardModelNode(String id) {
        // children of a node are the models whose parent id is the node's id
        return findSimCardModelById(id).flatMap(i -> entityManager.findNode(i,
                x -> findSimCardModelsByQuery(new VeoSimCardModelQuery().whereParentId().is(x.getId()))
        ));
    }

    public List<AppTreeNode<VeoSimCardModelRef>> findSimCardModelsRefsTreeByQuery(VeoSimCardModelQuery query) {
        // Each node is mapped to refs with toRef; the result matches
        // findSimCardModelRefsTreeByQuery for the same query.
        return findSimCardModelsTreeByQuery(query).stream().map(x -> x.map(VeoSimCardModel::toRef)).collect(Collectors.toList());
    }

    public List<AppTreeNode<VeoSimCardModel>> findSimCardModelsTreeByQuery(VeoSimCardModelQuery query) {
        // The flat query result is passed whole to AppTreeNodeUtils.toNodes, so only models
        // matched by the query can appear in the returned trees.
        return AppTreeNodeUtils.toNodes(findSimCardModelsByQuery(query));
    }

    public List<AppTreeNode<VeoSimCardModelRef>> findSimCardModelRefsTreeByQuery(VeoSimCardModelQuery query) {
        return findSimCardModelsTreeByQuery(query).stream().map(x -> x.map(VeoSimCardModel::toRef)).collect(Collectors.toList());
    }
}
