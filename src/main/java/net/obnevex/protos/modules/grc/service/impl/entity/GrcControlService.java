/*
 * Entity service for Grc controls: it turns id, reference, name and short-name lookups into
 * repository queries or single-result optionals, and it adds, updates and removes controls through
 * the repository's traced operations. Every single-entity path funnels into findControlById or
 * findControlsByQuery, and the ref and tree variants only reshape those results. Removals go
 * through the shared entity manager, which is given the repository, and tree views are assembled
 * from flat query results by parent id.
 */
package net.obnevex.protos.modules.grc.service.impl.entity;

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
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.modules.grc.dal.api.GrcControlRepo;
import net.obnevex.protos.modules.grc.infra.entity.GrcControl;
import net.obnevex.protos.modules.grc.infra.query.GrcControlQuery;
import net.obnevex.protos.modules.grc.infra.ref.GrcControlRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Grc")
@AppEntityService(entityType = GrcControl.class)
public class GrcControlService {
    @Autowired
    private GrcControlRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Returns the same instance it was given, so callers see any state the traced add sets on it.
     */
    public GrcControl addControl(GrcControl value) {
        repo.addWithTrace(value);
        return value;
    }

    public GrcControl updateControl(GrcControl value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * Loads the control first so that the entity manager receives the entity itself, together with
     * the strategy and this repository, and its boolean becomes the result.
     */
    public boolean removeControl(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findControlById(id).get(), removeStrategy, repo);
    }

    /**
     * Keys keep input order; a repeated id keeps its first position but holds the result of its
     * last removal.
     */
    public Map<String, Boolean> removeControls(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        //ensure all exist before removing any
        for (String s : ids) {
            findControlById(s).get();
        }
        // Each control is removed with the default strategy; per-id strategies go through
        // removeControl.
        for (String s : ids) {
            result.put(s, removeControl(s, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<GrcControlRef> findControlRefByName(String name) {
        return findControlByName(name).map(GrcControl::toRef);
    }

    public NOptional<GrcControlRef> findControlRefById(String id) {
        return findControlById(id).map(GrcControl::toRef);
    }

    /**
     * A blank id gives an empty result that carries a missing-id message, without querying the
     * repository.
     */
    public NOptional<GrcControl> findControlById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Control"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<GrcControl> findControlByRef(GrcControlRef ref) {
        // The ref itself is checked before getId is read; the id then gets its own blank check in
        // findControlById.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Control"));
        }
        return findControlById(ref.getId());
    }

    /**
     * Exact-name query whose list is reduced to one result labelled, for example, "Control Access
     * Review".
     */
    public NOptional<GrcControl> findControlByName(String name) {
        return NOptional.ofNamedSingleton(findControlsByQuery(
                        new GrcControlQuery()
                                .whereName().is(name)
                ),
                "Control " + name
        );
    }

    public NOptional<GrcControl> findControlByShortName(String name) {
        return NOptional.ofNamedSingleton(findControlsByQuery(
                        new GrcControlQuery()
                                .whereShortName().is(name)
                ),
                "Control " + name
        );
    }

    public List<GrcControlRef> findControlRefsByQuery(GrcControlQuery query) {
        return findControlsByQuery(query).stream().map(GrcControl::toRef).collect(Collectors.toList());
    }

    public List<GrcControl> findControlsByQuery(GrcControlQuery query) {
        return repo.findByQuery(query);
    }

    /**
     * For "AC-1", matched by neither id nor name, a control named and short-named "AC-1" is added
     * and returned marked as new.
     */
    public NCreated<GrcControl> findOrCreateControl(String idOrName) {
        //try id first, then name, else create
        return findControlById(idOrName)
                .orElseGetOptionalFrom(() -> findControlByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    GrcControl item = new GrcControl();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addControl(item);
                    return NCreated.ofNew(item);
                });
    }

    /**
     * Children are resolved by querying controls whose parent id equals the node's id; an unknown
     * id yields an empty result.
     */
    public NOptional<AppTreeNode<GrcControl>> findControlNode(String id) {
        return findControlById(id).flatMap(
                i -> entityManager.findNode(i, x -> findControlsByQuery(new GrcControlQuery().whereParentId().is(x.getId())))
        );
    }

    public List<AppTreeNode<GrcControlRef>> findControlsRefsTreeByQuery(GrcControlQuery query) {
        return findControlsTreeByQuery(query).stream().map(x -> x.map(GrcControl::toRef)).collect(Collectors.toList());
    }

    /**
     * Nodes are built from the flat query result, so only the queried controls can appear in the
     * trees.
     */
    public List<AppTreeNode<GrcControl>> findControlsTreeByQuery(GrcControlQuery query) {
        return AppTreeNodeUtils.toNodes(findControlsByQuery(query));
    }

    /**
     * Same reshaping as findControlsRefsTreeByQuery: each node's value becomes its ref.
     */
    public List<AppTreeNode<GrcControlRef>> findControlRefsTreeByQuery(GrcControlQuery query) {
        return findControlsTreeByQuery(query).stream().map(x -> x.map(GrcControl::toRef)).collect(Collectors.toList());
    }


}
