/*
 * Manages furniture types, which are linked into a tree through a parent id. Besides add, update,
 * removal through the entity manager and lookups by id, ref, name and query, it builds tree views.
 * findFurnitureTypeNode starts from one type and lets the entity manager expand children by
 * querying types whose parent id matches. The query-based tree methods turn a flat query result
 * into nodes with AppTreeNodeUtils.toNodes. findOrCreateFurnitureType tries the input as an id,
 * then as a name, and only then adds a new type.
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
import net.obnevex.protos.veoni.dal.api.VeoFurnitureTypeRepo;
import net.obnevex.protos.veoni.infra.entity.VeoFurnitureType;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureTypeQuery;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoFurnitureType.class)
public class VeoFurnitureTypeService {

    @Autowired
    private VeoFurnitureTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public VeoFurnitureType addFurnitureType(VeoFurnitureType value) {
        repo.addWithTrace(value);
        return value;
    }

    public VeoFurnitureType updateFurnitureType(VeoFurnitureType value) {
        repo.updateWithTrace(value);
        return value;
    }

    /**
     * get() fails on a blank or unknown id, so removeWithTrace only receives a stored type.
     */
    public boolean removeFurnitureType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findFurnitureTypeById(id)
                .get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeFurnitureTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // The first pass checks every id; a single blank or unknown id stops the batch with
            // nothing removed.
            findFurnitureTypeById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent removes an id listed twice only once and keeps the results in array
            // order.
            result.computeIfAbsent(id, k -> removeFurnitureType(k, RemoveStrategy.DEFAULT));
        }
        return result;
    }


    public NOptional<VeoFurnitureTypeRef> findFurnitureTypeRefByName(String name) {
        return findFurnitureTypeByName(name).map(VeoFurnitureType::toRef);
    }

    public NOptional<VeoFurnitureTypeRef> findFurnitureTypeRefById(String id) {
        return findFurnitureTypeById(id).map(VeoFurnitureType::toRef);
    }

    public NOptional<VeoFurnitureType> findFurnitureTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Furniture Type"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoFurnitureType> findFurnitureTypeByRef(VeoFurnitureTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("Furniture Type"));
        }
        return findFurnitureTypeById(ref.getId());
    }

    public NOptional<VeoFurnitureType> findFurnitureTypeByName(String name) {
        // Filters by exact name. The label passed to ofNamedSingleton is the fixed text followed
        // directly by the name.
        return NOptional.ofNamedSingleton(findFurnitureTypesByQuery(new VeoFurnitureTypeQuery().whereName()
                .is(name)), "Furniture Type" + name);
    }

    public List<VeoFurnitureTypeRef> findFurnitureTypeRefsByQuery(VeoFurnitureTypeQuery query) {
        return findFurnitureTypesByQuery(query).stream().map(VeoFurnitureType::toRef).collect(Collectors.toList());
    }

    public List<VeoFurnitureType> findFurnitureTypesByQuery(VeoFurnitureTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoFurnitureType> findPaginatedFurnitureTypesByQuery(VeoFurnitureTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    /**
     * Example: for "Chair" with no type of that id or name, a type named and short-named "Chair"
     * is added and returned as ofNew. An existing match is returned as ofExisting with no write.
     */
    public NCreated<VeoFurnitureType> findOrCreateFurnitureType(String idOrName) {
        return findFurnitureTypeById(idOrName)
                .orElseGetOptionalFrom(() -> findFurnitureTypeByName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    VeoFurnitureType item = new VeoFurnitureType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addFurnitureType(item);
                    return NCreated.ofNew(item);
                });
    }

    public NOptional<AppTreeNode<VeoFurnitureType>> findFurnitureTypeNode(String id) {
        // Blank or unknown ids give an empty result without calling findNode. Otherwise the child
        // function queries the types whose parent id equals the given node's id, with one
        // repository query per call.
        return findFurnitureTypeById(id).flatMap(i -> entityManager.findNode(
                i,
                x -> findFurnitureTypesByQuery(new VeoFurnitureTypeQuery()
                        .whereParentId().is(x.getId()))
        ));
    }

    /**
     * Produces the same list as findFurnitureTypeRefsTreeByQuery. It builds the entity tree from
     * the query and maps node values to refs with AppTreeNode.map.
     */
    public List<AppTreeNode<VeoFurnitureTypeRef>> findFurnitureTypesRefsTreeByQuery(VeoFurnitureTypeQuery query) {
        return findFurnitureTypesTreeByQuery(query).stream().map(x -> x.map(VeoFurnitureType::toRef)).collect(Collectors.toList());
    }

    public List<AppTreeNode<VeoFurnitureType>> findFurnitureTypesTreeByQuery(VeoFurnitureTypeQuery query) {
        // The nodes are built only from the list this query returns; this method does no further
        // lookup.
        return AppTreeNodeUtils.toNodes(findFurnitureTypesByQuery(query));
    }

    public List<AppTreeNode<VeoFurnitureTypeRef>> findFurnitureTypeRefsTreeByQuery(VeoFurnitureTypeQuery query) {
        return findFurnitureTypesTreeByQuery(query).stream().map(x -> x.map(VeoFurnitureType::toRef)).collect(Collectors.toList());
    }

}
