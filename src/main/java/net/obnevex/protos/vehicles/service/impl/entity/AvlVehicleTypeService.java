/*
 * Spring service for AvlVehicleType records with the same lookup and write pattern as the vehicle
 * service, plus tree views built from each type's parentId. Add and update return true after the
 * traced repository call, and removal goes through AppEntityManager. The tree methods share
 * findVehicleTypesByQuery. The paginated tree method briefly changes the caller's query page size
 * to count all matches, then restores it before returning.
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
import net.obnevex.protos.vehicles.dal.api.AvlVehicleTypeRepo;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleTypeQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule("Vehicles")
@AppEntityService(entityType = AvlVehicleType.class)
public class AvlVehicleTypeService {

    /**
     * The repository backs reads and writes; entityManager handles traced removal and builds a
     * node together with its children.
     */
    @Autowired
    private AvlVehicleTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

      /**
       * Returns true once addWithTrace returns; the added instance itself is not handed back.
       */
      public Boolean addVehicleType(AvlVehicleType value) {
        repo.addWithTrace(value);
        return true;
    }

    public Boolean updateVehicleType(AvlVehicleType value) {
        repo.updateWithTrace(value);
        return true;
    }

    public Boolean removeVehicleType(String id,RemoveStrategy removeStrategy) {
        // get() is called on the lookup, so a blank or unknown id is met before removeWithTrace.
        return entityManager.removeWithTrace(findVehicleTypeById(id).get(), removeStrategy, repo);
    }

    public long countVehicleTypesByQuery(AvlVehicleTypeQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsVehicleTypesByQuery(AvlVehicleTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public Map<String,Boolean> removeVehicleTypes(String[] ids) {
        Map<String,Boolean> result=new LinkedHashMap<>();
        for (String id : ids) {
            // First pass looks up every id before any removal starts.
            findVehicleTypeById(id).get();
        }
        for (String id : ids) {
            // put is used, so a repeated id is removed again and its later result replaces the
            // earlier one; for {"a","b","a"} the map holds keys a and b, in first-seen order.
            result.put(id,removeVehicleType(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<AvlVehicleTypeRef> findVehicleTypeRefByName(String name) {
        return findVehicleTypeByName(name).map(AvlVehicleType::toRef);
    }

    public NOptional<AvlVehicleTypeRef> findVehicleTypeRefById(String id) {
        return findVehicleTypeById(id).map(AvlVehicleType::toRef);
    }

    public NOptional<AvlVehicleType> findVehicleTypeById(String id) {
        // A blank id short-circuits to an empty NOptional with a missing-id message and never
        // reaches the repository.
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<AvlVehicleType> findVehicleTypeByRef(AvlVehicleTypeRef ref) {
        // validate ref
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("VehicleType"));
        }
        return findVehicleTypeById(ref.getId());
    }

    public NOptional<AvlVehicleType> findVehicleTypeByName(String name) {
        // The label passed to ofNamedSingleton reads like "VehicleType Car" for name "Car".
        return NOptional.ofNamedSingleton(findVehicleTypesByQuery(new AvlVehicleTypeQuery().whereName().is(name)),"VehicleType "+name);
    }

    public List<AvlVehicleTypeRef> findVehicleTypeRefsByQuery(AvlVehicleTypeQuery query) {
        return findVehicleTypesByQuery(query).stream().map(AvlVehicleType::toRef).collect(Collectors.toList());
    }

    public List<AvlVehicleType> findVehicleTypesByQuery(AvlVehicleTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<AvlVehicleType> findPaginatedVehicleTypesByQuery(AvlVehicleTypeQuery query) {
        return  repo.findPaginatedByQuery(query);
    }

    public NOptional<AvlVehicleType> findVehicleTypeByQuery(AvlVehicleTypeQuery query) {
        // Uses the repository's single-result query directly, unlike the name lookup, which goes
        // through the list query.
        return repo.findOneByQuery(query);
    }

    public NCreated<AvlVehicleType> findOrCreateVehicleType(String idOrName) {
        // The id is tried first, then the name. Only when both are empty is a new type added, with
        // name and short name both set to the input.
        return findVehicleTypeById(idOrName).orElseGetOptionalFrom(() -> findVehicleTypeByName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    AvlVehicleType item=new AvlVehicleType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addVehicleType(item);
                    return NCreated.ofNew(item);
                });
    }


    
    
  public  NOptional<AppTreeNode<AvlVehicleType>> findVehicleTypeNode(String id){
    // flatMap keeps the result empty for a blank or unknown id, so findNode runs only for a type
    // that was found. The child loader passed to it queries the types whose parentId equals the
    // given type's id.
    return findVehicleTypeById(id)
        .flatMap(i->entityManager.findNode(i,
             x->findVehicleTypesByQuery(new AvlVehicleTypeQuery().whereParentId().is(x.getId()))
          ));
  }
  
  public List<AppTreeNode<AvlVehicleType>> findVehicleTypesTreeByQuery(AvlVehicleTypeQuery query){
    // Loads the matching types as a flat list and lets AppTreeNodeUtils.toNodes arrange them into
    // nodes.
    return AppTreeNodeUtils.toNodes(
          findVehicleTypesByQuery(query)
        );
  }

  public AppPaginated<AppTreeNode<AvlVehicleType>> findPaginatedVehicleTypesTreeByQuery(AvlVehicleTypeQuery query){
    AppPaginated<AppTreeNode<AvlVehicleType>> paginated=new AppPaginated<>();
    // Items are loaded with the caller's page size before the query is changed below.
    paginated.setItems(findVehicleTypesTreeByQuery(query));
    paginated.setPageIndex(query.getPageIndex());
    paginated.setPageSize(query.getPageSize());
    // old is saved so the finally block can restore the caller's page size even if the count
    // throws. With page size 20, the count runs with 0 and the query ends with 20 again.
    int old = query.getPageSize();
    try{
        // Total records is the number of entries in the node list returned when the same query
        // runs with page size 0.
        paginated.setTotalRecords(findVehicleTypesTreeByQuery(query.pageSize(0)).size());
    }finally{
        query.pageSize(old);
    }
    return paginated;
  }
  

  public List<AppTreeNode<AvlVehicleTypeRef>> findVehicleTypeRefsTreeByQuery(AvlVehicleTypeQuery query){
    // Each node is converted with the node's own map, which swaps the entity for its ref.
    return findVehicleTypesTreeByQuery(query).stream().map(x->x.map(AvlVehicleType::toRef)).collect(Collectors.toList());
  }
    
}
