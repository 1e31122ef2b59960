/*
 * Declares the service contract of the institutions module, which covers institutions, home
 * institutions and their departments, services and areas, activities, the type and legal-status
 * catalogues, the links between institutions and users, and the module configuration. Most entity
 * kinds get the same group of operations: add, update, remove one or many, look up by id, ref or
 * name, query as a list, a page, or for some kinds a tree, and find-or-create. Callers can work
 * with full entities or with lighter ref values, and can move between the two through the
 * ref-by-id and by-ref lookups. Single lookups return NOptional, so a miss comes back as a value
 * to test. Department, service and area names are always resolved together with a home institution
 * ref.
 */
package net.obnevex.protos.institutions.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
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
import net.obnevex.protos.institutions.infra.model.AppInstitutionsConfigModel;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionActivityTypeQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionAreaTypeQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentTypeQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionLegalStatusQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionSvcQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionTypeQuery;
import net.obnevex.protos.institutions.infra.query.AppInstitutionUserQuery;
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

/**
 * Methods are grouped by entity kind in editor folds. Within each group the ref-returning methods
 * and the entity-returning methods take the same keys, so a caller can pick the lighter or the
 * fuller form without changing its lookup.
 */
public interface AppInstitutionsModule {

    //<editor-fold desc="AppInstitution">
    AppInstitution addInstitution(AppInstitution o);

    /**
     * The updated institution is the return value, so a caller can keep working with the returned
     * instance rather than the argument it passed in.
     */
    AppInstitution updateInstitution(AppInstitution o);

    /**
     * Removing a single institution takes a RemoveStrategy, which is handed to the implementation
     * to decide how the removal is carried out, and the outcome comes back as one boolean.
     */
    boolean removeInstitution(String id, RemoveStrategy removeStrategy);

    /**
     * Bulk removal takes no RemoveStrategy, unlike the single-id form. Its result is a map from
     * strings to booleans rather than one flag, so the outcome can be read entry by entry.
     */
    Map<String, Boolean> removeInstitutions(String[] ids);

    /**
     * Ref lookups return AppInstitutionRef instead of the full entity. Use findInstitutionByRef
     * below when the complete institution is needed.
     */
    NOptional<AppInstitutionRef> findInstitutionRefByName(String name);

    NOptional<AppInstitutionRef> findInstitutionRefById(String id);

    NOptional<AppInstitution> findInstitutionById(String id);

    /**
     * Resolves a ref back to the full entity, the reverse of the ref lookups above. A ref that
     * matches nothing yields an empty NOptional.
     */
    NOptional<AppInstitution> findInstitutionByRef(AppInstitutionRef ref);

    NOptional<AppInstitution> findInstitutionByName(String name);

    /**
     * One AppInstitutionQuery type feeds the ref list, entity list, paginated, count, exists,
     * isEmpty and tree variants, so a filter built once can be reused across all of them.
     */
    List<AppInstitutionRef> findInstitutionRefsByQuery(AppInstitutionQuery appHomeInstitutionQuery);

    List<AppInstitution> findInstitutionsByQuery(AppInstitutionQuery appHomeInstitutionQuery);

    /**
     * The result is wrapped in AppPaginated rather than returned as a bare List, for callers that
     * read the matches one page at a time.
     */
    AppPaginated<AppInstitution> findPaginatedInstitutionsByQuery(AppInstitutionQuery queryObj);

    /**
     * The count is a long, so it is not bound to the int range that a List size has.
     */
    long countInstitutionsByQuery(AppInstitutionQuery queryObj);

    boolean existsInstitutionsByQuery(AppInstitutionQuery queryObj);

    boolean isEmptyInstitutionsByQuery(AppInstitutionQuery queryObj);

    /**
     * Tree results come back as a list of AppTreeNode values. The ref variant carries refs in its
     * nodes and the entity variant below carries full institutions.
     */
    List<AppTreeNode<AppInstitutionRef>> findInstitutionRefsTreeByQuery(AppInstitutionQuery queryObj);

    /**
     * Looks up one tree node by id. An unknown id yields an empty NOptional rather than a node.
     */
    NOptional<AppTreeNode<AppInstitution>> findInstitutionNode(String id);

    List<AppTreeNode<AppInstitution>> findInstitutionsTreeByQuery(AppInstitutionQuery queryObj);

