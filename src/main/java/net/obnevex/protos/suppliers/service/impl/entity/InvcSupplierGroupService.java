/*
 * Manages supplier groups: adds, updates and removes them through the repository with trace, and
 * looks them up by id, reference, name, short name or query. Groups form a hierarchy by parent id;
 * the tree methods build nodes from query results and load children by querying on the parent id.
 * Lookups return an NOptional, so a missing group is an empty value with a message, not a null,
 * and findOrCreateSupplierGroup falls back to creating one.
 */
package net.obnevex.protos.suppliers.service.impl.entity;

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
import net.obnevex.protos.suppliers.dal.api.InvcSupplierGroupRepo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierGroupQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Suppliers")
@AppEntityService(entityType = InvcSupplierGroup.class)
public class InvcSupplierGroupService {
    @Autowired
    private InvcSupplierGroupRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    /**
     * Returns the same instance it was given, as it stands after the repository add.
     */
    public InvcSupplierGroup addSupplierGroup(InvcSupplierGroup value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvcSupplierGroup updateSupplierGroup(InvcSupplierGroup value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * Fails through get() when the id is blank or matches no group, before the entity manager is
     * called.
     */
    public boolean removeSupplierGroup(String id, RemoveStrategy strategy) {
        InvcSupplierGroup existing = findSupplierGroupById(id).get();
        return entityManager.removeWithTrace(existing, strategy, repo);
    }

    public Map<String, Boolean> removeSupplierGroups(String[] ids) {
        // Insertion order keeps the result entries in the order the ids were given.
        Map<String, Boolean> result = new LinkedHashMap<>();
        // The first pass checks that every id resolves, so one unknown id stops the call before
        // any group is removed.
        for (String id : ids) {
            findSupplierGroupById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSupplierGroup(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvcSupplierGroupRef> findSupplierGroupRefByName(String name) {
        return findSupplierGroupByName(name).map(InvcSupplierGroup::toRef);
    }

    public NOptional<InvcSupplierGroupRef> findSupplierGroupRefById(String id) {
        return findSupplierGroupById(id).map(InvcSupplierGroup::toRef);
    }

    public NOptional<InvcSupplierGroup> findSupplierGroupById(String id) {
        // A blank id returns an empty result with a missing-id message and never reaches the
        // repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvcSupplierGroup"));
        }
        return repo.findById(id);
    }

    /**
     * Unlike findSupplierGroupsByQuery, this asks the repository for one match only.
     */
    public NOptional<InvcSupplierGroup> findSupplierGroupByQuery(InvcSupplierGroupQuery query) {
        return repo.findOneByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvcSupplierGroup> findSupplierGroupByRef(InvcSupplierGroupRef id) {
        // A blank reference, such as null, is caught here, so getId() is only called on a usable
        // ref.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvcSupplierGroup"));
        }
        return findSupplierGroupById(id.getId());
    }


    public NOptional<InvcSupplierGroup> findSupplierGroupByName(String name) {
        // Expects a single group with exactly this name; the label names that group in the message
        // the optional carries.
        return NOptional.ofNamedSingleton(
                findSupplierGroupsByQuery(
                        new InvcSupplierGroupQuery()
                                .whereName().is(name)
                ),
                "InvcSupplierGroup " + name
        );
    }

    public NOptional<InvcSupplierGroup> findSupplierGroupByShortName(String name) {
        // Same as the name lookup, but it matches on the short name, which is the key
        // findOrCreateSupplierGroup uses.
        return NOptional.ofNamedSingleton(
                findSupplierGroupsByQuery(
                        new InvcSupplierGroupQuery()
                                .whereShortName().is(name)
                ),
                "InvcSupplierGroup " + name
        );
    }

    public List<InvcSupplierGroupRef> findSupplierGroupRefsByQuery(InvcSupplierGroupQuery query) {
        return findSupplierGroupsByQuery(query).stream().map(InvcSupplierGroup::toRef).collect(Collectors.toList());
    }

    public List<InvcSupplierGroup> findSupplierGroupsByQuery(InvcSupplierGroupQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvcSupplierGroup> findPaginatedSupplierGroupsByQuery(InvcSupplierGroupQuery query) {
        return repo.findPaginatedByQuery(query);
    }


    public List<AppTreeNode<InvcSupplierGroupRef>> findSupplierGroupRefsTreeByQuery(InvcSupplierGroupQuery query) {
        // Builds the group tree first, then maps each node's entity to its ref.
        return findSuppliersGroupsTreeByQuery(query).stream().map(x -> x.map(InvcSupplierGroup::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<InvcSupplierGroup>> findSupplierGroupNode(String id) {
        // The lambda loads the children of a node x by querying groups whose parent id is x's id.
        return findSupplierGroupById(id).flatMap(i -> entityManager.findNode(i,
                x -> findSupplierGroupsByQuery(
                        new InvcSupplierGroupQuery().whereParentId().is(x.getId())
                )
        ));
    }

    public List<AppTreeNode<InvcSupplierGroup>> findSuppliersGroupsTreeByQuery(InvcSupplierGroupQuery query) {
        // Turns the flat query result into tree nodes.
        return AppTreeNodeUtils.toNodes(
                findSupplierGroupsByQuery(query)
        );
    }

    /**
     * Tries the argument as an id first, then as a short name; the name is not checked. For
     * example, "North" with no group of that id or short name creates a group with name and short
     * name "North", marked new.
     */
    public NCreated<InvcSupplierGroup> findOrCreateSupplierGroup(String idOrName) {
        return findSupplierGroupById(idOrName).orElseGetOptionalFrom(
                        () -> findSupplierGroupByShortName(idOrName)
                ).map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvcSupplierGroup item = new InvcSupplierGroup();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSupplierGroup(item);
                    return NCreated.ofNew(item);
                });
    }

}
