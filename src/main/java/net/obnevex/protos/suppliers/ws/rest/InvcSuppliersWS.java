package net.obnevex.protos.suppliers.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivity;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivityType;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierType;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierUser;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityQueryData;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityTypeQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityTypeQueryData;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierGroupQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierGroupQueryData;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQueryData;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierTypeQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierTypeQueryData;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierUserQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierUserQueryData;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierUserRef;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

//<editor-fold defaultstate="collapsed" desc="Generated Code">
@TypeScriptService("Suppliers")
@TypeScriptAuthorized
@RestController
@RequestMapping(value = "/suppliers")
@AppModuleWS(InvcSuppliersModule.class)
@Generated
public class InvcSuppliersWS extends AppModuleWSBase {
    @Autowired
    private InvcSuppliersModule suppliers;

    public InvcSuppliersWS() {
        super("Suppliers");
    }
    
    @PostMapping(value = "supplier")
    public ResponseEntity<InvcSupplier> addSupplier(@RequestBody InvcSupplier value) {
        return created(() -> suppliers.addSupplier(value));
    }
    
    @PutMapping(value = "supplier")
    public ResponseEntity<InvcSupplier> updateSupplier(@RequestBody InvcSupplier value) {
        return updated(() -> suppliers.updateSupplier(value));
    }
    
