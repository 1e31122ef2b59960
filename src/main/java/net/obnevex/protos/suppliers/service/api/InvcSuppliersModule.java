/*
 * Service contract for suppliers and five related entities: supplier groups, supplier types,
 * activities, activity types and supplier-user links. Every entity has add, update, single removal
 * under a RemoveStrategy, bulk removal by an id array answering a String-to-Boolean map, by-id and
 * by-name lookups wrapped in NOptional, reference and full-entity list queries, and a paginated
 * query. Activities, groups and suppliers are also served as trees of AppTreeNode, both as query
 * results and as a single node found by id. Every entity except supplier-user links has a
 * find-or-create entry that answers an NCreated.
 */
package net.obnevex.protos.suppliers.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivity;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivityType;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierType;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierUser;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierActivityTypeQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierGroupQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierTypeQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierUserQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierUserRef;

/**
 * Suppliers, their groups, types, activities and the users linked to them.
 */
public interface InvcSuppliersModule {
    /**
     * Single removal takes a RemoveStrategy, while the bulk removeActivities takes none; the same
     * split holds for every entity below.
     */
    InvcSupplierActivity addActivity(InvcSupplierActivity value);

    InvcSupplierActivity updateActivity(InvcSupplierActivity value);

