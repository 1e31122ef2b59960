/*
 * Declares the service contract for an equipment inventory, with one block of signatures per
 * record kind: equipment, items, compositions, acquisitions, statuses, item logs, item log
 * actions, models, acquisition statuses and types. Each block repeats one pattern: add, update,
 * single and batch remove, lookup by name, id or ref, and query-based listing as refs, full
 * entities or a page. Only some blocks also offer count, isEmpty and exists checks,
 * find-or-create, or tree views, so a caller cannot assume that every kind has the same methods.
 * No shared state or call order is fixed here; both are left to the implementations.
 */
package net.obnevex.protos.stock.equipments.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipment;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisition;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisitionStatus;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentComposition;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItem;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLogAction;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentModel;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentStatus;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentType;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionStatusType;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentItemLogActionType;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentStatusType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionStatusQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentCompositionQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogActionQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentModelQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentStatusQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentTypeQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentAcquisitionStatusRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentCompositionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogActionRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

/**
 * Ten record families are served through this one interface, and none of its methods has a default
 * body, so any concrete implementing class must supply every signature below. Adding a new kind
 * therefore means extending each implementing class as well.
 */
public interface InvrEquipmentsModule {

    /**
     * Add and update take the full entity and return one. The signature leaves it to the
     * implementation whether that is the same object that was passed in or a new instance.
     */
    InvrEquipment addEquipment(InvrEquipment o);

    InvrEquipment updateEquipment(InvrEquipment o);

    /**
     * Single removal is keyed by a name plus a RemoveStrategy and reports its outcome as one
     * boolean. The batch form below takes only names and no strategy at all.
     */
    boolean removeEquipment(String equipmentName, RemoveStrategy removeStrategy);

    /**
     * The batch form returns a String-to-Boolean map rather than a single flag, so an outcome can
     * be reported for each name instead of one pass-or-fail for the whole array.
     */
    Map<String, Boolean> removeEquipments(String[] equipmentNames);

    /**
     * Lookups come in three keys (name, id, or an existing ref) and two result shapes (the ref
     * type or the full entity). Each single lookup is wrapped in NOptional rather than returned
     * bare.
     */
    NOptional<InvrEquipmentRef> findEquipmentRefByName(String name);

    NOptional<InvrEquipmentRef> findEquipmentRefById(String id);

    NOptional<InvrEquipment> findEquipmentById(String id);

    NOptional<InvrEquipment> findEquipmentByRef(InvrEquipmentRef ref);

    NOptional<InvrEquipment> findEquipmentByName(String name);

    /**
     * The same InvrEquipmentQuery type drives three listings: refs, full entities, and an
     * AppPaginated result. A query that is built once can therefore feed any of them.
     */
    List<InvrEquipmentRef> findEquipmentRefsByQuery(InvrEquipmentQuery query);

    List<InvrEquipment> findEquipmentsByQuery(InvrEquipmentQuery query);

    AppPaginated<InvrEquipment> findPaginatedEquipmentsByQuery(InvrEquipmentQuery query);

    /**
     * Equipment find-or-create needs only a name. It returns an NCreated wrapper rather than the
     * bare entity.
     */
    NCreated<InvrEquipment> findOrCreateEquipment(String equipmentName);

    /**
     * Items follow the equipment pattern but declare no find-or-create, so a new item has to be
     * built and passed to addEquipmentItem. Their remove parameters keep the name equipmentName,
     * as do those in every later block.
     */
    InvrEquipmentItem addEquipmentItem(InvrEquipmentItem o);

    InvrEquipmentItem updateEquipmentItem(InvrEquipmentItem o);

