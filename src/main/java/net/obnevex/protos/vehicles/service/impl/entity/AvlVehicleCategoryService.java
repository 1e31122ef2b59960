/*
 * Manages vehicle categories, which link to a parent through a parent id. It wraps the repository
 * with traced add and update, removal through the shared entity manager, count, exists and
 * emptiness checks, and lookups by id, reference, name or query. Name and single-query lookups
 * wrap the matched list as a named singleton optional. Find-or-create chains the id and name
 * lookups before adding. The tree methods build nodes either from one root, loading children by
 * parent id, or from a flat query result.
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
import net.obnevex.protos.vehicles.dal.api.AvlVehicleCategoryRepo;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleCategory;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleCategoryQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleCategoryRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service @ForModule("Vehicles")
@AppEntityService(entityType = AvlVehicleCategory.class)
public class AvlVehicleCategoryService {
    @Autowired private AvlVehicleCategoryRepo repo;
    @Autowired
    private AppEntityManager entityManager;


    /**
     * Returns true once the traced add returns; no outcome from the repo call is inspected.
     */
    public Boolean addVehicleCategory(AvlVehicleCategory value){
        repo.addWithTrace(value);
        return true;
    }

    public Boolean updateVehicleCategory(AvlVehicleCategory value){
        repo.updateWithTrace(value);
        return true;
    }

    public Boolean removeVehicleCategory(String id, RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findVehicleCategoryById(id).get(),removeStrategy,repo);
    }

    /**
     * True means no category matches the query, as reported by the repo's isEmptyByQuery.
     */
    public boolean VehicleCategoryIsEmpty(AvlVehicleCategoryQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public long countCategoriesByQuery(AvlVehicleCategoryQuery query) {
        return repo
                .countByQuery(query);
    }

    public boolean existsCategoriesByQuery(AvlVehicleCategoryQuery query) {
        return repo
                .existsByQuery(query);
    }

    /**
     * Every id is looked up before any removal, so a failing lookup stops the batch with nothing
     * removed. The LinkedHashMap keeps results in input order; a repeated id keeps its first
     * position, but its value is overwritten by the later removal.
     */
    public Map<String, Boolean> removeVehicleCategories(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findVehicleCategoryById(id).get(); // ensure
        }
        for (String id : ids) {
            result.put(id, removeVehicleCategory(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<AvlVehicleCategoryRef> findVehicleCategoryRefByName(String name){
        return findVehicleCategoryByName(name).map(AvlVehicleCategory::toRef);
    }

    public NOptional<AvlVehicleCategoryRef> findVehicleCategoryRefById(String id){
        return findVehicleCategoryById(id).map(AvlVehicleCategory::toRef);
    }

    public NOptional<AvlVehicleCategory> findVehicleCategoryById(String id){
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleCategory"));
        }
        return repo.findById(id);
    }

    /**
     * A blank reference gives the same missing-id result as a blank id; otherwise only the
     * reference's id is used.
     */
    @GeneratorDiscard("ws")
    public NOptional<AvlVehicleCategory> findVehicleCategoryByRef(AvlVehicleCategoryRef ref){
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleCategory"));
        }
        return findVehicleCategoryById(ref.getId());
    }

    public NOptional<AvlVehicleCategory> findVehicleCategoryByName(String name){
        // The optional is labelled with "VehicleCategory " plus the searched name.
        return NOptional.ofNamedSingleton(findVehicleCategoriesByQuery(new AvlVehicleCategoryQuery().whereName().is(name)),"VehicleCategory "+name);
    }

    public List<AvlVehicleCategoryRef> findVehicleCategoryRefsByQuery(AvlVehicleCategoryQuery query){
        return findVehicleCategoriesByQuery(query).stream()
                .map(AvlVehicleCategory::toRef)
                .collect(Collectors.toList());
    }

    public List<AvlVehicleCategory> findVehicleCategoriesByQuery(AvlVehicleCategoryQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<AvlVehicleCategory> findPaginatedVehicleCategoriesByQuery(AvlVehicleCategoryQuery query){
        return repo.findPaginatedByQuery(query);
    }

    /**
     * Unlike findVehicleCategoriesByQuery, this reduces the matched list to a singleton optional
     * labelled vehicle-category.
     */
    public NOptional<AvlVehicleCategory> findVehicleCategoryByQuery(AvlVehicleCategoryQuery query){
        return NOptional.ofNamedSingleton(repo.findByQuery(query),"vehicle-category")
                ;
    }

    /**
     * The argument is tried first as an id, then as a name; only when both are empty is a category
     * created with name and short name both set to it. For example, "Bus" matching no id or name
     * becomes a new category named Bus, returned as new. A blank argument skips the id query but
     * still runs the name query.
     */
    public NCreated<AvlVehicleCategory> findOrCreateVehicleCategory(String idOrName){
        return findVehicleCategoryById(idOrName)
                .orElseGetOptionalFrom(()-> findVehicleCategoryByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(()->{
                    AvlVehicleCategory item = new AvlVehicleCategory();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addVehicleCategory(item);
                    return NCreated.ofNew(item);
                });
    }

    /**
     * Builds the subtree rooted at the given id. The entity manager gets a loader that fetches a
     * node's children by querying categories whose parent id equals that node's id.
     */
    public NOptional<AppTreeNode<AvlVehicleCategory>> findVehicleCategoryNode(String id){
        return findVehicleCategoryById(id).flatMap(i->entityManager.findNode(i,x->
                    findVehicleCategoriesByQuery(new AvlVehicleCategoryQuery()
                                .whereParentId().is(x.getId()))

        ));
    }

    /**
     * Only the categories matched by the query are handed to AppTreeNodeUtils.toNodes; no extra
     * children are loaded here.
     */
    public List<AppTreeNode<AvlVehicleCategory>> findVehicleCategoriesTreeByQuery(AvlVehicleCategoryQuery query){
        return AppTreeNodeUtils.toNodes(findVehicleCategoriesByQuery(query));
    }

    /**
     * Reuses the category tree and converts each top-level node with its map method, using toRef.
     */
    public List<AppTreeNode<AvlVehicleCategoryRef>> findVehicleCategoryRefsTreeByQuery(AvlVehicleCategoryQuery query){
        return findVehicleCategoriesTreeByQuery(query).stream()
                .map(x -> x.map(AvlVehicleCategory::toRef))
                .collect(Collectors.toList());
    }
}
