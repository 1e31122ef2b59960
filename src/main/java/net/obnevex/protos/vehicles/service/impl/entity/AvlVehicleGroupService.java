/*
 * Spring service for vehicle groups that handles create, update, remove, lookup, paging and tree
 * reads, with storage delegated to AvlVehicleGroupRepo and removal and child-node loading
 * delegated to AppEntityManager. Id, ref and name lookups all end in findVehicleGroupById or
 * findVehicleGroupsByQuery, and each Ref variant maps the entities it finds through toRef. Removal
 * first resolves the entity by id, so single and bulk removal share the same blank-id guard.
 * Hierarchy is read through queries on parentId.
 */
package net.obnevex.protos.vehicles.service.impl.entity;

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
import net.obnevex.protos.vehicles.dal.api.AvlVehicleGroupRepo;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleGroup;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleGroupQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleGroupRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Vehicles")
@AppEntityService(entityType = AvlVehicleGroup.class)
public class AvlVehicleGroupService {

    @Autowired
    private AvlVehicleGroupRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    /**
     * Always returns true once the repository call returns; a failure surfaces only as an
     * exception from addWithTrace.
     */
    public Boolean addVehicleGroup(AvlVehicleGroup value) {
        repo.addWithTrace(value);
        return true;
    }

    public Boolean updateVehicleGroup(AvlVehicleGroup value) {
        repo.updateWithTrace(value);
        return true;
    }

    public Boolean removeVehicleGroup(String id, RemoveStrategy removeStrategy) {
        // A blank or unknown id yields an empty optional, and get() is applied to it before the
        // entity manager is reached.
        return entityManager.removeWithTrace(findVehicleGroupById(id).get(), removeStrategy, repo);
    }

    /**
     * Delegates directly to the repository; the capitalised name is part of the public surface
     * callers use.
     */
    public boolean VehicleGroupIsEmpty(AvlVehicleGroupQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public long countVehicleGroupsByQuery(AvlVehicleGroupQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsVehicleGroupsByQuery(AvlVehicleGroupQuery query) {
        return repo.existsByQuery(query);
    }

    /**
     * Returns one entry per distinct id, in input order, holding each removal result.
     */
    public Map<String, Boolean> removeVehicleGroups(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // First pass only resolves and unwraps every id and discards the values, so all lookups
        // run before the first removal starts.
        for (String id : ids) {
            findVehicleGroupById(id).get();
        }
        for (String id : ids) {
            // A repeated id is removed again, and its later result overwrites the earlier entry in
            // the map.
            result.put(id, removeVehicleGroup(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AvlVehicleGroupRef> findVehicleGroupRefByName(String name) {
        return findVehicleGroupByName(name).map(AvlVehicleGroup::toRef);
    }

    public NOptional<AvlVehicleGroupRef> findVehicleGroupRefById(String id) {
        return findVehicleGroupById(id).map(AvlVehicleGroup::toRef);
    }

    /**
     * A blank id never reaches the repository: it becomes an empty optional carrying the missingId
     * message for "VehicleGroup".
     */
    public NOptional<AvlVehicleGroup> findVehicleGroupById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleGroup"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AvlVehicleGroup> findVehicleGroupByRef(AvlVehicleGroupRef ref) {
        // Checks the ref itself, then delegates with its id, which findVehicleGroupById checks for
        // blankness again.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleGroup"));
        }
        return findVehicleGroupById(ref.getId());
    }

    public NOptional<AvlVehicleGroup> findVehicleGroupByName(String name) {
        // Wraps the exact-name query result as a single optional, labelled "VehicleGroup <name>"
        // for its messages.
        return NOptional.ofNamedSingleton(findVehicleGroupsByQuery(
                new AvlVehicleGroupQuery().whereName().is(name)
        ), "VehicleGroup " + name);
    }

    public List<AvlVehicleGroupRef> findVehicleGroupRefsByQuery(AvlVehicleGroupQuery query) {
        return findVehicleGroupsByQuery(query)
                .stream().map(AvlVehicleGroup::toRef).collect(Collectors.toList());
    }

    public AppPaginated<AvlVehicleGroupRef> findPaginatedVehicleGroupRefsByQuery(AvlVehicleGroupQuery query) {
        AppPaginated<AvlVehicleGroup> paginatedVehicleGroupsByQuery = findPaginatedVehicleGroupsByQuery(query);
        AppPaginated<AvlVehicleGroupRef> refs = new AppPaginated<AvlVehicleGroupRef>();
        refs.setTotalRecords(paginatedVehicleGroupsByQuery.getTotalRecords());
        refs.setPageSize(paginatedVehicleGroupsByQuery.getPageSize());
        // Total and page size come from the repository result, while the page index is taken from
        // the query the caller passed.
        refs.setPageIndex(query.getPageIndex());
        refs.setItems(
                paginatedVehicleGroupsByQuery.getItems().stream().map(AvlVehicleGroup::toRef).collect(Collectors.toList())
        );
        return refs;
    }

    public List<AvlVehicleGroup> findVehicleGroupsByQuery(AvlVehicleGroupQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AvlVehicleGroup> findPaginatedVehicleGroupsByQuery(AvlVehicleGroupQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NOptional<AvlVehicleGroup> findVehicleGroupByQuery(AvlVehicleGroupQuery query) {
        return repo.findOneByQuery(query);
    }

    public NCreated<AvlVehicleGroup> findOrCreateVehicleGroup(String idOrName) {
        // Tries the argument as an id and then as a name. If neither lookup finds a match, a group
        // is created whose name and short name are both set to the argument. For example, "Trucks"
        // with no matching id or name becomes a new group that is returned as ofNew.
        return findVehicleGroupById(idOrName).orElseGetOptionalFrom(() -> findVehicleGroupByName(idOrName)).map(NCreated::ofExisting)
                .orElseGet(() -> {
                    AvlVehicleGroup item = new AvlVehicleGroup();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addVehicleGroup(item);
                    return NCreated.ofNew(item);
                });
    }

    public NOptional<AppTreeNode<AvlVehicleGroup>> findVehicleGroupNode(String id) {
        // Child groups are loaded on demand by querying for entities whose parentId equals the
        // current node's id.
        return findVehicleGroupById(id).flatMap(i -> entityManager.findNode(i, x ->
                findVehicleGroupsByQuery(new AvlVehicleGroupQuery().whereParentId().is(x.getId()))
        ));
    }

    public List<AppTreeNode<AvlVehicleGroup>> findVehicleGroupsTreeByQuery(AvlVehicleGroupQuery query) {
        return AppTreeNodeUtils.toNodes(findVehicleGroupsByQuery(query));
    }

    public List<AppTreeNode<AvlVehicleGroupRef>> findVehicleGroupRefsTreeByQuery(AvlVehicleGroupQuery query) {
        // Builds the entity tree first and then converts each node's payload to a ref, keeping the
        // shape of the tree.
        return findVehicleGroupsTreeByQuery(query).stream().map(x -> x.map(AvlVehicleGroup::toRef)).collect(Collectors.toList());
    }
}
