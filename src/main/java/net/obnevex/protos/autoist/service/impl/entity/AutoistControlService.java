/*
 * Spring service for AutoistControl entities that sits between callers and AutoistControlRepo.
 * Adds and updates go straight to the repo's traced methods, and removals go through
 * AppEntityManager with a removal strategy. Every lookup funnels into findControlById or
 * findControlsByQuery, and the name, ref, tree and find-or-create variants are built on those two,
 * mapping entities to AutoistControlRef where a ref form is returned. A blank id yields an empty
 * optional carrying a missing-id message instead of a repo call.
 */
package net.obnevex.protos.autoist.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.autoist.dal.api.AutoistControlRepo;
import net.obnevex.protos.autoist.infra.entity.AutoistControl;
import net.obnevex.protos.autoist.infra.query.AutoistControlQuery;
import net.obnevex.protos.autoist.infra.ref.AutoistControlRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule(value = "Autoist")
@AppEntityService(entityType = AutoistControl.class)
public class AutoistControlService {
    @Autowired
    private AutoistControlRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Hands the entity to the repo's traced add and returns the same instance it was given.
     */
    public AutoistControl addControl(AutoistControl value) {
        repo.addWithTrace(value);
        return value;
    }

    public AutoistControl updateControl(AutoistControl value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * The lookup is unwrapped with get() before the entity manager sees it, and the boolean result
     * comes from removeWithTrace.
     */
    public boolean removeControl(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findControlById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeControls(String[] ids) {
        // A LinkedHashMap keeps the entries in the order the ids were passed.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // The first pass only looks up and unwraps each id, so an id that get() rejects stops the
        // batch before any removal starts.
        for (String id : ids) {
            findControlById(id).get();
        }
        for (String id : ids) {
            // A repeated id is removed only once: for {"a","a"} the map ends with the single entry
            // for "a" from the first removal.
            if (!result.containsKey(id)) {
                result.put(id, removeControl(id, RemoveStrategy.DEFAULT));
            }
        }
        return result;
    }

    public NOptional<AutoistControlRef> findControlRefByName(String name) {
        return findControlByName(name).map(AutoistControl::toRef);
    }

    public NOptional<AutoistControlRef> findControlRefById(String id) {
        return findControlById(id).map(AutoistControl::toRef);
    }

    public NOptional<AutoistControl> findControlById(String id) {
        // Blank ids are answered here without a repo call.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Control"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<AutoistControl> findControlByRef(AutoistControlRef ref) {
        // A blank ref gets the same missing-id empty result as a blank id; otherwise only the
        // ref's id is used.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Control"));
        }
        return findControlById(ref.getId());
    }

    public NOptional<AutoistControl> findControlByName(String name) {
        // Runs an exact-name query and treats the list as one expected value labelled "Control
        // <name>".
        return NOptional.ofNamedSingleton(findControlsByQuery(new AutoistControlQuery()
                .whereName().is(name))
                , "Control " + name
        );
    }


    public NOptional<AutoistControl> findControlByShortName(String name) {
        // Same as findControlByName, but the match is on the short name.
        return NOptional.ofNamedSingleton(findControlsByQuery(new AutoistControlQuery()
                .whereShortName().is(name))
                , "Control " + name
        );
    }

    public List<AutoistControlRef> findControlRefsByQuery(AutoistControlQuery query) {
        return findControlsByQuery(query).stream().map(AutoistControl::toRef).collect(Collectors.toList());
    }

    public List<AutoistControl> findControlsByQuery(AutoistControlQuery query) {
        return repo.findByQuery(query);
    }


    /**
     * Tries the argument as an id first and, if that is empty, as a name. Only when both miss is a
     * new control built, with name and short name both set to the argument. For example, "brakes"
     * becomes a control named and short-named "brakes", saved through addControl and returned as
     * new.
     */
    public NCreated<AutoistControl> findOrCreateControl(String idOrName) {
        return findControlById(idOrName).orElseGetOptionalFrom(() -> findControlByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AutoistControl item = new AutoistControl();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addControl(item);
                    return NCreated.ofNew(item);
                });
    }

    public NOptional<AppTreeNode<AutoistControl>> findControlNode(String id) {
        return findControlById(id)
                .flatMap(i -> {
                    // The child loader queries controls whose parent id equals the given node's
                    // id, so the subtree is gathered through one parent-id query per node.
                    return entityManager.findNode(i, x -> findControlsByQuery(new AutoistControlQuery()
                            .whereParentId().is(x.getId())
                    ));
                });
    }

    public List<AppTreeNode<AutoistControlRef>> findControlsRefsTreeByQuery(AutoistControlQuery query) {
        return findControlsTreeByQuery(query).stream().map(x -> x.map(AutoistControl::toRef)).collect(Collectors.toList());
    }

    public List<AppTreeNode<AutoistControl>> findControlsTreeByQuery(AutoistControlQuery query) {
        // Builds the trees in memory from one flat query result, unlike findControlNode, which
        // queries children node by node.
        return AppTreeNodeUtils.toNodes(findControlsByQuery(query));
    }

    public List<AppTreeNode<AutoistControlRef>> findControlRefsTreeByQuery(AutoistControlQuery query) {
        // Same result as findControlsRefsTreeByQuery: each node of the tree is mapped to hold
        // AutoistControlRef values.
        return findControlsTreeByQuery(query).stream().map(x -> x.map(AutoistControl::toRef)).collect(Collectors.toList());
    }

}