    boolean removeEquipmentItem(String equipmentName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeEquipmentItems(String[] equipmentNames);

    NOptional<InvrEquipmentItemRef> findEquipmentItemRefByName(String name);

    NOptional<InvrEquipmentItemRef> findEquipmentItemRefById(String id);

    NOptional<InvrEquipmentItem> findEquipmentItemById(String id);

    NOptional<InvrEquipmentItem> findEquipmentItemByRef(InvrEquipmentItemRef ref);

    NOptional<InvrEquipmentItem> findEquipmentItemByName(String name);

    List<InvrEquipmentItemRef> findEquipmentItemRefsByQuery(InvrEquipmentItemQuery query);

    List<InvrEquipmentItem> findEquipmentItemsByQuery(InvrEquipmentItemQuery query);

    AppPaginated<InvrEquipmentItem> findPaginatedEquipmentItemsByQuery(InvrEquipmentItemQuery query);

    /**
     * Compositions follow the same pattern as equipment, including a find-or-create method keyed
     * only by a name.
     */
    InvrEquipmentComposition addEquipmentComposition(InvrEquipmentComposition o);

    InvrEquipmentComposition updateEquipmentComposition(InvrEquipmentComposition o);

    boolean removeEquipmentComposition(String equipmentName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeEquipmentCompositions(String[] equipmentNames);

    NOptional<InvrEquipmentCompositionRef> findEquipmentCompositionRefByName(String name);

    NOptional<InvrEquipmentCompositionRef> findEquipmentCompositionRefById(String id);

    NOptional<InvrEquipmentComposition> findEquipmentCompositionById(String id);

    NOptional<InvrEquipmentComposition> findEquipmentCompositionByRef(InvrEquipmentCompositionRef ref);

    NOptional<InvrEquipmentComposition> findEquipmentCompositionByName(String name);

    List<InvrEquipmentCompositionRef> findEquipmentCompositionRefsByQuery(InvrEquipmentCompositionQuery query);

    List<InvrEquipmentComposition> findEquipmentCompositionsByQuery(InvrEquipmentCompositionQuery query);

    AppPaginated<InvrEquipmentComposition> findPaginatedEquipmentCompositionsByQuery(InvrEquipmentCompositionQuery query);

    NCreated<InvrEquipmentComposition> findOrCreateEquipmentComposition(String equipmentName);

    /**
     * Acquisitions have the basic pattern only: there is no find-or-create here and no count,
     * isEmpty or exists check.
     */
    InvrEquipmentAcquisition addEquipmentAcquisition(InvrEquipmentAcquisition o);

    InvrEquipmentAcquisition updateEquipmentAcquisition(InvrEquipmentAcquisition o);

    boolean removeEquipmentAcquisition(String equipmentName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeEquipmentAcquisitions(String[] equipmentNames);

    NOptional<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefByName(String name);

    NOptional<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefById(String id);

    NOptional<InvrEquipmentAcquisition> findEquipmentAcquisitionById(String id);

    NOptional<InvrEquipmentAcquisition> findEquipmentAcquisitionByRef(InvrEquipmentAcquisitionRef ref);

    NOptional<InvrEquipmentAcquisition> findEquipmentAcquisitionByName(String name);

    List<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefsByQuery(InvrEquipmentAcquisitionQuery query);

    List<InvrEquipmentAcquisition> findEquipmentAcquisitionsByQuery(InvrEquipmentAcquisitionQuery query);

    AppPaginated<InvrEquipmentAcquisition> findPaginatedEquipmentAcquisitionsByQuery(InvrEquipmentAcquisitionQuery query);

    /**
     * Statuses add count, isEmpty and exists checks after the paginated listing, which the
     * equipment, item, composition and acquisition blocks lack.
     */
    InvrEquipmentStatus addEquipmentStatus(InvrEquipmentStatus o);

    InvrEquipmentStatus updateEquipmentStatus(InvrEquipmentStatus o);

    boolean removeEquipmentStatus(String equipmentName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeEquipmentStatuses(String[] equipmentNames);

    NOptional<InvrEquipmentStatusRef> findEquipmentStatusRefByName(String name);

    NOptional<InvrEquipmentStatusRef> findEquipmentStatusRefById(String id);

    NOptional<InvrEquipmentStatus> findEquipmentStatusById(String id);

    NOptional<InvrEquipmentStatus> findEquipmentStatusByRef(InvrEquipmentStatusRef ref);

    NOptional<InvrEquipmentStatus> findEquipmentStatusByName(String name);

    List<InvrEquipmentStatusRef> findEquipmentStatusRefsByQuery(InvrEquipmentStatusQuery query);

    List<InvrEquipmentStatus> findEquipmentStatusesByQuery(InvrEquipmentStatusQuery query);

    AppPaginated<InvrEquipmentStatus> findPaginatedEquipmentStatusesByQuery(InvrEquipmentStatusQuery query);
    /**
     * The count is declared as a long, so a total is not bounded by the int range.
     */
    long countEquipmentStatusesByQuery(InvrEquipmentStatusQuery query);
    /**
     * Both boolean checks take the same InvrEquipmentStatusQuery type as the count, so one query
     * object can serve all three.
     */
    boolean isEmptyEquipmentStatusesByQuery(InvrEquipmentStatusQuery query);
    boolean existsEquipmentStatusesByQuery(InvrEquipmentStatusQuery query);

    /**
     * Unlike the name-only find-or-create methods, this one also takes an InvrEquipmentStatusType,
     * so a type must be supplied along with the name.
     */
    NCreated<InvrEquipmentStatus> findOrCreateEquipmentStatus(String equipmentName,InvrEquipmentStatusType type)
    ;

    /**
     * Item logs have the basic pattern only: there is no find-or-create and no count, isEmpty or
     * exists check.
     */
    InvrEquipmentItemLog addEquipmentItemLog(InvrEquipmentItemLog o);

    InvrEquipmentItemLog updateEquipmentItemLog(InvrEquipmentItemLog o);

    boolean removeEquipmentItemLog(String equipmentName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeEquipmentItemLogs(String[] equipmentNames);

    NOptional<InvrEquipmentItemLogRef> findEquipmentItemLogRefByName(String name);

    NOptional<InvrEquipmentItemLogRef> findEquipmentItemLogRefById(String id);

    NOptional<InvrEquipmentItemLog> findEquipmentItemLogById(String id);

    NOptional<InvrEquipmentItemLog> findEquipmentItemLogByRef(InvrEquipmentItemLogRef ref);

    NOptional<InvrEquipmentItemLog> findEquipmentItemLogByName(String name);

    List<InvrEquipmentItemLogRef> findEquipmentItemLogRefsByQuery(InvrEquipmentItemLogQuery query);

    List<InvrEquipmentItemLog> findEquipmentItemLogsByQuery(InvrEquipmentItemLogQuery query);

    AppPaginated<InvrEquipmentItemLog> findPaginatedEquipmentItemLogsByQuery(InvrEquipmentItemLogQuery query);

    /**
     * Item log actions follow the status block in shape, with count and boolean checks and a typed
     * find-or-create.
     */
    InvrEquipmentItemLogAction addEquipmentItemLogAction(InvrEquipmentItemLogAction o);

    InvrEquipmentItemLogAction updateEquipmentItemLogAction(InvrEquipmentItemLogAction o);

    boolean removeEquipmentItemLogAction(String equipmentName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeEquipmentItemLogActions(String[] equipmentNames);

    NOptional<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefByName(String name);

    NOptional<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefById(String id);

    NOptional<InvrEquipmentItemLogAction> findEquipmentItemLogActionById(String id);

    NOptional<InvrEquipmentItemLogAction> findEquipmentItemLogActionByRef(InvrEquipmentItemLogActionRef ref);

    NOptional<InvrEquipmentItemLogAction> findEquipmentItemLogActionByName(String name);

    List<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefsByQuery(InvrEquipmentItemLogActionQuery query);

    List<InvrEquipmentItemLogAction> findEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query);

    AppPaginated<InvrEquipmentItemLogAction> findPaginatedEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query);
    /**
     * As with statuses, the count returns a long and the two checks below share the same query
     * type.
     */
    long countEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query);
    boolean isEmptyEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query);
    boolean existsEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query);


    /**
     * Find-or-create here takes an InvrEquipmentItemLogActionType alongside the name, in the same
     * way as the status version.
     */
    NCreated<InvrEquipmentItemLogAction> findOrCreateEquipmentItemLogAction(String equipmentName,InvrEquipmentItemLogActionType type)
    ;

    /**
     * Models have the fullest set of methods: the basic pattern, count checks, tree views and a
     * name-only find-or-create.
     */
    InvrEquipmentModel addEquipmentModel(InvrEquipmentModel o);

    InvrEquipmentModel updateEquipmentModel(InvrEquipmentModel o);

    boolean removeEquipmentModel(String equipmentName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeEquipmentModels(String[] equipmentNames);

    NOptional<InvrEquipmentModelRef> findEquipmentModelRefByName(String name);

    NOptional<InvrEquipmentModelRef> findEquipmentModelRefById(String id);

    NOptional<InvrEquipmentModel> findEquipmentModelById(String id);

    NOptional<InvrEquipmentModel> findEquipmentModelByRef(InvrEquipmentModelRef ref);

    NOptional<InvrEquipmentModel> findEquipmentModelByName(String name);

    List<InvrEquipmentModelRef> findEquipmentModelRefsByQuery(InvrEquipmentModelQuery query);

    List<InvrEquipmentModel> findEquipmentModelsByQuery(InvrEquipmentModelQuery query);

    AppPaginated<InvrEquipmentModel> findPaginatedEquipmentModelsByQuery(InvrEquipmentModelQuery query);
    /**
     * The count and both boolean checks take InvrEquipmentModelQuery, the same type as the
     * listings above.
     */
    long countEquipmentModelsByQuery(InvrEquipmentModelQuery query);
    boolean isEmptyEquipmentModelsByQuery(InvrEquipmentModelQuery query);
    boolean existsEquipmentModelsByQuery(InvrEquipmentModelQuery query);

    /**
     * Tree queries return a list of AppTreeNode values rather than a single root. The ref form
     * wraps InvrEquipmentModelRef in each node, while the form below wraps the full
     * InvrEquipmentModel.
     */
    List<AppTreeNode<InvrEquipmentModelRef>> findEquipmentModelRefsTreeByQuery(InvrEquipmentModelQuery query);
    /**
     * Fetching a single node takes only a name, not a query, and returns at most one node inside
     * NOptional.
     */
    NOptional<AppTreeNode<InvrEquipmentModel>> findEquipmentModelNode(String name);

    /**
     * This is the full-entity counterpart of the ref tree above, driven by the same query type.
     */
    List<AppTreeNode<InvrEquipmentModel>> findEquipmentModelsTreeByQuery(InvrEquipmentModelQuery query);

    /**
     * Model find-or-create needs only a name, with no type argument, unlike the status, log action
     * and acquisition status versions.
     */
    NCreated<InvrEquipmentModel> findOrCreateEquipmentModel(String equipmentName)
    ;

    /**
     * Acquisition statuses have count checks and a typed find-or-create, but no tree views.
     */
    InvrEquipmentAcquisitionStatus addEquipmentAcquisitionStatus(InvrEquipmentAcquisitionStatus o);

    InvrEquipmentAcquisitionStatus updateEquipmentAcquisitionStatus(InvrEquipmentAcquisitionStatus o);

    boolean removeEquipmentAcquisitionStatus(String equipmentName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeEquipmentAcquisitionStatuses(String[] equipmentNames);

    NOptional<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefByName(String name);

    NOptional<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefById(String id);

    NOptional<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusById(String id);

    NOptional<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusByRef(InvrEquipmentAcquisitionStatusRef ref);

    NOptional<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusByName(String name);

    List<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefsByQuery(InvrEquipmentAcquisitionStatusQuery query);

    List<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query);

    AppPaginated<InvrEquipmentAcquisitionStatus> findPaginatedEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query);
    /**
     * Here exists is declared before isEmpty, the reverse of the status, log action and model
     * blocks. Both still take InvrEquipmentAcquisitionStatusQuery.
     */
    long countEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query);
    boolean existsEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query);
    boolean isEmptyEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query);


    /**
     * The find-or-create here takes an InvrEquipmentAcquisitionStatusType together with the name.
     */
    NCreated<InvrEquipmentAcquisitionStatus> findOrCreateEquipmentAcquisitionStatus(String equipmentName,InvrEquipmentAcquisitionStatusType type)
    ;

    /**
     * Types mirror the model block: the basic pattern, count checks, tree views and a name-only
     * find-or-create.
     */
    InvrEquipmentType addEquipmentType(InvrEquipmentType o);

    InvrEquipmentType updateEquipmentType(InvrEquipmentType o);

    boolean removeEquipmentType(String equipmentName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeEquipmentTypes(String[] equipmentNames);

    NOptional<InvrEquipmentTypeRef> findEquipmentTypeRefByName(String name);

    NOptional<InvrEquipmentTypeRef> findEquipmentTypeRefById(String id);

    NOptional<InvrEquipmentType> findEquipmentTypeById(String id);

    NOptional<InvrEquipmentType> findEquipmentTypeByRef(InvrEquipmentTypeRef ref);

    NOptional<InvrEquipmentType> findEquipmentTypeByName(String name);

    List<InvrEquipmentTypeRef> findEquipmentTypeRefsByQuery(InvrEquipmentTypeQuery query);

    List<InvrEquipmentType> findEquipmentTypesByQuery(InvrEquipmentTypeQuery query);

    AppPaginated<InvrEquipmentType> findPaginatedEquipmentTypesByQuery(InvrEquipmentTypeQuery query);
    /**
     * As in the acquisition status block, exists comes before isEmpty. All three take
     * InvrEquipmentTypeQuery.
     */
    long countEquipmentTypesByQuery(InvrEquipmentTypeQuery query);
    boolean existsEquipmentTypesByQuery(InvrEquipmentTypeQuery query);
    boolean isEmptyEquipmentTypesByQuery(InvrEquipmentTypeQuery query);

    /**
     * The ref tree wraps InvrEquipmentTypeRef in each AppTreeNode. Models and types are the only
     * two kinds in this interface with tree methods.
     */
    List<AppTreeNode<InvrEquipmentTypeRef>> findEquipmentTypeRefsTreeByQuery(InvrEquipmentTypeQuery query);
    /**
     * Fetching a single node is keyed by name alone and returns NOptional around one AppTreeNode
     * of the full InvrEquipmentType.
     */
    NOptional<AppTreeNode<InvrEquipmentType>> findEquipmentTypeNode(String name);

    /**
     * This is the full-entity tree for types, driven by the same query type as the ref tree.
     */
    List<AppTreeNode<InvrEquipmentType>> findEquipmentTypesTreeByQuery(InvrEquipmentTypeQuery query);

    /**
     * Type find-or-create takes only a name and returns NCreated, in the same way as the
     * equipment, composition and model versions.
     */
    NCreated<InvrEquipmentType> findOrCreateEquipmentType(String equipmentName)
    ;
}
