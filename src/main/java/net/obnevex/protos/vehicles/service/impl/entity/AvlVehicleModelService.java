/*
 * Spring service for vehicle models, which form a parent/child tree. It handles add, update,
 * remove, lookup, paging and tree reads over AvlVehicleModelRepo, with removal and node loading
 * done through AppEntityManager. findOrCreateVehicleModel reads the module configuration from
 * AvlVehiclesConfigModuleService to split a path into levels, then walks or builds the tree one
 * level at a time. Tree views come from AppTreeNodeUtils.toNodes over plain query results, and the
 * paginated tree variant reruns the query to compute its total.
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
import net.obnevex.protos.core.infra.model.AppNameAndType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleModelRepo;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.model.AvlVehiclesConfigModel;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleModelQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Vehicles")
@AppEntityService(entityType = AvlVehicleModel.class)
public class AvlVehicleModelService {

    @Autowired
    private AvlVehicleModelRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    /**
     * Supplies the module configuration that findOrCreateVehicleModel uses to split paths into
     * levels.
     */
    @Autowired
    private AvlVehiclesConfigModuleService configService;

    public AvlVehicleModel addVehicleModel(AvlVehicleModel value) {
        repo.addWithTrace(value);
        return value;
    }

    public AvlVehicleModel updateVehicleModel(AvlVehicleModel value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeVehicleModel(String id, RemoveStrategy removeStrategy) {
        // A blank or unknown id yields an empty optional, which is unwrapped before removal is
        // attempted.
        return entityManager.removeWithTrace(findVehicleModelById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeVehicleModels(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // Each id is resolved and unwrapped before any removal, so all lookups run before the
        // first delete.
        for (String id : ids) {
            findVehicleModelById(id).get();
        }
        for (String id : ids) {
            // A repeated id is removed again, and the later result overwrites the earlier one in
            // the map.
            result.put(id, removeVehicleModel(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AvlVehicleModelRef> findVehicleModelRefByName(String name) {
        return findVehicleModelByName(name).map(AvlVehicleModel::toRef);
    }

    public NOptional<AvlVehicleModelRef> findVehicleModelRefById(String id) {
        return findVehicleModelById(id).map(AvlVehicleModel::toRef);
    }

    public NOptional<AvlVehicleModel> findVehicleModelById(String id) {
        // A blank id returns an empty optional with the missingId message and never reaches the
        // repository.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleModel"));
        }
        return repo.findById(id);
    }
    @GeneratorDiscard("ws")
    public NOptional<AvlVehicleModel> findVehicleModelByRef(AvlVehicleModelRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleModel"));
        }
        return findVehicleModelById(ref.getId());
    }

    public NOptional<AvlVehicleModel> findVehicleModelByName(String name) {
        // Matches the name across all levels of the tree, so the same name under different parents
        // is passed to ofNamedSingleton as several entities.
        return NOptional.ofNamedSingleton(findVehicleModelsByQuery(
                new AvlVehicleModelQuery().whereName().is(name)
        ), "VehicleModel " + name);
    }

    public List<AvlVehicleModelRef> findVehicleModelRefsByQuery(AvlVehicleModelQuery query) {
        return findVehicleModelsByQuery(query)
                .stream().map(AvlVehicleModel::toRef).collect(Collectors.toList());
    }

    public List<AvlVehicleModel> findVehicleModelsByQuery(AvlVehicleModelQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AvlVehicleModel> findPaginatedVehicleModelsByQuery(AvlVehicleModelQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NOptional<AvlVehicleModel> findVehicleModelByQuery(AvlVehicleModelQuery query) {
        return NOptional.ofNamedSingleton(repo.findByQuery(query), "vehicle-model");
    }

    public long countVehicleModelsByQuery(AvlVehicleModelQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsVehicleModelsByQuery(AvlVehicleModelQuery query) {
        return repo.existsByQuery(query);
    }

    public NCreated<AvlVehicleModel> findOrCreateVehicleModel(String path) {
        AvlVehiclesConfigModel config = configService.findModuleConfig();
        // When no stored configuration exists, a default-constructed config supplies the tree
        // levels.
        if (config == null) {
            config = new AvlVehiclesConfigModel();
        }
        // The configured tree levels drive how the path is split into one name per level.
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, config.getVehicleModelTreeLevels());
        AvlVehicleModel parent = null;
        boolean isNew = false;
        // Walks from the root, and each iteration looks for the segment's name among the children
        // of the current parent, where null parent means root level. For example, with a path
        // parsed into [Truck, Heavy], where Truck exists at root but Heavy is absent under it,
        // Heavy is created with Truck as parent and returned with isNew true.
        for (int i = 0; i < pathArray.length; i++) {
            List<AvlVehicleModel> c=findVehicleModelsByQuery(new AvlVehicleModelQuery().whereParentId()
                    .is(parent==null?null:parent.getId())
                    .whereName().is(pathArray[i].getName() ));
            AvlVehicleModel item =null;
            if(c.isEmpty()){
                item = new AvlVehicleModel();
                item.setName(pathArray[i].getName());
                if(parent !=null) {
                    // Root-level models get no hierarchy info; every deeper one records its
                    // parent's id.
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addVehicleModel(item);
                // The newly added item becomes the parent for the next level, so it must be added
                // first so that its id is available.
                parent=item;
                isNew=true;
            }else if(c.size()==1){
                parent=c.get(0);
                // isNew describes only the final level, because a found level resets any earlier
                // true.
                isNew=false;
            }else{
                // More than one match at a level makes the path ambiguous, so no model is created
                // or returned.
                throw new IllegalArgumentException("Ambiguous VehicleModel " + pathArray[i].getName() + (parent==null? " as root":(" as child of "+parent.getId())));
            }
        }
        // An empty path array skips the loop and returns a null entity with isNew false.
        return new NCreated<>(parent,isNew);
    }

    public NOptional<AppTreeNode<AvlVehicleModel>> findVehicleModelNode(String id){
        // Children are fetched on demand by querying models whose parentId equals the current
        // node's id.
        return findVehicleModelById(id).flatMap(i -> entityManager.findNode(i, x ->
                findVehicleModelsByQuery(new AvlVehicleModelQuery().whereParentId().is(x.getId()))
        ));
    }

    public List<AppTreeNode<AvlVehicleModelRef>> findVehicleModelsRefsTreeByQuery(AvlVehicleModelQuery query) {
        return findVehicleModelsTreeByQuery(query).stream().map(x -> x.map(AvlVehicleModel::toRef)).collect(Collectors.toList());
    }

    public List<AppTreeNode<AvlVehicleModel>> findVehicleModelsTreeByQuery(AvlVehicleModelQuery query) {
        return AppTreeNodeUtils.toNodes(findVehicleModelsByQuery(query));
    }

    public AppPaginated<AppTreeNode<AvlVehicleModel>> findPaginatedVehicleModelsTreeByQuery(AvlVehicleModelQuery query) {
        AppPaginated<AppTreeNode<AvlVehicleModel>> paginated = new AppPaginated<>();
        paginated.setItems(findVehicleModelsTreeByQuery(query));
        paginated.setPageIndex(query.getPageIndex());
        paginated.setPageSize(query.getPageSize());
        // The query object belongs to the caller and is mutated for the count query, so its page
        // size is restored in finally, even if that query throws.
        int old = query.getPageSize();
        try {
            // The total is the number of tree nodes that toNodes returns for the query with page
            // size 0, not a repository row count.
            paginated.setTotalRecords(findVehicleModelsTreeByQuery(query.pageSize(0)).size());
        } finally {
            query.pageSize(old);
        }
        return paginated;
    }

    public List<AppTreeNode<AvlVehicleModelRef>> findVehicleModelRefsTreeByQuery(AvlVehicleModelQuery query) {
        // Same output as findVehicleModelsRefsTreeByQuery: each tree node's payload is mapped to
        // its ref, keeping the shape of the tree.
        return findVehicleModelsTreeByQuery(query).stream().map(x -> x.map(AvlVehicleModel::toRef)).collect(Collectors.toList());
    }
}
