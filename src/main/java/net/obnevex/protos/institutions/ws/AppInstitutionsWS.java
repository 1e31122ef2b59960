package net.obnevex.protos.institutions.ws;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivity;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionActivityType;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionArea;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionAreaType;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartmentType;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionLegalStatus;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionSvc;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionType;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionUser;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityTypeQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityTypeQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaTypeQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaTypeQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentTypeQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentTypeQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionLegalStatusQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionLegalStatusQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionSvcQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionSvcQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionTypeQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionTypeQueryData;
import net.obnevex.protos.institutions.infra.query.AppInstitutionUserQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionUserQueryData;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionUserRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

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

@RestController
@TypeScriptService("Institutions")
@TypeScriptAuthorized
@RequestMapping("/institutions")
@AppModuleWS(AppInstitutionsModule.class)
@Generated
public class AppInstitutionsWS extends AppModuleWSBase {
    @Autowired private AppInstitutionsModule institutions;

    public AppInstitutionsWS() {
        super("Institutions");
    }

    @PostMapping("institution")
    public ResponseEntity<AppInstitution> addInstitution(@RequestBody AppInstitution value){
        return created(()->institutions.addInstitution(value));
    }

    @PutMapping("institution")
    public ResponseEntity<AppInstitution> updateInstitution(@RequestBody AppInstitution value){
        return updated(()->institutions.updateInstitution(value));
    }

    @DeleteMapping("institution/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeInstitution(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeInstitution(id,removeStrategy));
    }

    @DeleteMapping("institutions")
    public ResponseEntity<Map<String,Boolean>> removeInstitutions(@RequestBody String[] ids) {
        return removed(()->institutions.removeInstitutions(ids));
    }