    /**
     * Find-or-create takes only a name, so any institution made here starts from that name alone.
     * The result is wrapped in NCreated rather than NOptional.
     */
    NCreated<AppInstitution> findOrCreateInstitution(String name);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionType">
    AppInstitutionType addInstitutionType(AppInstitutionType o);

    AppInstitutionType updateInstitutionType(AppInstitutionType o);

    boolean removeInstitutionType(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeInstitutionTypes(String[] ids);

    NOptional<AppInstitutionTypeRef> findInstitutionTypeRefByName(String name);

    /**
     * Institution types follow the same ref, id, ref-to-entity and name lookup pattern as
     * institutions.
     */
    NOptional<AppInstitutionTypeRef> findInstitutionTypeRefById(String id);

    NOptional<AppInstitutionType> findInstitutionTypeById(String id);

    NOptional<AppInstitutionType> findInstitutionTypeByRef(AppInstitutionTypeRef ref);

    NOptional<AppInstitutionType> findInstitutionTypeByName(String name);

    List<AppInstitutionTypeRef> findInstitutionTypeRefsByQuery(AppInstitutionTypeQuery appHomeInstitutionTypeQuery);

    List<AppInstitutionType> findInstitutionTypesByQuery(AppInstitutionTypeQuery appHomeInstitutionTypeQuery);

    /**
     * Unlike institutions, institution types declare no count, exists, isEmpty or tree methods.
     * Sizing them means going through the list or paginated query.
     */
    AppPaginated<AppInstitutionType> findPaginatedInstitutionTypesByQuery(AppInstitutionTypeQuery queryObj);

    /**
     * Find-or-create for a type takes a name only, as for institutions.
     */
    NCreated<AppInstitutionType> findOrCreateInstitutionType(String name);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionActivity">
    AppInstitutionActivity addActivity(AppInstitutionActivity o);

    AppInstitutionActivity updateActivity(AppInstitutionActivity o);

    boolean removeActivity(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeActivities(String[] ids);

    NOptional<AppInstitutionActivityRef> findActivityRefByName(String name);

    NOptional<AppInstitutionActivityRef> findActivityRefById(String id);

    NOptional<AppInstitutionActivity> findActivityById(String id);

    NOptional<AppInstitutionActivity> findActivityByRef(AppInstitutionActivityRef ref);

    NOptional<AppInstitutionActivity> findActivityByName(String name);

    /**
     * Activities use their own AppInstitutionActivityQuery type. The same query object drives the
     * list, paginated, count and tree forms that follow.
     */
    List<AppInstitutionActivityRef> findActivityRefsByQuery(AppInstitutionActivityQuery appHomeInstitutionActivityQuery);

    List<AppInstitutionActivity> findActivitiesByQuery(AppInstitutionActivityQuery appHomeInstitutionActivityQuery);

    AppPaginated<AppInstitutionActivity> findPaginatedActivitiesByQuery(AppInstitutionActivityQuery queryObj);

    /**
     * Activities declare count, isEmpty and exists over the same query type, as institutions do.
     */
    long countActivitiesByQuery(AppInstitutionActivityQuery queryObj);

    boolean isEmptyActivitiesByQuery(AppInstitutionActivityQuery queryObj);

    boolean existsActivitiesByQuery(AppInstitutionActivityQuery queryObj);

    /**
     * Activities can be read as trees, in both ref and entity form, like institutions.
     */
    List<AppTreeNode<AppInstitutionActivityRef>> findActivityRefsTreeByQuery(AppInstitutionActivityQuery queryObj);

    NOptional<AppTreeNode<AppInstitutionActivity>> findActivityNode(String id);

    /**
     * Entity tree form of the activity query; it pairs with findActivityRefsTreeByQuery above,
     * which returns refs instead.
     */
    List<AppTreeNode<AppInstitutionActivity>> findActivitiesTreeByQuery(AppInstitutionActivityQuery queryObj);

    /**
     * Find-or-create for an activity takes only a name.
     */
    NCreated<AppInstitutionActivity> findOrCreateActivity(String name);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionActivityType">

    AppInstitutionActivityType addActivityType(AppInstitutionActivityType o);

    AppInstitutionActivityType updateActivityType(AppInstitutionActivityType o);

    boolean removeActivityType(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeActivityTypes(String[] ids);

    NOptional<AppInstitutionActivityTypeRef> findActivityTypeRefByName(String name);

    NOptional<AppInstitutionActivityTypeRef> findActivityTypeRefById(String id);

    NOptional<AppInstitutionActivityType> findActivityTypeById(String id);

    NOptional<AppInstitutionActivityType> findActivityTypeByRef(AppInstitutionActivityTypeRef ref);

    NOptional<AppInstitutionActivityType> findActivityTypeByName(String name);

    /**
     * Activity types are queried through AppInstitutionActivityTypeQuery, which is separate from
     * the activity query.
     */
    List<AppInstitutionActivityTypeRef> findActivityTypeRefsByQuery(AppInstitutionActivityTypeQuery appHomeInstitutionActivityTypeQuery);

    List<AppInstitutionActivityType> findActivityTypesByQuery(AppInstitutionActivityTypeQuery appHomeInstitutionActivityTypeQuery);

    /**
     * Activity types declare no count, exists, isEmpty or tree methods, like the other type
     * catalogues.
     */
    AppPaginated<AppInstitutionActivityType> findPaginatedActivityTypesByQuery(AppInstitutionActivityTypeQuery queryObj);

    NCreated<AppInstitutionActivityType> findOrCreateActivityType(String name);
    //</editor-fold>

    AppInstitutionsConfigModel updateModuleConfig(AppInstitutionsConfigModel appInstitutionsConfigModel);

    /**
     * Takes no argument, so callers address the module configuration as one whole model.
     * updateModuleConfig, declared just above, writes that model and returns an
     * AppInstitutionsConfigModel.
     */
    AppInstitutionsConfigModel findModuleConfig();

    //<editor-fold desc="AppHomeInstitution">
    AppHomeInstitution addHomeInstitution(AppHomeInstitution o);

    AppHomeInstitution updateHomeInstitution(AppHomeInstitution o);

    /**
     * Single home-institution removal takes a RemoveStrategy, like the other single-id removals.
     */
    boolean removeHomeInstitution(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeHomeInstitutions(String[] ids);

    /**
     * Home institutions have their own ref type, AppHomeInstitutionRef. It is also the scope
     * argument for the department, service and area name lookups further down.
     */
    NOptional<AppHomeInstitutionRef> findHomeInstitutionRefByName(String name);

    NOptional<AppHomeInstitutionRef> findHomeInstitutionRefById(String id);

    NOptional<AppHomeInstitution> findHomeInstitutionById(String id);

    NOptional<AppHomeInstitution> findHomeInstitutionByRef(AppHomeInstitutionRef ref);

    NOptional<AppHomeInstitution> findHomeInstitutionByName(String name);

    /**
     * Home institutions are the only kind that can also be looked up by a path string, in addition
     * to id, ref and name.
     */
    NOptional<AppHomeInstitution> findHomeInstitutionByPath(String path);

    List<AppHomeInstitutionRef> findHomeInstitutionRefsByQuery(AppHomeInstitutionQuery appHomeInstitutionQuery);

    List<AppHomeInstitution> findHomeInstitutionsByQuery(AppHomeInstitutionQuery appHomeInstitutionQuery);

    AppPaginated<AppHomeInstitution> findPaginatedHomeInstitutionsByQuery(AppHomeInstitutionQuery queryObj);

    long countHomeInstitutionsByQuery(AppHomeInstitutionQuery queryObj);

    boolean isEmptyHomeInstitutionsByQuery(AppHomeInstitutionQuery queryObj);

    boolean existsHomeInstitutionsByQuery(AppHomeInstitutionQuery queryObj);

    /**
     * Home institutions can be read as trees, in both ref and entity form.
     */
    List<AppTreeNode<AppHomeInstitutionRef>> findHomeInstitutionRefsTreeByQuery(AppHomeInstitutionQuery queryObj);

    NOptional<AppTreeNode<AppHomeInstitution>> findHomeInstitutionNode(String id);

    List<AppTreeNode<AppHomeInstitution>> findHomeInstitutionsTreeByQuery(AppHomeInstitutionQuery queryObj);

    /**
     * Find-or-create for a home institution takes just a name.
     */
    NCreated<AppHomeInstitution> findOrCreateHomeInstitution(String name);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionDepartment">
    AppInstitutionDepartment addDepartment(AppInstitutionDepartment o);

    AppInstitutionDepartment updateDepartment(AppInstitutionDepartment o);

    boolean removeDepartment(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeDepartments(String[] ids);

    /**
     * Department name lookups need a home institution ref as well as the name. The id and ref
     * lookups below take no such scope argument.
     */
    NOptional<AppInstitutionDepartmentRef> findDepartmentRefByName(String name, AppHomeInstitutionRef institutionRef);

    NOptional<AppInstitutionDepartmentRef> findDepartmentRefById(String id);

    NOptional<AppInstitutionDepartment> findDepartmentById(String id);

    NOptional<AppInstitutionDepartment> findDepartmentByRef(AppInstitutionDepartmentRef ref);

    /**
     * Full-entity counterpart of findDepartmentRefByName; it needs the same name and home
     * institution ref pair.
     */
    NOptional<AppInstitutionDepartment> findDepartmentByName(String name, AppHomeInstitutionRef institutionRef);

    List<AppInstitutionDepartmentRef> findDepartmentRefsByQuery(AppInstitutionDepartmentQuery appInstitutionDepartmentQuery);

    List<AppInstitutionDepartment> findDepartmentsByQuery(AppInstitutionDepartmentQuery appInstitutionDepartmentQuery);

    AppPaginated<AppInstitutionDepartment> findPaginatedDepartmentsByQuery(AppInstitutionDepartmentQuery queryObj);

    long countDepartmentsByQuery(AppInstitutionDepartmentQuery queryObj);

    boolean existsDepartmentsByQuery(AppInstitutionDepartmentQuery queryObj);

    boolean isEmptyDepartmentsByQuery(AppInstitutionDepartmentQuery queryObj);

    /**
     * Departments support tree reads in both ref and entity form.
     */
    List<AppTreeNode<AppInstitutionDepartmentRef>> findDepartmentRefsTreeByQuery(AppInstitutionDepartmentQuery queryObj);

    NOptional<AppTreeNode<AppInstitutionDepartment>> findDepartmentNode(String id);

    List<AppTreeNode<AppInstitutionDepartment>> findDepartmentsTreeByQuery(AppInstitutionDepartmentQuery queryObj);

    /**
     * Creating a department by name also takes the home institution ref it is resolved under.
     */
    NCreated<AppInstitutionDepartment> findOrCreateDepartment(String name, AppHomeInstitutionRef institutionRef);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionDepartmentType">
    AppInstitutionDepartmentType addDepartmentType(AppInstitutionDepartmentType o);

    AppInstitutionDepartmentType updateDepartmentType(AppInstitutionDepartmentType o);

    boolean removeDepartmentType(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeDepartmentTypes(String[] ids);

    /**
     * Department types are looked up by name alone. Unlike departments, they take no home
     * institution ref.
     */
    NOptional<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefByName(String name);

    NOptional<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefById(String id);

    NOptional<AppInstitutionDepartmentType> findDepartmentTypeById(String id);

    NOptional<AppInstitutionDepartmentType> findDepartmentTypeByRef(AppInstitutionDepartmentTypeRef ref);

    NOptional<AppInstitutionDepartmentType> findDepartmentTypeByName(String name);

    List<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefsByQuery(AppInstitutionDepartmentTypeQuery query);

    List<AppInstitutionDepartmentType> findDepartmentTypesByQuery(AppInstitutionDepartmentTypeQuery query);

    /**
     * Department types declare no count, exists, isEmpty or tree methods.
     */
    AppPaginated<AppInstitutionDepartmentType> findPaginatedDepartmentTypesByQuery(AppInstitutionDepartmentTypeQuery queryObj);

    /**
     * Find-or-create for a department type takes only a name.
     */
    NCreated<AppInstitutionDepartmentType> findOrCreateDepartmentType(String name);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionSvc">
    AppInstitutionSvc addInstitutionSvc(AppInstitutionSvc o);

    AppInstitutionSvc updateInstitutionSvc(AppInstitutionSvc o);

    boolean removeInstitutionSvc(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeInstitutionSvcs(String[] ids);

    /**
     * Service name lookups, like department name lookups, take a home institution ref alongside
     * the name.
     */
    NOptional<AppInstitutionSvcRef> findInstitutionSvcRefByName(String name, AppHomeInstitutionRef institutionRef);

    NOptional<AppInstitutionSvcRef> findInstitutionSvcRefById(String id);

    NOptional<AppInstitutionSvc> findInstitutionSvcById(String id);

    NOptional<AppInstitutionSvc> findInstitutionSvcByRef(AppInstitutionSvcRef ref);

    /**
     * Full-entity counterpart of findInstitutionSvcRefByName, taking the same name and home
     * institution ref pair.
     */
    NOptional<AppInstitutionSvc> findInstitutionSvcByName(String name, AppHomeInstitutionRef institutionRef);

    List<AppInstitutionSvcRef> findInstitutionSvcRefsByQuery(AppInstitutionSvcQuery appInstitutionDepartmentQuery);

    List<AppInstitutionSvc> findInstitutionSvcsByQuery(AppInstitutionSvcQuery appInstitutionDepartmentQuery);

    AppPaginated<AppInstitutionSvc> findPaginatedInstitutionSvcsByQuery(AppInstitutionSvcQuery queryObj);

    long countInstitutionSvcsByQuery(AppInstitutionSvcQuery queryObj);

    boolean isEmptyInstitutionSvcsByQuery(AppInstitutionSvcQuery queryObj);

    /**
     * Services declare count, isEmpty and exists, but no tree methods, unlike departments and
     * areas.
     */
    boolean existsInstitutionSvcsByQuery(AppInstitutionSvcQuery queryObj);

    /**
     * The only find-or-create that takes a department ref, on top of the name and home institution
     * ref. The service is therefore located under both the home institution and the department.
     */
    NCreated<AppInstitutionSvc> findOrCreateInstitutionSvc(String name, AppHomeInstitutionRef institutionRef, AppInstitutionDepartmentRef departmentRef);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionArea">
    AppInstitutionArea addArea(AppInstitutionArea o);

    AppInstitutionArea updateArea(AppInstitutionArea o);

    boolean removeArea(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeAreas(String[] ids);

    /**
     * Area names are looked up together with a home institution ref, as department and service
     * names are.
     */
    NOptional<AppInstitutionAreaRef> findAreaRefByName(String name, AppHomeInstitutionRef institutionRef);

    NOptional<AppInstitutionAreaRef> findAreaRefById(String id);

    NOptional<AppInstitutionArea> findAreaById(String id);

    NOptional<AppInstitutionArea> findAreaByRef(AppInstitutionAreaRef ref);

    NOptional<AppInstitutionArea> findAreaByName(String name, AppHomeInstitutionRef institutionRef);

    List<AppInstitutionAreaRef> findAreaRefsByQuery(AppInstitutionAreaQuery appInstitutionDepartmentQuery);

    List<AppInstitutionArea> findAreasByQuery(AppInstitutionAreaQuery appInstitutionDepartmentQuery);

    AppPaginated<AppInstitutionArea> findPaginatedAreasByQuery(AppInstitutionAreaQuery queryObj);

    long countAreasByQuery(AppInstitutionAreaQuery queryObj);

    boolean isEmptyAreasByQuery(AppInstitutionAreaQuery queryObj);

    boolean existsAreasByQuery(AppInstitutionAreaQuery queryObj);

    /**
     * Areas can be read as trees in ref and entity form.
     */
    List<AppTreeNode<AppInstitutionAreaRef>> findAreaRefsTreeByQuery(AppInstitutionAreaQuery queryObj);

    NOptional<AppTreeNode<AppInstitutionArea>> findAreaNode(String id);

    List<AppTreeNode<AppInstitutionArea>> findAreasTreeByQuery(AppInstitutionAreaQuery queryObj);

    /**
     * Find-or-create for an area takes the name and a home institution ref, but no department ref.
     */
    NCreated<AppInstitutionArea> findOrCreateArea(String name, AppHomeInstitutionRef institutionRef);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionAreaType">
    AppInstitutionAreaType addAreaType(AppInstitutionAreaType o);

    AppInstitutionAreaType updateAreaType(AppInstitutionAreaType o);

    boolean removeAreaType(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeAreaTypes(String[] ids);

    /**
     * Area types are looked up by name alone, with no home institution scope.
     */
    NOptional<AppInstitutionAreaTypeRef> findAreaTypeRefByName(String name);

    NOptional<AppInstitutionAreaTypeRef> findAreaTypeRefById(String id);

    NOptional<AppInstitutionAreaType> findAreaTypeById(String id);

    NOptional<AppInstitutionAreaType> findAreaTypeByRef(AppInstitutionAreaTypeRef ref);

    NOptional<AppInstitutionAreaType> findAreaTypeByName(String name);

    List<AppInstitutionAreaTypeRef> findAreaTypeRefsByQuery(AppInstitutionAreaTypeQuery query);

    List<AppInstitutionAreaType> findAreaTypesByQuery(AppInstitutionAreaTypeQuery query);

    /**
     * Area types declare no count, exists, isEmpty or tree methods.
     */
    AppPaginated<AppInstitutionAreaType> findPaginatedAreaTypesByQuery(AppInstitutionAreaTypeQuery queryObj);

    NCreated<AppInstitutionAreaType> findOrCreateAreaType(String name);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionUser">
    AppInstitutionUser addInstitutionUser(AppInstitutionUser o);

    AppInstitutionUser updateInstitutionUser(AppInstitutionUser o);

    boolean removeInstitutionUser(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeInstitutionUsers(String[] ids);

    /**
     * Institution-user links can be looked up by a single name string, with no institution or user
     * ref.
     */
    NOptional<AppInstitutionUserRef> findInstitutionUserRefByName(String name);

    NOptional<AppInstitutionUserRef> findInstitutionUserRefById(String id);

    NOptional<AppInstitutionUser> findInstitutionUserById(String id);

    NOptional<AppInstitutionUser> findInstitutionUserByRef(AppInstitutionUserRef ref);

    NOptional<AppInstitutionUser> findInstitutionUserByName(String name);

    List<AppInstitutionUserRef> findInstitutionUserRefsByQuery(AppInstitutionUserQuery query);

    List<AppInstitutionUser> findInstitutionUsersByQuery(AppInstitutionUserQuery query);

    AppPaginated<AppInstitutionUser> findPaginatedInstitutionUsersByQuery(AppInstitutionUserQuery queryObj);

    /**
     * Institution-user links declare a count, but no exists, isEmpty or tree methods.
     */
    long countInstitutionUsersByQuery(AppInstitutionUserQuery queryObj);

    /**
     * Creates or finds the link between an institution and a user. It takes an AppInstitutionRef
     * rather than an AppHomeInstitutionRef, and no name, so the pair of refs is the whole key.
     */
    NCreated<AppInstitutionUser> findOrCreateInstitutionUser(AppInstitutionRef institutionRef, AppUserRef userRef);

    /**
     * Navigates the institution-user links from the user side, returning refs to the institutions
     * tied to the given user.
     */
    List<AppInstitutionRef> findInstitutionRefsByUserRef(AppUserRef userRef);

    /**
     * The reverse direction of findInstitutionRefsByUserRef: from an institution to the refs of
     * its users.
     */
    List<AppUserRef> findUserRefsByInstitutionRef(AppInstitutionRef institutionRef);
    //</editor-fold>

    //<editor-fold desc="AppInstitutionLegalStatus">
    AppInstitutionLegalStatus addLegalStatus(AppInstitutionLegalStatus appLegalInstitutionStatus);

    /**
     * Legal statuses have no single-id remove, so removal goes through this bulk form, which takes
     * no RemoveStrategy.
     */
    Map<String, Boolean> removeLegalStatuses(String[] ids);

    NOptional<AppInstitutionLegalStatusRef> findLegalStatusRefByName(String name);

    NOptional<AppInstitutionLegalStatus> findLegalStatusByName(String name);

    /**
     * Legal statuses are the only kind that can be looked up by a short name as well as by name.
     */
    NOptional<AppInstitutionLegalStatus> findLegalStatusByShortName(String shortName);

    NOptional<AppInstitutionLegalStatusRef> findLegalStatusRefByShortName(String shortName);

    List<AppInstitutionLegalStatusRef> findLegalStatusRefsByQuery(AppInstitutionLegalStatusQuery appLegalInstitutionStatusQuery);

    /**
     * No by-id or by-ref lookups are declared for legal statuses, so callers reach them through
     * name, short name or query.
     */
    List<AppInstitutionLegalStatus> findLegalsStatusesByQuery(AppInstitutionLegalStatusQuery appLegalInstitutionStatusQuery);

    AppPaginated<AppInstitutionLegalStatus> findPaginatedLegalsStatusesByQuery(AppInstitutionLegalStatusQuery queryObj);

    /**
     * Update for legal statuses sits at the end of the group instead of after add, and returns the
     * updated status.
     */
    AppInstitutionLegalStatus updateLegalStatus(AppInstitutionLegalStatus appLegalInstitutionStatus);
    //</editor-fold>
}