    boolean removeActivity(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeActivities(String[] ids);

    /**
     * Ref lookups answer the compact reference type; the entity lookups below answer the full
     * InvcSupplierActivity.
     */
    NOptional<InvcSupplierActivityRef> findActivityRefByName(String name);

    NOptional<InvcSupplierActivityRef> findActivityRefById(String id);

    NOptional<InvcSupplierActivity> findActivityById(String id);

    NOptional<InvcSupplierActivity> findActivityByName(String name);

    List<InvcSupplierActivityRef> findActivityRefsByQuery(InvcSupplierActivityQuery query);

    List<InvcSupplierActivity> findActivitiesByQuery(InvcSupplierActivityQuery query);

    AppPaginated<InvcSupplierActivity> findPaginatedActivitiesByQuery(InvcSupplierActivityQuery query);

    /**
     * Tree variants answer lists of AppTreeNode, holding either references or full entities, for
     * the same query type as the flat lists.
     */
    List<AppTreeNode<InvcSupplierActivityRef>> findActivityRefsTreeByQuery(InvcSupplierActivityQuery query);

    NOptional<AppTreeNode<InvcSupplierActivity>> findActivityNode(String id);

    List<AppTreeNode<InvcSupplierActivity>> findActivitiesTreeByQuery(InvcSupplierActivityQuery query);

    /**
     * Keyed by a path, like findOrCreateSupplier, rather than the idOrName parameter that the
     * activity type, group and supplier type variants take.
     */
    NCreated<InvcSupplierActivity> findOrCreateActivity(String path);

    /**
     * Activity types have flat queries only; unlike activities, they have no tree queries.
     */
    InvcSupplierActivityType addActivityType(InvcSupplierActivityType value);

    InvcSupplierActivityType updateActivityType(InvcSupplierActivityType value);

    boolean removeActivityType(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeActivityTypes(String[] ids);

    NOptional<InvcSupplierActivityTypeRef> findActivityTypeRefByName(String name);

    NOptional<InvcSupplierActivityTypeRef> findActivityTypeRefById(String id);

    NOptional<InvcSupplierActivityType> findActivityTypeById(String id);

    NOptional<InvcSupplierActivityType> findActivityTypeByName(String name);

    List<InvcSupplierActivityTypeRef> findActivityTypeRefsByQuery(InvcSupplierActivityTypeQuery query);

    List<InvcSupplierActivityType> findActivityTypesByQuery(InvcSupplierActivityTypeQuery query);

    AppPaginated<InvcSupplierActivityType> findPaginatedActivityTypesByQuery(InvcSupplierActivityTypeQuery query);

    NCreated<InvcSupplierActivityType> findOrCreateActivityType(String idOrName);

    /**
     * Group operations mirror the activity ones, tree queries included.
     */
    InvcSupplierGroup addSupplierGroup(InvcSupplierGroup value);

    InvcSupplierGroup updateSupplierGroup(InvcSupplierGroup value);

    boolean removeSupplierGroup(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSupplierGroups(String[] ids);

    NOptional<InvcSupplierGroupRef> findSupplierGroupRefByName(String name);

    NOptional<InvcSupplierGroupRef> findSupplierGroupRefById(String id);

    NOptional<InvcSupplierGroup> findSupplierGroupById(String id);

    NOptional<InvcSupplierGroup> findSupplierGroupByName(String name);

    /**
     * Groups are the only entity here that can also be looked up by short name.
     */
    NOptional<InvcSupplierGroup> findSupplierGroupByShortName(String name);

    List<InvcSupplierGroupRef> findSupplierGroupRefsByQuery(InvcSupplierGroupQuery query);

    List<InvcSupplierGroup> findSupplierGroupsByQuery(InvcSupplierGroupQuery query);

    AppPaginated<InvcSupplierGroup> findPaginatedSupplierGroupsByQuery(InvcSupplierGroupQuery query);

    List<AppTreeNode<InvcSupplierGroupRef>> findSupplierGroupRefsTreeByQuery(InvcSupplierGroupQuery query);

    NOptional<AppTreeNode<InvcSupplierGroup>> findSupplierGroupNode(String id);

    List<AppTreeNode<InvcSupplierGroup>> findSuppliersGroupsTreeByQuery(InvcSupplierGroupQuery query);

    NCreated<InvcSupplierGroup> findOrCreateSupplierGroup(String idOrName);

    /**
     * Supplier operations follow the same pattern, with trees and a path-keyed find-or-create.
     */
    InvcSupplier addSupplier(InvcSupplier value);

    InvcSupplier updateSupplier(InvcSupplier value);

    boolean removeSupplier(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeSuppliers(String[] ids);

    NOptional<InvcSupplierRef> findSupplierRefByName(String name);

    NOptional<InvcSupplierRef> findSupplierRefById(String id);

    NOptional<InvcSupplier> findSupplierById(String id);

    /**
     * Only suppliers offer a lookup from a reference object, such as the InvcSupplierRef held by a
     * supplier-user link.
     */
    NOptional<InvcSupplier> findSupplierByRef(InvcSupplierRef ref);

    NOptional<InvcSupplier> findSupplierByName(String name);

    List<InvcSupplierRef> findSupplierRefsByQuery(InvcSupplierQuery query);

    List<InvcSupplier> findSuppliersByQuery(InvcSupplierQuery query);

    AppPaginated<InvcSupplier> findPaginatedSuppliersByQuery(InvcSupplierQuery query);

    List<AppTreeNode<InvcSupplierRef>> findSupplierRefsTreeByQuery(InvcSupplierQuery query);

    NOptional<AppTreeNode<InvcSupplier>> findSupplierNode(String id);

    List<AppTreeNode<InvcSupplier>> findSuppliersTreeByQuery(InvcSupplierQuery query);

    NCreated<InvcSupplier> findOrCreateSupplier(String path);

    /**
     * Supplier types, like activity types, have flat queries only.
     */
    InvcSupplierType addSupplierType(InvcSupplierType value);

    InvcSupplierType updateSupplierType(InvcSupplierType value);

    boolean removeSupplierType(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeSupplierTypes(String[] ids);

    NOptional<InvcSupplierTypeRef> findSupplierTypeRefByName(String name);

    NOptional<InvcSupplierTypeRef> findSupplierTypeRefById(String id);

    NOptional<InvcSupplierType> findSupplierTypeById(String id);

    NOptional<InvcSupplierType> findSupplierTypeByName(String name);

    List<InvcSupplierTypeRef> findSupplierTypeRefsByQuery(InvcSupplierTypeQuery query);

    List<InvcSupplierType> findSupplierTypesByQuery(InvcSupplierTypeQuery query);

    AppPaginated<InvcSupplierType> findPaginatedSupplierTypesByQuery(InvcSupplierTypeQuery query);

    NCreated<InvcSupplierType> findOrCreateSupplierType(String idOrName);

    /**
     * Supplier-user links have no find-or-create entry, unlike the other entities here.
     */
    InvcSupplierUser addSupplierUser(InvcSupplierUser value);

    InvcSupplierUser updateSupplierUser(InvcSupplierUser value);

    boolean removeSupplierUser(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeSupplierUsers(String[] ids);

    NOptional<InvcSupplierUserRef> findSupplierUserRefByName(String name);

    NOptional<InvcSupplierUser> findSupplierUserById(String id);

    NOptional<InvcSupplierUser> findSupplierUserByName(String name);

    List<InvcSupplierUserRef> findSupplierUserRefsByQuery(InvcSupplierUserQuery query);

    List<InvcSupplierUser> findSupplierUsersByQuery(InvcSupplierUserQuery query);

    AppPaginated<InvcSupplierUser> findPaginatedSupplierUsersByQuery(InvcSupplierUserQuery query);
}