    @GetMapping("institution-ref/name/{name}")
    public ResponseEntity<AppInstitutionRef> findInstitutionRefByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findInstitutionRefByName(name));
    }

    @GetMapping("institution/id-ref/{id}")
    public ResponseEntity<AppInstitutionRef> findInstitutionRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findInstitutionRefById(id));
    }

    @GetMapping("institution/id/{id}")
    public ResponseEntity<AppInstitution> findInstitutionById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findInstitutionById(id));
    }

    @GetMapping("institution/name/{name}")
    public ResponseEntity<AppInstitution> findInstitutionByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findInstitutionByName(name));
    }

    @PostMapping("institution/find-refs")
    public ResponseEntity<List<AppInstitutionRef>> findInstitutionRefsByQuery(@RequestBody AppInstitutionQueryData query){
        return foundList(()->institutions.findInstitutionRefsByQuery(validateQuery(query, AppInstitutionQueryData::new, AppInstitutionQuery::new)));
    }
    @PostMapping("institution/find")
    public ResponseEntity<List<AppInstitution>> findInstitutionsByQuery(@RequestBody AppInstitutionQueryData query){
        return foundList(()->institutions.findInstitutionsByQuery(validateQuery(query, AppInstitutionQueryData::new, AppInstitutionQuery::new)));
    }

    @PostMapping("institution/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitution>> findPaginatedInstitutionsByQuery(@RequestBody AppInstitutionQueryData query){
        return found(()->institutions.findPaginatedInstitutionsByQuery(validateQuery(query, AppInstitutionQueryData::new, AppInstitutionQuery::new)));
    }

    @PostMapping("institution/tree-refs")
    public ResponseEntity<List<AppTreeNode<AppInstitutionRef>>> findInstitutionRefsTreeByQuery(@RequestBody AppInstitutionQueryData query) {
        return foundList(()->institutions.findInstitutionRefsTreeByQuery(validateQuery(query, AppInstitutionQueryData::new, AppInstitutionQuery::new)));
    }

    @GetMapping("institution-node/{id}")
    public ResponseEntity<AppTreeNode<AppInstitution>> findInstitutionNode(@PathVariable("id") String id) {
        return foundOptional(()->institutions.findInstitutionNode(id));
    }

    @PostMapping("institution/tree")
    public ResponseEntity<List<AppTreeNode<AppInstitution>>> findInstitutionsTreeByQuery(@RequestBody AppInstitutionQueryData query) {
        return foundList(()->institutions.findInstitutionsTreeByQuery(validateQuery(query, AppInstitutionQueryData::new, AppInstitutionQuery::new)));
    }

    @PostMapping("institution/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<AppInstitution>> findOrCreateInstitution(@PathVariable("path") String path){
        return createdDto(()->institutions.findOrCreateInstitution(path));
    }

    @PostMapping("home-institution")
    public ResponseEntity<AppHomeInstitution> addHomeInstitution(@RequestBody AppHomeInstitution value){
        return created(()->institutions.addHomeInstitution(value));
    }

    @PutMapping("home-institution")
    public ResponseEntity<AppHomeInstitution> updateHomeInstitution(@RequestBody AppHomeInstitution value){
        return updated(()->institutions.updateHomeInstitution(value));
    }

    @DeleteMapping("home-institution/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeHomeInstitution(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeHomeInstitution(id,removeStrategy));
    }

    @DeleteMapping("home-institutions")
    public ResponseEntity<Map<String,Boolean>> removeHomeInstitutions(@RequestBody String[] ids) {
        return removed(()->institutions.removeHomeInstitutions(ids));
    }

    @GetMapping("home-institution-ref/name/{name}")
    public ResponseEntity<AppHomeInstitutionRef> findHomeInstitutionRefByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findHomeInstitutionRefByName(name));
    }

    @GetMapping("home-institution/id-ref/{id}")
    public ResponseEntity<AppHomeInstitutionRef> findHomeInstitutionRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findHomeInstitutionRefById(id));
    }

    @GetMapping("home-institution/id/{id}")
    public ResponseEntity<AppHomeInstitution> findHomeInstitutionById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findHomeInstitutionById(id));
    }

    @GetMapping("home-institution/name/{name}")
    public ResponseEntity<AppHomeInstitution> findHomeInstitutionByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findHomeInstitutionByName(name));
    }

    @PostMapping("home-institution/find-refs")
    public ResponseEntity<List<AppHomeInstitutionRef>> findHomeInstitutionRefsByQuery(@RequestBody AppHomeInstitutionQueryData query){
        return foundList(()->institutions.findHomeInstitutionRefsByQuery(validateQuery(query, AppHomeInstitutionQueryData::new, AppHomeInstitutionQuery::new)));
    }
    @PostMapping("home-institution/find")
    public ResponseEntity<List<AppHomeInstitution>> findHomeInstitutionsByQuery(@RequestBody AppHomeInstitutionQueryData query){
        return foundList(()->institutions.findHomeInstitutionsByQuery(validateQuery(query, AppHomeInstitutionQueryData::new, AppHomeInstitutionQuery::new)));
    }

    @PostMapping("home-institution/find/paginated")
    public ResponseEntity<AppPaginated<AppHomeInstitution>> findPaginatedHomeInstitutionsByQuery(@RequestBody AppHomeInstitutionQueryData query){
        return found(()->institutions.findPaginatedHomeInstitutionsByQuery(validateQuery(query, AppHomeInstitutionQueryData::new, AppHomeInstitutionQuery::new)));
    }

    @PostMapping("home-institution/tree-refs")
    public ResponseEntity<List<AppTreeNode<AppHomeInstitutionRef>>> findHomeInstitutionRefsTreeByQuery(@RequestBody AppHomeInstitutionQueryData query) {
        return foundList(()->institutions.findHomeInstitutionRefsTreeByQuery(validateQuery(query, AppHomeInstitutionQueryData::new, AppHomeInstitutionQuery::new)));
    }

    @GetMapping("home-institution-node/{id}")
    public ResponseEntity<AppTreeNode<AppHomeInstitution>> findHomeInstitutionNode(@PathVariable("id") String id) {
        return foundOptional(()->institutions.findHomeInstitutionNode(id));
    }

    @PostMapping("home-institution/tree")
    public ResponseEntity<List<AppTreeNode<AppHomeInstitution>>> findHomeInstitutionsTreeByQuery(@RequestBody AppHomeInstitutionQueryData query) {
        return foundList(()->institutions.findHomeInstitutionsTreeByQuery(validateQuery(query, AppHomeInstitutionQueryData::new, AppHomeInstitutionQuery::new)));
    }

    @PostMapping("home-institution/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<AppHomeInstitution>> findOrCreateHomeInstitution(@PathVariable("path") String path){
        return createdDto(()->institutions.findOrCreateHomeInstitution(path));
    }

    @PostMapping("institution-type")
    public ResponseEntity<AppInstitutionType> addInstitutionType(@RequestBody AppInstitutionType value){
        return created(()->institutions.addInstitutionType(value));
    }

    @PutMapping("institution-type")
    public ResponseEntity<AppInstitutionType> updateInstitutionType(@RequestBody AppInstitutionType value){
        return updated(()->institutions.updateInstitutionType(value));
    }

    @DeleteMapping("institution-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeInstitutionType(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeInstitutionType(id,removeStrategy));
    }

    @DeleteMapping("institution-types")
    public ResponseEntity<Map<String,Boolean>> removeInstitutionTypes(@RequestBody String[] ids) {
        return removed(()->institutions.removeInstitutionTypes(ids));
    }

    @GetMapping("institution-type-ref/name/{name}")
    public ResponseEntity<AppInstitutionTypeRef> findInstitutionTypeRefByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findInstitutionTypeRefByName(name));
    }

    @GetMapping("institution-type/id-ref/{id}")
    public ResponseEntity<AppInstitutionTypeRef> findInstitutionTypeRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findInstitutionTypeRefById(id));
    }

    @GetMapping("institution-type/id/{id}")
    public ResponseEntity<AppInstitutionType> findInstitutionTypeById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findInstitutionTypeById(id));
    }

    @GetMapping("institution-type/name/{name}")
    public ResponseEntity<AppInstitutionType> findInstitutionTypeByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findInstitutionTypeByName(name));
    }

    @PostMapping("institution-type/find-refs")
    public ResponseEntity<List<AppInstitutionTypeRef>> findInstitutionTypeRefsByQuery(@RequestBody AppInstitutionTypeQueryData query){
        return foundList(()->institutions.findInstitutionTypeRefsByQuery(validateQuery(query, AppInstitutionTypeQueryData::new, AppInstitutionTypeQuery::new)));
    }
    @PostMapping("institution-type/find")
    public ResponseEntity<List<AppInstitutionType>> findInstitutionTypesByQuery(@RequestBody AppInstitutionTypeQueryData query){
        return foundList(()->institutions.findInstitutionTypesByQuery(validateQuery(query, AppInstitutionTypeQueryData::new, AppInstitutionTypeQuery::new)));
    }

    @PostMapping("institution-type/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionType>> findPaginatedInstitutionTypesByQuery(@RequestBody AppInstitutionTypeQueryData query){
        return found(()->institutions.findPaginatedInstitutionTypesByQuery(validateQuery(query, AppInstitutionTypeQueryData::new, AppInstitutionTypeQuery::new)));
    }

    @PostMapping("institution-type/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<AppInstitutionType>> findOrCreateInstitutionType(@PathVariable("id") String id){
        return createdDto(()->institutions.findOrCreateInstitutionType(id));
    }

    @PostMapping("activity")
    public ResponseEntity<AppInstitutionActivity> addActivity(@RequestBody AppInstitutionActivity value){
        return created(()->institutions.addActivity(value));
    }

    @PutMapping("activity")
    public ResponseEntity<AppInstitutionActivity> updateActivity(@RequestBody AppInstitutionActivity value){
        return updated(()->institutions.updateActivity(value));
    }

    @DeleteMapping("activity/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeActivity(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeActivity(id,removeStrategy));
    }

    @DeleteMapping("activities")
    public ResponseEntity<Map<String,Boolean>> removeActivities(@RequestBody String[] ids) {
        return removed(()->institutions.removeActivities(ids));
    }

    @GetMapping("activity-ref/name/{name}")
    public ResponseEntity<AppInstitutionActivityRef> findActivityRefByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findActivityRefByName(name));
    }

    @GetMapping("activity/id-ref/{id}")
    public ResponseEntity<AppInstitutionActivityRef> findActivityRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findActivityRefById(id));
    }

    @GetMapping("activity/id/{id}")
    public ResponseEntity<AppInstitutionActivity> findActivityById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findActivityById(id));
    }

    @GetMapping("activity/name/{name}")
    public ResponseEntity<AppInstitutionActivity> findActivityByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findActivityByName(name));
    }

    @PostMapping("activity/find-refs")
    public ResponseEntity<List<AppInstitutionActivityRef>> findActivityRefsByQuery(@RequestBody AppInstitutionActivityQueryData query){
        return foundList(()->institutions.findActivityRefsByQuery(validateQuery(query, AppInstitutionActivityQueryData::new, AppInstitutionActivityQuery::new)));
    }
    @PostMapping("activity/find")
    public ResponseEntity<List<AppInstitutionActivity>> findActivitiesByQuery(@RequestBody AppInstitutionActivityQueryData query){
        return foundList(()->institutions.findActivitiesByQuery(validateQuery(query, AppInstitutionActivityQueryData::new, AppInstitutionActivityQuery::new)));
    }

    @PostMapping("activity/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionActivity>> findPaginatedActivitiesByQuery(@RequestBody AppInstitutionActivityQueryData query){
        return found(()->institutions.findPaginatedActivitiesByQuery(validateQuery(query, AppInstitutionActivityQueryData::new, AppInstitutionActivityQuery::new)));
    }

    @PostMapping("activity/tree-refs")
    public ResponseEntity<List<AppTreeNode<AppInstitutionActivityRef>>> findActivityRefsTreeByQuery(@RequestBody AppInstitutionActivityQueryData query) {
        return foundList(()->institutions.findActivityRefsTreeByQuery(validateQuery(query, AppInstitutionActivityQueryData::new, AppInstitutionActivityQuery::new)));
    }

    @GetMapping("activity-node/{id}")
    public ResponseEntity<AppTreeNode<AppInstitutionActivity>> findActivityNode(@PathVariable("id") String id) {
        return foundOptional(()->institutions.findActivityNode(id));
    }

    @PostMapping("activity/tree")
    public ResponseEntity<List<AppTreeNode<AppInstitutionActivity>>> findActivitiesTreeByQuery(@RequestBody AppInstitutionActivityQueryData query) {
        return foundList(()->institutions.findActivitiesTreeByQuery(validateQuery(query, AppInstitutionActivityQueryData::new, AppInstitutionActivityQuery::new)));
    }

    @PostMapping("activity/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<AppInstitutionActivity>> findOrCreateActivity(@PathVariable("path") String path){
        return createdDto(()->institutions.findOrCreateActivity(path));
    }

    @PostMapping("activity-type")
    public ResponseEntity<AppInstitutionActivityType> addActivityType(@RequestBody AppInstitutionActivityType value){
        return created(()->institutions.addActivityType(value));
    }

    @PutMapping("activity-type")
    public ResponseEntity<AppInstitutionActivityType> updateActivityType(@RequestBody AppInstitutionActivityType value){
        return updated(()->institutions.updateActivityType(value));
    }

    @DeleteMapping("activity-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeActivityType(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeActivityType(id,removeStrategy));
    }

    @DeleteMapping("activity-types")
    public ResponseEntity<Map<String,Boolean>> removeActivityTypes(@RequestBody String[] ids) {
        return removed(()->institutions.removeActivityTypes(ids));
    }

    @GetMapping("activity-type-ref/name/{name}")
    public ResponseEntity<AppInstitutionActivityTypeRef> findActivityTypeRefByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findActivityTypeRefByName(name));
    }

    @GetMapping("activity-type/id-ref/{id}")
    public ResponseEntity<AppInstitutionActivityTypeRef> findActivityTypeRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findActivityTypeRefById(id));
    }

    @GetMapping("activity-type/id/{id}")
    public ResponseEntity<AppInstitutionActivityType> findActivityTypeById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findActivityTypeById(id));
    }

    @GetMapping("activity-type/name/{name}")
    public ResponseEntity<AppInstitutionActivityType> findActivityTypeByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findActivityTypeByName(name));
    }

    @PostMapping("activity-type/find-refs")
    public ResponseEntity<List<AppInstitutionActivityTypeRef>> findActivityTypeRefsByQuery(@RequestBody AppInstitutionActivityTypeQueryData query){
        return foundList(()->institutions.findActivityTypeRefsByQuery(validateQuery(query, AppInstitutionActivityTypeQueryData::new, AppInstitutionActivityTypeQuery::new)));
    }
    @PostMapping("activity-type/find")
    public ResponseEntity<List<AppInstitutionActivityType>> findActivityTypesByQuery(@RequestBody AppInstitutionActivityTypeQueryData query){
        return foundList(()->institutions.findActivityTypesByQuery(validateQuery(query, AppInstitutionActivityTypeQueryData::new, AppInstitutionActivityTypeQuery::new)));
    }

    @PostMapping("activity-type/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionActivityType>> findPaginatedActivityTypesByQuery(@RequestBody AppInstitutionActivityTypeQueryData query){
        return found(()->institutions.findPaginatedActivityTypesByQuery(validateQuery(query, AppInstitutionActivityTypeQueryData::new, AppInstitutionActivityTypeQuery::new)));
    }

    @PostMapping("activity-type/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<AppInstitutionActivityType>> findOrCreateActivityType(@PathVariable("id") String id){
        return createdDto(()->institutions.findOrCreateActivityType(id));
    }

    @PostMapping("department")
    public ResponseEntity<AppInstitutionDepartment> addDepartment(@RequestBody AppInstitutionDepartment value){
        return created(()->institutions.addDepartment(value));
    }

    @PutMapping("department")
    public ResponseEntity<AppInstitutionDepartment> updateDepartment(@RequestBody AppInstitutionDepartment value){
        return updated(()->institutions.updateDepartment(value));
    }

    @DeleteMapping("department/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeDepartment(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeDepartment(id,removeStrategy));
    }

    @DeleteMapping("departments")
    public ResponseEntity<Map<String,Boolean>> removeDepartments(@RequestBody String[] ids) {
        return removed(()->institutions.removeDepartments(ids));
    }

    @GetMapping("department-ref/name/{name}/{institution}")
    public ResponseEntity<AppInstitutionDepartmentRef> findDepartmentRefByName(@PathVariable("name") String name,
    @PathVariable("institution") String institution){
        return foundOptional(()->institutions.findDepartmentRefByName(name,AppHomeInstitutionRef.of(institution)));
    }

    @GetMapping("department/id-ref/{id}")
    public ResponseEntity<AppInstitutionDepartmentRef> findDepartmentRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findDepartmentRefById(id));
    }

    @GetMapping("department/id/{id}")
    public ResponseEntity<AppInstitutionDepartment> findDepartmentById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findDepartmentById(id));
    }

    @GetMapping("department/name/{name}/{institution}")
    public ResponseEntity<AppInstitutionDepartment> findDepartmentByName(@PathVariable("name") String name,
    @PathVariable("institution") String institution){
        return foundOptional(()->institutions.findDepartmentByName(name,AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping("department/find-refs")
    public ResponseEntity<List<AppInstitutionDepartmentRef>> findDepartmentRefsByQuery(@RequestBody AppInstitutionDepartmentQueryData query){
        return foundList(()->institutions.findDepartmentRefsByQuery(validateQuery(query, AppInstitutionDepartmentQueryData::new, AppInstitutionDepartmentQuery::new)));
    }
    @PostMapping("department/find")
    public ResponseEntity<List<AppInstitutionDepartment>> findDepartmentsByQuery(@RequestBody AppInstitutionDepartmentQueryData query){
        return foundList(()->institutions.findDepartmentsByQuery(validateQuery(query, AppInstitutionDepartmentQueryData::new, AppInstitutionDepartmentQuery::new)));
    }

    @PostMapping("department/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionDepartment>> findPaginatedDepartmentsByQuery(@RequestBody AppInstitutionDepartmentQueryData query){
        return found(()->institutions.findPaginatedDepartmentsByQuery(validateQuery(query, AppInstitutionDepartmentQueryData::new, AppInstitutionDepartmentQuery::new)));
    }

    @PostMapping("department/tree-refs")
    public ResponseEntity<List<AppTreeNode<AppInstitutionDepartmentRef>>> findDepartmentRefsTreeByQuery(@RequestBody AppInstitutionDepartmentQueryData query) {
        return foundList(()->institutions.findDepartmentRefsTreeByQuery(validateQuery(query, AppInstitutionDepartmentQueryData::new, AppInstitutionDepartmentQuery::new)));
    }

    @GetMapping("department-node/{id}")
    public ResponseEntity<AppTreeNode<AppInstitutionDepartment>> findDepartmentNode(@PathVariable("id") String id) {
        return foundOptional(()->institutions.findDepartmentNode(id));
    }

    @PostMapping("department/tree")
    public ResponseEntity<List<AppTreeNode<AppInstitutionDepartment>>> findDepartmentsTreeByQuery(@RequestBody AppInstitutionDepartmentQueryData query) {
        return foundList(()->institutions.findDepartmentsTreeByQuery(validateQuery(query, AppInstitutionDepartmentQueryData::new, AppInstitutionDepartmentQuery::new)));
    }

    @PostMapping("department/find-or-create/{path}/{institution}")
    public ResponseEntity<NCreatedDto<AppInstitutionDepartment>> findOrCreateDepartment(@PathVariable("path") String path,
        @PathVariable("institution") String institution){
        return createdDto(()->institutions.findOrCreateDepartment(path,AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping("department-type")
    public ResponseEntity<AppInstitutionDepartmentType> addDepartmentType(@RequestBody AppInstitutionDepartmentType value){
        return created(()->institutions.addDepartmentType(value));
    }

    @PutMapping("department-type")
    public ResponseEntity<AppInstitutionDepartmentType> updateDepartmentType(@RequestBody AppInstitutionDepartmentType value){
        return updated(()->institutions.updateDepartmentType(value));
    }

    @DeleteMapping("department-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeDepartmentType(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeDepartmentType(id,removeStrategy));
    }

    @DeleteMapping("department-types")
    public ResponseEntity<Map<String,Boolean>> removeDepartmentTypes(@RequestBody String[] ids) {
        return removed(()->institutions.removeDepartmentTypes(ids));
    }

    @GetMapping("department-type-ref/name/{name}")
    public ResponseEntity<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findDepartmentTypeRefByName(name));
    }

    @GetMapping("department-type/id-ref/{id}")
    public ResponseEntity<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findDepartmentTypeRefById(id));
    }

    @GetMapping("department-type/id/{id}")
    public ResponseEntity<AppInstitutionDepartmentType> findDepartmentTypeById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findDepartmentTypeById(id));
    }

    @GetMapping("department-type/name/{name}")
    public ResponseEntity<AppInstitutionDepartmentType> findDepartmentTypeByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findDepartmentTypeByName(name));
    }

    @PostMapping("department-type/find-refs")
    public ResponseEntity<List<AppInstitutionDepartmentTypeRef>> findDepartmentTypeRefsByQuery(@RequestBody AppInstitutionDepartmentTypeQueryData query){
        return foundList(()->institutions.findDepartmentTypeRefsByQuery(validateQuery(query, AppInstitutionDepartmentTypeQueryData::new, AppInstitutionDepartmentTypeQuery::new)));
    }
    @PostMapping("department-type/find")
    public ResponseEntity<List<AppInstitutionDepartmentType>> findDepartmentTypesByQuery(@RequestBody AppInstitutionDepartmentTypeQueryData query){
        return foundList(()->institutions.findDepartmentTypesByQuery(validateQuery(query, AppInstitutionDepartmentTypeQueryData::new, AppInstitutionDepartmentTypeQuery::new)));
    }

    @PostMapping("department-type/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionDepartmentType>> findPaginatedDepartmentTypesByQuery(@RequestBody AppInstitutionDepartmentTypeQueryData query){
        return found(()->institutions.findPaginatedDepartmentTypesByQuery(validateQuery(query, AppInstitutionDepartmentTypeQueryData::new, AppInstitutionDepartmentTypeQuery::new)));
    }

    @PostMapping("department-type/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<AppInstitutionDepartmentType>> findOrCreateDepartmentType(@PathVariable("idOrName") String idOrName){
        return createdDto(()->institutions.findOrCreateDepartmentType(idOrName));
    }

    @PostMapping("institution-svc")
    public ResponseEntity<AppInstitutionSvc> addInstitutionSvc(@RequestBody AppInstitutionSvc value){
        return created(()->institutions.addInstitutionSvc(value));
    }

    @PutMapping("institution-svc")
    public ResponseEntity<AppInstitutionSvc> updateInstitutionSvc(@RequestBody AppInstitutionSvc value){
        return updated(()->institutions.updateInstitutionSvc(value));
    }

    @DeleteMapping("institution-svc/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeInstitutionSvc(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeInstitutionSvc(id,removeStrategy));
    }

    @DeleteMapping("institution-svcs")
    public ResponseEntity<Map<String,Boolean>> removeInstitutionSvcs(@RequestBody String[] ids) {
        return removed(()->institutions.removeInstitutionSvcs(ids));
    }

    @GetMapping("institution-svc-ref/name/{name}/{institution}")
    public ResponseEntity<AppInstitutionSvcRef> findInstitutionSvcRefByName(@PathVariable("name") String name,
    @PathVariable("institution") String institution){
        return foundOptional(()->institutions.findInstitutionSvcRefByName(name,AppHomeInstitutionRef.of(institution)));
    }

    @GetMapping("institution-svc/id-ref/{id}")
    public ResponseEntity<AppInstitutionSvcRef> findInstitutionSvcRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findInstitutionSvcRefById(id));
    }

    @GetMapping("institution-svc/id/{id}")
    public ResponseEntity<AppInstitutionSvc> findInstitutionSvcById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findInstitutionSvcById(id));
    }

    @GetMapping("institution-svc/name/{name}/{institution}")
    public ResponseEntity<AppInstitutionSvc> findInstitutionSvcByName(@PathVariable("name") String name,
    @PathVariable("institution") String institution){
        return foundOptional(()->institutions.findInstitutionSvcByName(name,AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping("institution-svc/find-refs")
    public ResponseEntity<List<AppInstitutionSvcRef>> findInstitutionSvcRefsByQuery(@RequestBody AppInstitutionSvcQueryData query){
        return foundList(()->institutions.findInstitutionSvcRefsByQuery(validateQuery(query, AppInstitutionSvcQueryData::new, AppInstitutionSvcQuery::new)));
    }
    @PostMapping("institution-svc/find")
    public ResponseEntity<List<AppInstitutionSvc>> findInstitutionSvcsByQuery(@RequestBody AppInstitutionSvcQueryData query){
        return foundList(()->institutions.findInstitutionSvcsByQuery(validateQuery(query, AppInstitutionSvcQueryData::new, AppInstitutionSvcQuery::new)));
    }

    @PostMapping("institution-svc/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionSvc>> findPaginatedInstitutionSvcsByQuery(@RequestBody AppInstitutionSvcQueryData query){
        return found(()->institutions.findPaginatedInstitutionSvcsByQuery(validateQuery(query, AppInstitutionSvcQueryData::new, AppInstitutionSvcQuery::new)));
    }

    @PostMapping("institution-svc/find-or-create/{idOrName}/{institution}/{department}")
    public ResponseEntity<NCreatedDto<AppInstitutionSvc>> findOrCreateInstitutionSvc(@PathVariable("idOrName") String idOrName,
        @PathVariable("institution") String institution, @PathVariable("department") String department){
        return createdDto(()->institutions.findOrCreateInstitutionSvc(idOrName,AppHomeInstitutionRef.of(institution),AppInstitutionDepartmentRef.of(department)));
    }

    @PostMapping("area")
    public ResponseEntity<AppInstitutionArea> addArea(@RequestBody AppInstitutionArea value){
        return created(()->institutions.addArea(value));
    }

    @PutMapping("area")
    public ResponseEntity<AppInstitutionArea> updateArea(@RequestBody AppInstitutionArea value){
        return updated(()->institutions.updateArea(value));
    }

    @DeleteMapping("area/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeArea(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeArea(id,removeStrategy));
    }

    @DeleteMapping("areas")
    public ResponseEntity<Map<String,Boolean>> removeAreas(@RequestBody String[] ids) {
        return removed(()->institutions.removeAreas(ids));
    }

    @GetMapping("area-ref/name/{name}/{institution}")
    public ResponseEntity<AppInstitutionAreaRef> findAreaRefByName(@PathVariable("name") String name,
    @PathVariable("institution") String institution){
        return foundOptional(()->institutions.findAreaRefByName(name,AppHomeInstitutionRef.of(institution)));
    }

    @GetMapping("area/id-ref/{id}")
    public ResponseEntity<AppInstitutionAreaRef> findAreaRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findAreaRefById(id));
    }

    @GetMapping("area/id/{id}")
    public ResponseEntity<AppInstitutionArea> findAreaById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findAreaById(id));
    }

    @GetMapping("area/name/{name}/{institution}")
    public ResponseEntity<AppInstitutionArea> findAreaByName(@PathVariable("name") String name,
    @PathVariable("institution") String institution){
        return foundOptional(()->institutions.findAreaByName(name,AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping("area/find-refs")
    public ResponseEntity<List<AppInstitutionAreaRef>> findAreaRefsByQuery(@RequestBody AppInstitutionAreaQueryData query){
        return foundList(()->institutions.findAreaRefsByQuery(validateQuery(query, AppInstitutionAreaQueryData::new, AppInstitutionAreaQuery::new)));
    }
    @PostMapping("area/find")
    public ResponseEntity<List<AppInstitutionArea>> findAreasByQuery(@RequestBody AppInstitutionAreaQueryData query){
        return foundList(()->institutions.findAreasByQuery(validateQuery(query, AppInstitutionAreaQueryData::new, AppInstitutionAreaQuery::new)));
    }

    @PostMapping("area/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionArea>> findPaginatedAreasByQuery(@RequestBody AppInstitutionAreaQueryData query){
        return found(()->institutions.findPaginatedAreasByQuery(validateQuery(query, AppInstitutionAreaQueryData::new, AppInstitutionAreaQuery::new)));
    }

    @PostMapping("area/tree-refs")
    public ResponseEntity<List<AppTreeNode<AppInstitutionAreaRef>>> findAreaRefsTreeByQuery(@RequestBody AppInstitutionAreaQueryData query) {
        return foundList(()->institutions.findAreaRefsTreeByQuery(validateQuery(query, AppInstitutionAreaQueryData::new, AppInstitutionAreaQuery::new)));
    }

    @GetMapping("area-node/{id}")
    public ResponseEntity<AppTreeNode<AppInstitutionArea>> findAreaNode(@PathVariable("id") String id) {
        return foundOptional(()->institutions.findAreaNode(id));
    }

    @PostMapping("area/tree")
    public ResponseEntity<List<AppTreeNode<AppInstitutionArea>>> findAreasTreeByQuery(@RequestBody AppInstitutionAreaQueryData query) {
        return foundList(()->institutions.findAreasTreeByQuery(validateQuery(query, AppInstitutionAreaQueryData::new, AppInstitutionAreaQuery::new)));
    }

    @PostMapping("area/find-or-create/{path}/{institution}")
    public ResponseEntity<NCreatedDto<AppInstitutionArea>> findOrCreateArea(@PathVariable("path") String path,
        @PathVariable("institution") String institution){
        return createdDto(()->institutions.findOrCreateArea(path,AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping("area-type")
    public ResponseEntity<AppInstitutionAreaType> addAreaType(@RequestBody AppInstitutionAreaType value){
        return created(()->institutions.addAreaType(value));
    }

    @PutMapping("area-type")
    public ResponseEntity<AppInstitutionAreaType> updateAreaType(@RequestBody AppInstitutionAreaType value){
        return updated(()->institutions.updateAreaType(value));
    }

    @DeleteMapping("area-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeAreaType(@PathVariable("id") String id,
        @PathVariable("removeStrategy") RemoveStrategy removeStrategy){
        return removed(()->institutions.removeAreaType(id,removeStrategy));
    }

    @DeleteMapping("area-types")
    public ResponseEntity<Map<String,Boolean>> removeAreaTypes(@RequestBody String[] ids) {
        return removed(()->institutions.removeAreaTypes(ids));
    }

    @GetMapping("area-type-ref/name/{name}")
    public ResponseEntity<AppInstitutionAreaTypeRef> findAreaTypeRefByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findAreaTypeRefByName(name));
    }

    @GetMapping("area-type/id-ref/{id}")
    public ResponseEntity<AppInstitutionAreaTypeRef> findAreaTypeRefById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findAreaTypeRefById(id));
    }

    @GetMapping("area-type/id/{id}")
    public ResponseEntity<AppInstitutionAreaType> findAreaTypeById(@PathVariable("id") String id){
        return foundOptional(()->institutions.findAreaTypeById(id));
    }

    @GetMapping("area-type/name/{name}")
    public ResponseEntity<AppInstitutionAreaType> findAreaTypeByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findAreaTypeByName(name));
    }

    @PostMapping("area-type/find-refs")
    public ResponseEntity<List<AppInstitutionAreaTypeRef>> findAreaTypeRefsByQuery(@RequestBody AppInstitutionAreaTypeQueryData query){
        return foundList(()->institutions.findAreaTypeRefsByQuery(validateQuery(query, AppInstitutionAreaTypeQueryData::new, AppInstitutionAreaTypeQuery::new)));
    }
    @PostMapping("area-type/find")
    public ResponseEntity<List<AppInstitutionAreaType>> findAreaTypesByQuery(@RequestBody AppInstitutionAreaTypeQueryData query){
        return foundList(()->institutions.findAreaTypesByQuery(validateQuery(query, AppInstitutionAreaTypeQueryData::new, AppInstitutionAreaTypeQuery::new)));
    }

    @PostMapping("area-type/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionAreaType>> findPaginatedAreaTypesByQuery(@RequestBody AppInstitutionAreaTypeQueryData query){
        return found(()->institutions.findPaginatedAreaTypesByQuery(validateQuery(query, AppInstitutionAreaTypeQueryData::new, AppInstitutionAreaTypeQuery::new)));
    }

    @PostMapping("area-type/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<AppInstitutionAreaType>> findOrCreateAreaType(@PathVariable("idOrName") String idOrName){
        return createdDto(()->institutions.findOrCreateAreaType(idOrName));
    }

    @PostMapping("institution-user")
    public ResponseEntity<AppInstitutionUser> addInstitutionUser(@RequestBody AppInstitutionUser value){
        return created(()->institutions.addInstitutionUser(value));
    }

    @DeleteMapping("institution-user")
    public ResponseEntity<Map<String,Boolean>> removeInstitutionUsers(@RequestBody String[] ids) {
        return removed(()->institutions.removeInstitutionUsers(ids));
    }

    @GetMapping("institution-user/name/{name}")
    public ResponseEntity<AppInstitutionUser> findInstitutionUserByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findInstitutionUserByName(name));
    }

    @PostMapping("institution-user/find-refs")
    public ResponseEntity<List<AppInstitutionUserRef>> findInstitutionUserRefsByQuery(@RequestBody AppInstitutionUserQueryData query){
        return foundList(()->institutions.findInstitutionUserRefsByQuery(validateQuery(query, AppInstitutionUserQueryData::new, AppInstitutionUserQuery::new)));
    }
    @PostMapping("institution-user/find")
    public ResponseEntity<List<AppInstitutionUser>> findInstitutionUsersByQuery(@RequestBody AppInstitutionUserQueryData query){
        return foundList(()->institutions.findInstitutionUsersByQuery(validateQuery(query, AppInstitutionUserQueryData::new, AppInstitutionUserQuery::new)));
    }

    @PostMapping("institution-user/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionUser>> findPaginatedInstitutionUsersByQuery(@RequestBody AppInstitutionUserQueryData query){
        return found(()->institutions.findPaginatedInstitutionUsersByQuery(validateQuery(query, AppInstitutionUserQueryData::new, AppInstitutionUserQuery::new)));
    }

    @PostMapping("institution-user-ref/find")
    public ResponseEntity<List<AppInstitutionRef>> findInstitutionRefsByUserRef(@RequestBody AppUserRef userRef){
        return foundList(()->institutions.findInstitutionRefsByUserRef(userRef));
    }
    @PostMapping("institution-userr-ref/find")
    public ResponseEntity<List<AppUserRef>> findUserRefsByInstitutionRef(@RequestBody AppInstitutionRef institution){
        return foundList(()->institutions.findUserRefsByInstitutionRef(institution));
    }
    @PostMapping("institution-legalstatus")
    public ResponseEntity<AppInstitutionLegalStatus> addLegalStatus(@RequestBody AppInstitutionLegalStatus value){
        return created(()->institutions.addLegalStatus(value));
    }

    @DeleteMapping("institution-legalstatus")
    public ResponseEntity<Map<String,Boolean>> removelegalsStatus(@RequestBody String[] ids) {
        return removed(()->institutions.removeLegalStatuses(ids));
    }

    @GetMapping("institution-legalstatus/name/{name}")
    public ResponseEntity<AppInstitutionLegalStatusRef> findLegalStatusRefByName(@PathVariable("name") String name){
        return foundOptional(()->institutions.findLegalStatusRefByName(name));
    }


    @PostMapping("institution-legalstatus/find-refs")
    public ResponseEntity<List<AppInstitutionLegalStatusRef>> findLegalStatusRefsByQuery(@RequestBody AppInstitutionLegalStatusQueryData query){
        return foundList(()->institutions.findLegalStatusRefsByQuery(validateQuery(query, AppInstitutionLegalStatusQueryData::new, AppInstitutionLegalStatusQuery::new)));
    }
    @PostMapping("institution-legalstatus/find")
    public ResponseEntity<List<AppInstitutionLegalStatus>> findLegalsStatusByQuery(@RequestBody AppInstitutionLegalStatusQueryData query){
        return foundList(()->institutions.findLegalsStatusesByQuery(validateQuery(query, AppInstitutionLegalStatusQueryData::new, AppInstitutionLegalStatusQuery::new)));
    }
    @PostMapping("institution-legalstatus/find/paginated")
    public ResponseEntity<AppPaginated<AppInstitutionLegalStatus>> findPaginatedLegalsStatusByQuery(@RequestBody AppInstitutionLegalStatusQueryData query){
        return found(()->institutions.findPaginatedLegalsStatusesByQuery(validateQuery(query, AppInstitutionLegalStatusQueryData::new, AppInstitutionLegalStatusQuery::new)));
    }

    @PutMapping("institution-legalstatus")
    public ResponseEntity<AppInstitutionLegalStatus> updateLegalStatus(@RequestBody AppInstitutionLegalStatus value){
        return updated(()->institutions.updateLegalStatus(value));
    }
}