    @DeleteMapping(value = "supplier/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSupplier(@PathVariable("id") String id,
            @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> suppliers.removeSupplier(id, removeStrategy)
        );
    }
    
    @DeleteMapping(value = "suppliers")
    public ResponseEntity<Map<String, Boolean>> removeSuppliers(@RequestBody String[] ids) {
        return removed(() -> suppliers.removeSuppliers(ids)
        );
    }
    
    @GetMapping(value = "supplier-ref/name/{name}")
    public ResponseEntity<InvcSupplierRef> findSupplierRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findSupplierRefByName(name));
    }
    
    @GetMapping(value = "supplier/id-ref/{id}")
    public ResponseEntity<InvcSupplierRef> findSupplierRefById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findSupplierRefById(id));
    }
    
    @GetMapping(value = "supplier/id/{id}")
    public ResponseEntity<InvcSupplier> findSupplierById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findSupplierById(id));
    }
    
    @GetMapping(value = "supplier/name/{name}")
    public ResponseEntity<InvcSupplier> findSupplierByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findSupplierByName(name));
    }
    
    @PostMapping(value = "supplier/find-refs")
    public ResponseEntity<List<InvcSupplierRef>> findSupplierRefsByQuery(@RequestBody InvcSupplierQueryData query) {
        return foundList(() -> suppliers.findSupplierRefsByQuery(validateQuery(query, InvcSupplierQueryData::new, InvcSupplierQuery::new))
        );
    }
    
    @PostMapping(value = "supplier/find")
    public ResponseEntity<List<InvcSupplier>> findSuppliersByQuery(@RequestBody InvcSupplierQueryData query) {
        return foundList(() -> suppliers.findSuppliersByQuery(validateQuery(query, InvcSupplierQueryData::new, InvcSupplierQuery::new))
        );
    }
    
    @PostMapping(value = "supplier/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplier>> findPaginatedSuppliersByQuery(@RequestBody InvcSupplierQueryData query) {
        return found(() -> suppliers.findPaginatedSuppliersByQuery(validateQuery(query, InvcSupplierQueryData::new, InvcSupplierQuery::new))
        );
    }
    
    @PostMapping(value = "supplier/tree-refs")
    public ResponseEntity<List<AppTreeNode<InvcSupplierRef>>> findSupplierRefsTreeByQuery(@RequestBody InvcSupplierQueryData query) {
        return foundList(() -> suppliers.findSupplierRefsTreeByQuery(validateQuery(query, InvcSupplierQueryData::new, InvcSupplierQuery::new))
        );
    }
    
    @GetMapping(value = "supplier-node/{id}")
    public ResponseEntity<AppTreeNode<InvcSupplier>> findSupplierNode(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findSupplierNode(id));
    }
    
    @PostMapping(value = "supplier/tree")
    public ResponseEntity<List<AppTreeNode<InvcSupplier>>> findSuppliersTreeByQuery(@RequestBody InvcSupplierQueryData query) {
        return foundList(() -> suppliers.findSuppliersTreeByQuery(validateQuery(query, InvcSupplierQueryData::new, InvcSupplierQuery::new))
        );
    }
    
    @PostMapping(value = "supplier/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<InvcSupplier>> findOrCreateSupplier(@PathVariable("path") String path) {
        return createdDto(() -> suppliers.findOrCreateSupplier(path));
    }
    
    @PostMapping(value = "supplier-group")
    public ResponseEntity<InvcSupplierGroup> addSupplierGroup(@RequestBody InvcSupplierGroup value) {
        return created(() -> suppliers.addSupplierGroup(value));
    }
    
    @PutMapping(value = "supplier-group")
    public ResponseEntity<InvcSupplierGroup> updateSupplierGroup(@RequestBody InvcSupplierGroup value) {
        return updated(() -> suppliers.updateSupplierGroup(value));
    }
    
    @DeleteMapping(value = "supplier-group/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSupplierGroup(@PathVariable("id") String id,
            @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> suppliers.removeSupplierGroup(id, removeStrategy)
        );
    }
    
    @DeleteMapping(value = "supplier-groups")
    public ResponseEntity<Map<String, Boolean>> removeSupplierGroups(@RequestBody String[] ids) {
        return removed(() -> suppliers.removeSupplierGroups(ids)
        );
    }
    
    @GetMapping(value = "supplier-group-ref/name/{name}")
    public ResponseEntity<InvcSupplierGroupRef> findSupplierGroupRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findSupplierGroupRefByName(name));
    }
    
    @GetMapping(value = "supplier-group/id-ref/{id}")
    public ResponseEntity<InvcSupplierGroupRef> findSupplierGroupRefById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findSupplierGroupRefById(id));
    }
    
    @GetMapping(value = "supplier-group/id/{id}")
    public ResponseEntity<InvcSupplierGroup> findSupplierGroupById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findSupplierGroupById(id));
    }
    
    @GetMapping(value = "supplier-group/name/{name}")
    public ResponseEntity<InvcSupplierGroup> findSupplierGroupByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findSupplierGroupByName(name));
    }
    
    @GetMapping(value = "supplier-group/shortname/{shortname}")
    public ResponseEntity<InvcSupplierGroup> findSupplierGroupByShortName(@PathVariable("shortname") String shortName) {
        return foundOptional(() -> suppliers.findSupplierGroupByShortName(shortName));
    }
    
    @PostMapping(value = "supplier-group/find-refs")
    public ResponseEntity<List<InvcSupplierGroupRef>> findSupplierGroupRefsByQuery(@RequestBody InvcSupplierGroupQueryData query) {
        return foundList(() -> suppliers.findSupplierGroupRefsByQuery(validateQuery(query, InvcSupplierGroupQueryData::new, InvcSupplierGroupQuery::new))
        );
    }
    
    @PostMapping(value = "supplier-group/find")
    public ResponseEntity<List<InvcSupplierGroup>> findSupplierGroupsByQuery(@RequestBody InvcSupplierGroupQueryData query) {
        return foundList(() -> suppliers.findSupplierGroupsByQuery(validateQuery(query, InvcSupplierGroupQueryData::new, InvcSupplierGroupQuery::new))
        );
    }
    
    @PostMapping(value = "supplier-group/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplierGroup>> findPaginatedSupplierGroupsByQuery(@RequestBody InvcSupplierGroupQueryData query) {
        return found(() -> suppliers.findPaginatedSupplierGroupsByQuery(validateQuery(query, InvcSupplierGroupQueryData::new, InvcSupplierGroupQuery::new))
        );
    }
    
    @PostMapping(value = "supplier-group/tree-refs")
    public ResponseEntity<List<AppTreeNode<InvcSupplierGroupRef>>> findSupplierGroupRefsTreeByQuery(@RequestBody InvcSupplierGroupQueryData query) {
        return foundList(() -> suppliers.findSupplierGroupRefsTreeByQuery(validateQuery(query, InvcSupplierGroupQueryData::new, InvcSupplierGroupQuery::new))
        );
    }
    
    @GetMapping(value = "supplier-group-node/{id}")
    public ResponseEntity<AppTreeNode<InvcSupplierGroup>> findSupplierGroupNode(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findSupplierGroupNode(id));
    }
    
    @PostMapping(value = "supplier-group/tree")
    public ResponseEntity<List<AppTreeNode<InvcSupplierGroup>>> findSupplierGroupsTreeByQuery(@RequestBody InvcSupplierGroupQueryData query) {
        return foundList(() -> suppliers.findSuppliersGroupsTreeByQuery(validateQuery(query, InvcSupplierGroupQueryData::new, InvcSupplierGroupQuery::new))
        );
    }
    
    @PostMapping(value = "supplier-group/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<InvcSupplierGroup>> findOrCreateSupplierGroup(@PathVariable("path") String path) {
        return createdDto(() -> suppliers.findOrCreateSupplierGroup(path));
    }
    
    @PostMapping(value = "supplier-type")
    public ResponseEntity<InvcSupplierType> addSupplierType(@RequestBody InvcSupplierType value) {
        return created(() -> suppliers.addSupplierType(value));
    }
    
    @PutMapping(value = "supplier-type")
    public ResponseEntity<InvcSupplierType> updateSupplierType(@RequestBody InvcSupplierType value) {
        return updated(() -> suppliers.updateSupplierType(value));
    }
    
    @DeleteMapping(value = "supplier-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSupplierType(@PathVariable("id") String id,
            @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> suppliers.removeSupplierType(id, removeStrategy)
        );
    }
    
    @DeleteMapping(value = "supplier-types")
    public ResponseEntity<Map<String, Boolean>> removeSupplierTypes(@RequestBody String[] ids) {
        return removed(() -> suppliers.removeSupplierTypes(ids)
        );
    }
    
    @GetMapping(value = "supplier-type-ref/name/{name}")
    public ResponseEntity<InvcSupplierTypeRef> findSupplierTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findSupplierTypeRefByName(name));
    }
    
    @GetMapping(value = "supplier-type/id-ref/{id}")
    public ResponseEntity<InvcSupplierTypeRef> findSupplierTypeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findSupplierTypeRefById(id));
    }
    
    @GetMapping(value = "supplier-type/id/{id}")
    public ResponseEntity<InvcSupplierType> findSupplierTypeById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findSupplierTypeById(id));
    }
    
    @GetMapping(value = "supplier-type/name/{name}")
    public ResponseEntity<InvcSupplierType> findSupplierTypeByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findSupplierTypeByName(name));
    }
    
    @PostMapping(value = "supplier-type/find-refs")
    public ResponseEntity<List<InvcSupplierTypeRef>> findSupplierTypeRefsByQuery(@RequestBody InvcSupplierTypeQueryData query) {
        return foundList(() -> suppliers.findSupplierTypeRefsByQuery(validateQuery(query, InvcSupplierTypeQueryData::new, InvcSupplierTypeQuery::new))
        );
    }
    
    @PostMapping(value = "supplier-type/find")
    public ResponseEntity<List<InvcSupplierType>> findSupplierTypesByQuery(@RequestBody InvcSupplierTypeQueryData query) {
        return foundList(() -> suppliers.findSupplierTypesByQuery(validateQuery(query, InvcSupplierTypeQueryData::new, InvcSupplierTypeQuery::new))
        );
    }
    
    @PostMapping(value = "supplier-type/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplierType>> findPaginatedSupplierTypesByQuery(@RequestBody InvcSupplierTypeQueryData query) {
        return found(() -> suppliers.findPaginatedSupplierTypesByQuery(validateQuery(query, InvcSupplierTypeQueryData::new, InvcSupplierTypeQuery::new))
        );
    }
    
    @PostMapping(value = "supplier-type/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<InvcSupplierType>> findOrCreateSupplierType(@PathVariable("id") String id) {
        return createdDto(() -> suppliers.findOrCreateSupplierType(id));
    }
    
    @PostMapping(value = "activity")
    public ResponseEntity<InvcSupplierActivity> addActivity(@RequestBody InvcSupplierActivity value) {
        return created(() -> suppliers.addActivity(value));
    }
    
    @PutMapping(value = "activity")
    public ResponseEntity<InvcSupplierActivity> updateActivity(@RequestBody InvcSupplierActivity value) {
        return updated(() -> suppliers.updateActivity(value));
    }
    
    @DeleteMapping(value = "activity/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeActivity(@PathVariable("id") String id,
            @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> suppliers.removeActivity(id, removeStrategy)
        );
    }
    
    @DeleteMapping(value = "activities")
    public ResponseEntity<Map<String, Boolean>> removeActivities(@RequestBody String[] ids) {
        return removed(() -> suppliers.removeActivities(ids)
        );
    }
    
    @GetMapping(value = "activity-ref/name/{name}")
    public ResponseEntity<InvcSupplierActivityRef> findActivityRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findActivityRefByName(name));
    }
    
    @GetMapping(value = "activity/id-ref/{id}")
    public ResponseEntity<InvcSupplierActivityRef> findActivityRefById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findActivityRefById(id));
    }
    
    @GetMapping(value = "activity/id/{id}")
    public ResponseEntity<InvcSupplierActivity> findActivityById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findActivityById(id));
    }
    
    @GetMapping(value = "activity/name/{name}")
    public ResponseEntity<InvcSupplierActivity> findActivityByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findActivityByName(name));
    }
    
    @PostMapping(value = "activity/find-refs")
    public ResponseEntity<List<InvcSupplierActivityRef>> findActivityRefsByQuery(@RequestBody InvcSupplierActivityQueryData query) {
        return foundList(() -> suppliers.findActivityRefsByQuery(validateQuery(query, InvcSupplierActivityQueryData::new, InvcSupplierActivityQuery::new))
        );
    }
    
    @PostMapping(value = "activity/find")
    public ResponseEntity<List<InvcSupplierActivity>> findActivitiesByQuery(@RequestBody InvcSupplierActivityQueryData query) {
        return foundList(() -> suppliers.findActivitiesByQuery(validateQuery(query, InvcSupplierActivityQueryData::new, InvcSupplierActivityQuery::new))
        );
    }
    
    @PostMapping(value = "activity/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplierActivity>> findPaginatedActivitiesByQuery(@RequestBody InvcSupplierActivityQueryData query) {
        return found(() -> suppliers.findPaginatedActivitiesByQuery(validateQuery(query, InvcSupplierActivityQueryData::new, InvcSupplierActivityQuery::new))
        );
    }
    
    @PostMapping(value = "activity/tree-refs")
    public ResponseEntity<List<AppTreeNode<InvcSupplierActivityRef>>> findActivityRefsTreeByQuery(@RequestBody InvcSupplierActivityQueryData query) {
        return foundList(() -> suppliers.findActivityRefsTreeByQuery(validateQuery(query, InvcSupplierActivityQueryData::new, InvcSupplierActivityQuery::new))
        );
    }
    
    @GetMapping(value = "activity-node/{id}")
    public ResponseEntity<AppTreeNode<InvcSupplierActivity>> findActivityNode(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findActivityNode(id));
    }
    
    @PostMapping(value = "activity/tree")
    public ResponseEntity<List<AppTreeNode<InvcSupplierActivity>>> findActivitiesTreeByQuery(@RequestBody InvcSupplierActivityQueryData query) {
        return foundList(() -> suppliers.findActivitiesTreeByQuery(validateQuery(query, InvcSupplierActivityQueryData::new, InvcSupplierActivityQuery::new))
        );
    }
    
    @PostMapping(value = "activity/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<InvcSupplierActivity>> findOrCreateActivity(@PathVariable("path") String path) {
        return createdDto(() -> suppliers.findOrCreateActivity(path));
    }
    
    @PostMapping(value = "activity-type")
    public ResponseEntity<InvcSupplierActivityType> addActivityType(@RequestBody InvcSupplierActivityType value) {
        return created(() -> suppliers.addActivityType(value));
    }
    
    @PutMapping(value = "activity-type")
    public ResponseEntity<InvcSupplierActivityType> updateActivityType(@RequestBody InvcSupplierActivityType value) {
        return updated(() -> suppliers.updateActivityType(value));
    }
    
    @DeleteMapping(value = "activity-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeActivityType(@PathVariable("id") String id,
            @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> suppliers.removeActivityType(id, removeStrategy)
        );
    }
    
    @DeleteMapping(value = "activity-types")
    public ResponseEntity<Map<String, Boolean>> removeActivityTypes(@RequestBody String[] ids) {
        return removed(() -> suppliers.removeActivityTypes(ids)
        );
    }
    
    @GetMapping(value = "activity-type-ref/name/{name}")
    public ResponseEntity<InvcSupplierActivityTypeRef> findActivityTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findActivityTypeRefByName(name));
    }
    
    @GetMapping(value = "activity-type/id-ref/{id}")
    public ResponseEntity<InvcSupplierActivityTypeRef> findActivityTypeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findActivityTypeRefById(id));
    }
    
    @GetMapping(value = "activity-type/id/{id}")
    public ResponseEntity<InvcSupplierActivityType> findActivityTypeById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findActivityTypeById(id));
    }
    
    @GetMapping(value = "activity-type/name/{name}")
    public ResponseEntity<InvcSupplierActivityType> findActivityTypeByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findActivityTypeByName(name));
    }
    
    @PostMapping(value = "activity-type/find-refs")
    public ResponseEntity<List<InvcSupplierActivityTypeRef>> findActivityTypeRefsByQuery(@RequestBody InvcSupplierActivityTypeQueryData query) {
        return foundList(() -> suppliers.findActivityTypeRefsByQuery(validateQuery(query, InvcSupplierActivityTypeQueryData::new, InvcSupplierActivityTypeQuery::new))
        );
    }
    
    @PostMapping(value = "activity-type/find")
    public ResponseEntity<List<InvcSupplierActivityType>> findActivityTypesByQuery(@RequestBody InvcSupplierActivityTypeQueryData query) {
        return foundList(() -> suppliers.findActivityTypesByQuery(validateQuery(query, InvcSupplierActivityTypeQueryData::new, InvcSupplierActivityTypeQuery::new))
        );
    }
    
    @PostMapping(value = "activity-type/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplierActivityType>> findPaginatedActivityTypesByQuery(@RequestBody InvcSupplierActivityTypeQueryData query) {
        return found(() -> suppliers.findPaginatedActivityTypesByQuery(validateQuery(query, InvcSupplierActivityTypeQueryData::new, InvcSupplierActivityTypeQuery::new))
        );
    }
    
    @PostMapping(value = "activity-type/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<InvcSupplierActivityType>> findOrCreateActivityType(@PathVariable("id") String id) {
        return createdDto(() -> suppliers.findOrCreateActivityType(id));
    }
    
    @PostMapping(value = "supplier-user")
    public ResponseEntity<InvcSupplierUser> addSupplierUser(@RequestBody InvcSupplierUser value) {
        return created(() -> suppliers.addSupplierUser(value));
    }
    
    @PutMapping(value = "supplier-user")
    public ResponseEntity<InvcSupplierUser> updateSupplierUser(@RequestBody InvcSupplierUser value) {
        return updated(() -> suppliers.updateSupplierUser(value));
    }
    
    @DeleteMapping(value = "supplier-user/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSupplierUser(@PathVariable("id") String id,
            @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> suppliers.removeSupplierUser(id, removeStrategy)
        );
    }
    
    @DeleteMapping(value = "supplier-users")
    public ResponseEntity<Map<String, Boolean>> removeSupplierUsers(@RequestBody String[] ids) {
        return removed(() -> suppliers.removeSupplierUsers(ids)
        );
    }
    
    @GetMapping(value = "supplier-user-ref/name/{name}")
    public ResponseEntity<InvcSupplierUserRef> findSupplierUserRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findSupplierUserRefByName(name));
    }
    
    @GetMapping(value = "supplier-user/id/{id}")
    public ResponseEntity<InvcSupplierUser> findSupplierUserById(@PathVariable("id") String id) {
        return foundOptional(() -> suppliers.findSupplierUserById(id));
    }
    
    @GetMapping(value = "supplier-user/name/{name}")
    public ResponseEntity<InvcSupplierUser> findSupplierUserByName(@PathVariable("name") String name) {
        return foundOptional(() -> suppliers.findSupplierUserByName(name));
    }
    
    @PostMapping(value = "supplier-user/find-refs")
    public ResponseEntity<List<InvcSupplierUserRef>> findSupplierUserRefsByQuery(@RequestBody InvcSupplierUserQueryData query) {
        return foundList(() -> suppliers.findSupplierUserRefsByQuery(validateQuery(query, InvcSupplierUserQueryData::new, InvcSupplierUserQuery::new))
        );
    }
    
    @PostMapping(value = "supplier-user/find")
    public ResponseEntity<List<InvcSupplierUser>> findSupplierUsersByQuery(@RequestBody InvcSupplierUserQueryData query) {
        return foundList(() -> suppliers.findSupplierUsersByQuery(validateQuery(query, InvcSupplierUserQueryData::new, InvcSupplierUserQuery::new))
        );
    }
    
    @PostMapping(value = "supplier-user/find/paginated")
    public ResponseEntity<AppPaginated<InvcSupplierUser>> findPaginatedSupplierUsersByQuery(@RequestBody InvcSupplierUserQueryData query) {
        return found(() -> suppliers.findPaginatedSupplierUsersByQuery(validateQuery(query, InvcSupplierUserQueryData::new, InvcSupplierUserQuery::new))
        );
    }
    
//</editor-fold>        
}
