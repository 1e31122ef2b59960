package net.obnevex.protos.stock.equipments.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.stock.equipments.service.api.InvrEquipmentsModule;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentAcquisitionService;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentAcquisitionStatusService;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentCompositionService;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentItemLogActionService;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentItemLogService;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentItemService;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentModelService;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentService;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentStatusService;
import net.obnevex.protos.stock.equipments.service.impl.entity.InvrEquipmentTypeService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "Equipments", dependencies = {
        "Institutions",
        "Suppliers"
}, prefix = "Stk", moduleType = AppModuleType.MAIN)
@PulledUp
public class InvrEquipmentsModuleImpl implements InvrEquipmentsModule {
    @Autowired
    private InvrEquipmentService equipmentService;
    @Autowired
    private InvrEquipmentItemService equipmentItemService;
    @Autowired
    private InvrEquipmentCompositionService equipmentCompositionService;
    @Autowired
    private InvrEquipmentAcquisitionService equipmentAcquisitionService;
    @Autowired
    private InvrEquipmentStatusService equipmentStatusService;
    @Autowired
    private InvrEquipmentItemLogService equipmentItemLogService;
    @Autowired
    private InvrEquipmentItemLogActionService equipmentItemLogActionService;
    @Autowired
    private InvrEquipmentModelService equipmentModelService;
    @Autowired
    private InvrEquipmentAcquisitionStatusService equipmentAcquisitionStatusService;
    @Autowired
    private InvrEquipmentTypeService equipmentTypeService;

    @Override
    @Generated
    public InvrEquipment addEquipment(InvrEquipment value) {
        return equipmentService.addEquipment(value);
    }

    @Generated
    public InvrEquipment updateEquipment(InvrEquipment value) {
        return equipmentService.updateEquipment(value);
    }

    @Generated
    public boolean removeEquipment(String id, RemoveStrategy removeStrategy) {
        return equipmentService.removeEquipment(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipments(String[] ids) {
        return equipmentService.removeEquipments(ids);
    }

    @Generated
    public NOptional<InvrEquipmentRef> findEquipmentRefByName(String name) {
        return equipmentService.findEquipmentRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentRef> findEquipmentRefById(String id) {
        return equipmentService.findEquipmentRefById(id);
    }

    @Override
    @Generated
    public NOptional<InvrEquipment> findEquipmentById(String id) {
        return equipmentService.findEquipmentById(id);
    }

    @Generated
    public NOptional<InvrEquipment> findEquipmentByRef(InvrEquipmentRef ref) {
        return equipmentService.findEquipmentByRef(ref);
    }

    @Generated
    public NOptional<InvrEquipment> findEquipmentByName(String name) {
        return equipmentService.findEquipmentByName(name);
    }

    @Generated
    public List<InvrEquipmentRef> findEquipmentRefsByQuery(InvrEquipmentQuery query) {
        return equipmentService.findEquipmentRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipment> findEquipmentsByQuery(InvrEquipmentQuery query) {
        return equipmentService.findEquipmentsByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipment> findPaginatedEquipmentsByQuery(InvrEquipmentQuery query) {
        return equipmentService.findPaginatedEquipmentsByQuery(query);
    }

    @Generated
    public NCreated<InvrEquipment> findOrCreateEquipment(String idOrName) {
        return equipmentService.findOrCreateEquipment(idOrName);
    }

    @Generated
    public InvrEquipmentItem addEquipmentItem(InvrEquipmentItem value) {
        return equipmentItemService.addEquipmentItem(value);
    }

    @Generated
    public InvrEquipmentItem updateEquipmentItem(InvrEquipmentItem value) {
        return equipmentItemService.updateEquipmentItem(value);
    }

    @Generated
    public boolean removeEquipmentItem(String id, RemoveStrategy removeStrategy) {
        return equipmentItemService.removeEquipmentItem(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipmentItems(String[] ids) {
        return equipmentItemService.removeEquipmentItems(ids);
    }

    @Generated
    public NOptional<InvrEquipmentItemRef> findEquipmentItemRefByName(String name) {
        return equipmentItemService.findEquipmentItemRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentItemRef> findEquipmentItemRefById(String id) {
        return equipmentItemService.findEquipmentItemRefById(id);
    }

    @Generated
    public NOptional<InvrEquipmentItem> findEquipmentItemById(String id) {
        return equipmentItemService.findEquipmentItemById(id);
    }

    @Generated
    public NOptional<InvrEquipmentItem> findEquipmentItemByRef(InvrEquipmentItemRef ref) {
        return equipmentItemService.findEquipmentItemByRef(ref);
    }

    @Generated
    public NOptional<InvrEquipmentItem> findEquipmentItemByName(String name) {
        return equipmentItemService.findEquipmentItemByName(name);
    }

    @Generated
    public List<InvrEquipmentItemRef> findEquipmentItemRefsByQuery(InvrEquipmentItemQuery query) {
        return equipmentItemService.findEquipmentItemRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipmentItem> findEquipmentItemsByQuery(InvrEquipmentItemQuery query) {
        return equipmentItemService.findEquipmentItemsByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipmentItem> findPaginatedEquipmentItemsByQuery(InvrEquipmentItemQuery query) {
        return equipmentItemService.findPaginatedEquipmentItemsByQuery(query);
    }

    @Generated
    public InvrEquipmentComposition addEquipmentComposition(InvrEquipmentComposition value) {
        return equipmentCompositionService.addEquipmentComposition(value);
    }

    @Generated
    public InvrEquipmentComposition updateEquipmentComposition(InvrEquipmentComposition value) {
        return equipmentCompositionService.updateEquipmentComposition(value);
    }

    @Generated
    public boolean removeEquipmentComposition(String id, RemoveStrategy removeStrategy) {
        return equipmentCompositionService.removeEquipmentComposition(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipmentCompositions(String[] ids) {
        return equipmentCompositionService.removeEquipmentCompositions(ids);
    }

    @Generated
    public NOptional<InvrEquipmentCompositionRef> findEquipmentCompositionRefByName(String name) {
        return equipmentCompositionService.findEquipmentCompositionRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentCompositionRef> findEquipmentCompositionRefById(String id) {
        return equipmentCompositionService.findEquipmentCompositionRefById(id);
    }

    @Generated
    public NOptional<InvrEquipmentComposition> findEquipmentCompositionById(String id) {
        return equipmentCompositionService.findEquipmentCompositionById(id);
    }

    @Generated
    public NOptional<InvrEquipmentComposition> findEquipmentCompositionByRef(InvrEquipmentCompositionRef ref) {
        return equipmentCompositionService.findEquipmentCompositionByRef(ref);
    }

    @Generated
    public NOptional<InvrEquipmentComposition> findEquipmentCompositionByName(String name) {
        return equipmentCompositionService.findEquipmentCompositionByName(name);
    }

    @Generated
    public List<InvrEquipmentCompositionRef> findEquipmentCompositionRefsByQuery(InvrEquipmentCompositionQuery query) {
        return equipmentCompositionService.findEquipmentCompositionRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipmentComposition> findEquipmentCompositionsByQuery(InvrEquipmentCompositionQuery query) {
        return equipmentCompositionService.findEquipmentCompositionsByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipmentComposition> findPaginatedEquipmentCompositionsByQuery(InvrEquipmentCompositionQuery query) {
        return equipmentCompositionService.findPaginatedEquipmentCompositionsByQuery(query);
    }

    @Generated
    public NCreated<InvrEquipmentComposition> findOrCreateEquipmentComposition(String idOrName) {
        return equipmentCompositionService.findOrCreateEquipmentComposition(idOrName);
    }

    @Generated
    public InvrEquipmentAcquisition addEquipmentAcquisition(InvrEquipmentAcquisition value) {
        return equipmentAcquisitionService.addEquipmentAcquisition(value);
    }

    @Generated
    public InvrEquipmentAcquisition updateEquipmentAcquisition(InvrEquipmentAcquisition value) {
        return equipmentAcquisitionService.updateEquipmentAcquisition(value);
    }

    @Generated
    public boolean removeEquipmentAcquisition(String id, RemoveStrategy removeStrategy) {
        return equipmentAcquisitionService.removeEquipmentAcquisition(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipmentAcquisitions(String[] ids) {
        return equipmentAcquisitionService.removeEquipmentAcquisitions(ids);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefByName(String name) {
        return equipmentAcquisitionService.findEquipmentAcquisitionRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefById(String id) {
        return equipmentAcquisitionService.findEquipmentAcquisitionRefById(id);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisition> findEquipmentAcquisitionById(String id) {
        return equipmentAcquisitionService.findEquipmentAcquisitionById(id);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisition> findEquipmentAcquisitionByRef(InvrEquipmentAcquisitionRef ref) {
        return equipmentAcquisitionService.findEquipmentAcquisitionByRef(ref);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisition> findEquipmentAcquisitionByName(String name) {
        return equipmentAcquisitionService.findEquipmentAcquisitionByName(name);
    }

    @Generated
    public List<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefsByQuery(InvrEquipmentAcquisitionQuery query) {
        return equipmentAcquisitionService.findEquipmentAcquisitionRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipmentAcquisition> findEquipmentAcquisitionsByQuery(InvrEquipmentAcquisitionQuery query) {
        return equipmentAcquisitionService.findEquipmentAcquisitionsByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipmentAcquisition> findPaginatedEquipmentAcquisitionsByQuery(InvrEquipmentAcquisitionQuery query) {
        return equipmentAcquisitionService.findPaginatedEquipmentAcquisitionsByQuery(query);
    }

    @Override
    @Generated
    public InvrEquipmentStatus addEquipmentStatus(InvrEquipmentStatus value) {
        return equipmentStatusService.addEquipmentStatus(value);
    }

    @Generated
    public InvrEquipmentStatus updateEquipmentStatus(InvrEquipmentStatus value) {
        return equipmentStatusService.updateEquipmentStatus(value);
    }

    @Generated
    public boolean removeEquipmentStatus(String id, RemoveStrategy removeStrategy) {
        return equipmentStatusService.removeEquipmentStatus(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipmentStatuses(String[] ids) {
        return equipmentStatusService.removeEquipmentStatuses(ids);
    }

    @Generated
    public NOptional<InvrEquipmentStatusRef> findEquipmentStatusRefByName(String name) {
        return equipmentStatusService.findEquipmentStatusRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentStatusRef> findEquipmentStatusRefById(String id) {
        return equipmentStatusService.findEquipmentStatusRefById(id);
    }

    @Generated
    public NOptional<InvrEquipmentStatus> findEquipmentStatusById(String id) {
        return equipmentStatusService.findEquipmentStatusById(id);
    }

    @Generated
    public NOptional<InvrEquipmentStatus> findEquipmentStatusByRef(InvrEquipmentStatusRef ref) {
        return equipmentStatusService.findEquipmentStatusByRef(ref);
    }

    @Generated
    public NOptional<InvrEquipmentStatus> findEquipmentStatusByName(String name) {
        return equipmentStatusService.findEquipmentStatusByName(name);
    }

    @Generated
    public List<InvrEquipmentStatusRef> findEquipmentStatusRefsByQuery(InvrEquipmentStatusQuery query) {
        return equipmentStatusService.findEquipmentStatusRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipmentStatus> findEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return equipmentStatusService.findEquipmentStatusesByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipmentStatus> findPaginatedEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return equipmentStatusService.findPaginatedEquipmentStatusesByQuery(query);
    }

    @Generated
    public long countEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return equipmentStatusService.countEquipmentStatusesByQuery(query);
    }

    @Generated
    public boolean existsEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return equipmentStatusService.existsEquipmentStatusesByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyEquipmentStatusesByQuery(InvrEquipmentStatusQuery query) {
        return equipmentStatusService.isEmptyEquipmentStatusesByQuery(query);
    }

    @Generated
    public NCreated<InvrEquipmentStatus> findOrCreateEquipmentStatus(String idOrName, InvrEquipmentStatusType type) {
        return equipmentStatusService.findOrCreateEquipmentStatus(idOrName, type);
    }

    @Generated
    public InvrEquipmentItemLog addEquipmentItemLog(InvrEquipmentItemLog value) {
        return equipmentItemLogService.addEquipmentItemLog(value);
    }

    @Generated
    public InvrEquipmentItemLog updateEquipmentItemLog(InvrEquipmentItemLog value) {
        return equipmentItemLogService.updateEquipmentItemLog(value);
    }

    @Generated
    public boolean removeEquipmentItemLog(String id, RemoveStrategy removeStrategy) {
        return equipmentItemLogService.removeEquipmentItemLog(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipmentItemLogs(String[] ids) {
        return equipmentItemLogService.removeEquipmentItemLogs(ids);
    }

    @Generated
    public NOptional<InvrEquipmentItemLogRef> findEquipmentItemLogRefByName(String name) {
        return equipmentItemLogService.findEquipmentItemLogRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentItemLogRef> findEquipmentItemLogRefById(String id) {
        return equipmentItemLogService.findEquipmentItemLogRefById(id);
    }

    @Generated
    public NOptional<InvrEquipmentItemLog> findEquipmentItemLogById(String id) {
        return equipmentItemLogService.findEquipmentItemLogById(id);
    }

    @Generated
    public NOptional<InvrEquipmentItemLog> findEquipmentItemLogByRef(InvrEquipmentItemLogRef ref) {
        return equipmentItemLogService.findEquipmentItemLogByRef(ref);
    }

    @Generated
    public NOptional<InvrEquipmentItemLog> findEquipmentItemLogByName(String name) {
        return equipmentItemLogService.findEquipmentItemLogByName(name);
    }

    @Generated
    public List<InvrEquipmentItemLogRef> findEquipmentItemLogRefsByQuery(InvrEquipmentItemLogQuery query) {
        return equipmentItemLogService.findEquipmentItemLogRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipmentItemLog> findEquipmentItemLogsByQuery(InvrEquipmentItemLogQuery query) {
        return equipmentItemLogService.findEquipmentItemLogsByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipmentItemLog> findPaginatedEquipmentItemLogsByQuery(InvrEquipmentItemLogQuery query) {
        return equipmentItemLogService.findPaginatedEquipmentItemLogsByQuery(query);
    }

    @Override
    @Generated
    public InvrEquipmentItemLogAction addEquipmentItemLogAction(InvrEquipmentItemLogAction value) {
        return equipmentItemLogActionService.addEquipmentItemLogAction(value);
    }

    @Generated
    public InvrEquipmentItemLogAction updateEquipmentItemLogAction(InvrEquipmentItemLogAction value) {
        return equipmentItemLogActionService.updateEquipmentItemLogAction(value);
    }

    @Generated
    public boolean removeEquipmentItemLogAction(String id, RemoveStrategy removeStrategy) {
        return equipmentItemLogActionService.removeEquipmentItemLogAction(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipmentItemLogActions(String[] ids) {
        return equipmentItemLogActionService.removeEquipmentItemLogActions(ids);
    }

    @Generated
    public NOptional<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefByName(String name) {
        return equipmentItemLogActionService.findEquipmentItemLogActionRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefById(String id) {
        return equipmentItemLogActionService.findEquipmentItemLogActionRefById(id);
    }

    @Generated
    public NOptional<InvrEquipmentItemLogAction> findEquipmentItemLogActionById(String id) {
        return equipmentItemLogActionService.findEquipmentItemLogActionById(id);
    }

    @Generated
    public NOptional<InvrEquipmentItemLogAction> findEquipmentItemLogActionByRef(InvrEquipmentItemLogActionRef ref) {
        return equipmentItemLogActionService.findEquipmentItemLogActionByRef(ref);
    }

    @Generated
    public NOptional<InvrEquipmentItemLogAction> findEquipmentItemLogActionByName(String name) {
        return equipmentItemLogActionService.findEquipmentItemLogActionByName(name);
    }

    @Generated
    public List<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefsByQuery(InvrEquipmentItemLogActionQuery query) {
        return equipmentItemLogActionService.findEquipmentItemLogActionRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipmentItemLogAction> findEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return equipmentItemLogActionService.findEquipmentItemLogActionsByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipmentItemLogAction> findPaginatedEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return equipmentItemLogActionService.findPaginatedEquipmentItemLogActionsByQuery(query);
    }

    @Generated
    public long countEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return equipmentItemLogActionService.countEquipmentItemLogActionsByQuery(query);
    }

    @Generated
    public boolean existsEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return equipmentItemLogActionService.existsEquipmentItemLogActionsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyEquipmentItemLogActionsByQuery(InvrEquipmentItemLogActionQuery query) {
        return equipmentItemLogActionService.isEmptyEquipmentItemLogActionsByQuery(query);
    }

    @Generated
    public NCreated<InvrEquipmentItemLogAction> findOrCreateEquipmentItemLogAction(String idOrName, InvrEquipmentItemLogActionType type) {
        return equipmentItemLogActionService.findOrCreateEquipmentItemLogAction(idOrName, type);
    }

    @Override
    @Generated
    public InvrEquipmentModel addEquipmentModel(InvrEquipmentModel value) {
        return equipmentModelService.addEquipmentModel(value);
    }

    @Generated
    public InvrEquipmentModel updateEquipmentModel(InvrEquipmentModel value) {
        return equipmentModelService.updateEquipmentModel(value);
    }

    @Generated
    public boolean removeEquipmentModel(String id, RemoveStrategy removeStrategy) {
        return equipmentModelService.removeEquipmentModel(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipmentModels(String[] ids) {
        return equipmentModelService.removeEquipmentModels(ids);
    }

    @Generated
    public NOptional<InvrEquipmentModelRef> findEquipmentModelRefByName(String name) {
        return equipmentModelService.findEquipmentModelRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentModelRef> findEquipmentModelRefById(String id) {
        return equipmentModelService.findEquipmentModelRefById(id);
    }

    @Generated
    public NOptional<InvrEquipmentModel> findEquipmentModelById(String id) {
        return equipmentModelService.findEquipmentModelById(id);
    }

    @Generated
    public NOptional<InvrEquipmentModel> findEquipmentModelByRef(InvrEquipmentModelRef ref) {
        return equipmentModelService.findEquipmentModelByRef(ref);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentModel> findEquipmentModelByName(String name) {
        return equipmentModelService.findEquipmentModelByName(name);
    }

    @Generated
    public List<InvrEquipmentModelRef> findEquipmentModelRefsByQuery(InvrEquipmentModelQuery query) {
        return equipmentModelService.findEquipmentModelRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipmentModel> findEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return equipmentModelService.findEquipmentModelsByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipmentModel> findPaginatedEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return equipmentModelService.findPaginatedEquipmentModelsByQuery(query);
    }

    @Generated
    public long countEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return equipmentModelService.countEquipmentModelsByQuery(query);
    }

    @Generated
    public boolean existsEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return equipmentModelService.existsEquipmentModelsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return equipmentModelService.isEmptyEquipmentModelsByQuery(query);
    }

    @Generated
    public List<AppTreeNode<InvrEquipmentModelRef>> findEquipmentModelRefsTreeByQuery(InvrEquipmentModelQuery query) {
        return equipmentModelService.findEquipmentModelRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<InvrEquipmentModel>> findEquipmentModelNode(String id) {
        return equipmentModelService.findEquipmentModelNode(id);
    }

    @Generated
    public List<AppTreeNode<InvrEquipmentModel>> findEquipmentModelsTreeByQuery(InvrEquipmentModelQuery query) {
        return equipmentModelService.findEquipmentModelsTreeByQuery(query);
    }

    @Generated
    public NCreated<InvrEquipmentModel> findOrCreateEquipmentModel(String path) {
        return equipmentModelService.findOrCreateEquipmentModel(path);
    }

    @Override
    @Generated
    public InvrEquipmentAcquisitionStatus addEquipmentAcquisitionStatus(InvrEquipmentAcquisitionStatus value) {
        return equipmentAcquisitionStatusService.addEquipmentAcquisitionStatus(value);
    }

    @Generated
    public InvrEquipmentAcquisitionStatus updateEquipmentAcquisitionStatus(InvrEquipmentAcquisitionStatus value) {
        return equipmentAcquisitionStatusService.updateEquipmentAcquisitionStatus(value);
    }

    @Generated
    public boolean removeEquipmentAcquisitionStatus(String id, RemoveStrategy removeStrategy) {
        return equipmentAcquisitionStatusService.removeEquipmentAcquisitionStatus(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipmentAcquisitionStatuses(String[] ids) {
        return equipmentAcquisitionStatusService.removeEquipmentAcquisitionStatuses(ids);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefByName(String name) {
        return equipmentAcquisitionStatusService.findEquipmentAcquisitionStatusRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefById(String id) {
        return equipmentAcquisitionStatusService.findEquipmentAcquisitionStatusRefById(id);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusById(String id) {
        return equipmentAcquisitionStatusService.findEquipmentAcquisitionStatusById(id);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusByRef(InvrEquipmentAcquisitionStatusRef ref) {
        return equipmentAcquisitionStatusService.findEquipmentAcquisitionStatusByRef(ref);
    }

    @Generated
    public NOptional<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusByName(String name) {
        return equipmentAcquisitionStatusService.findEquipmentAcquisitionStatusByName(name);
    }

    @Generated
    public List<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefsByQuery(InvrEquipmentAcquisitionStatusQuery query) {
        return equipmentAcquisitionStatusService.findEquipmentAcquisitionStatusRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query) {
        return equipmentAcquisitionStatusService.findEquipmentAcquisitionStatusesByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipmentAcquisitionStatus> findPaginatedEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query) {
        return equipmentAcquisitionStatusService.findPaginatedEquipmentAcquisitionStatusesByQuery(query);
    }

    @Generated
    public long countEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query) {
        return equipmentAcquisitionStatusService.countEquipmentAcquisitionStatusesByQuery(query);
    }

    @Generated
    public boolean existsEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query) {
        return equipmentAcquisitionStatusService.existsEquipmentAcquisitionStatusesByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyEquipmentAcquisitionStatusesByQuery(InvrEquipmentAcquisitionStatusQuery query) {
        return equipmentAcquisitionStatusService.isEmptyEquipmentAcquisitionStatusesByQuery(query);
    }

    @Generated
    public NCreated<InvrEquipmentAcquisitionStatus> findOrCreateEquipmentAcquisitionStatus(String idOrName, InvrEquipmentAcquisitionStatusType type) {
        return equipmentAcquisitionStatusService.findOrCreateEquipmentAcquisitionStatus(idOrName, type);
    }

    @Override
    @Generated
    public InvrEquipmentType addEquipmentType(InvrEquipmentType value) {
        return equipmentTypeService.addEquipmentType(value);
    }

    @Generated
    public InvrEquipmentType updateEquipmentType(InvrEquipmentType value) {
        return equipmentTypeService.updateEquipmentType(value);
    }

    @Generated
    public boolean removeEquipmentType(String id, RemoveStrategy removeStrategy) {
        return equipmentTypeService.removeEquipmentType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeEquipmentTypes(String[] ids) {
        return equipmentTypeService.removeEquipmentTypes(ids);
    }

    @Generated
    public NOptional<InvrEquipmentTypeRef> findEquipmentTypeRefByName(String name) {
        return equipmentTypeService.findEquipmentTypeRefByName(name);
    }

    @Generated
    public NOptional<InvrEquipmentTypeRef> findEquipmentTypeRefById(String id) {
        return equipmentTypeService.findEquipmentTypeRefById(id);
    }

    @Generated
    public NOptional<InvrEquipmentType> findEquipmentTypeById(String id) {
        return equipmentTypeService.findEquipmentTypeById(id);
    }

    @Generated
    public NOptional<InvrEquipmentType> findEquipmentTypeByRef(InvrEquipmentTypeRef ref) {
        return equipmentTypeService.findEquipmentTypeByRef(ref);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentType> findEquipmentTypeByName(String name) {
        return equipmentTypeService.findEquipmentTypeByName(name);
    }

    @Generated
    public List<InvrEquipmentTypeRef> findEquipmentTypeRefsByQuery(InvrEquipmentTypeQuery query) {
        return equipmentTypeService.findEquipmentTypeRefsByQuery(query);
    }

    @Generated
    public List<InvrEquipmentType> findEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return equipmentTypeService.findEquipmentTypesByQuery(query);
    }

    @Generated
    public AppPaginated<InvrEquipmentType> findPaginatedEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return equipmentTypeService.findPaginatedEquipmentTypesByQuery(query);
    }

    @Generated
    public long countEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return equipmentTypeService.countEquipmentTypesByQuery(query);
    }

    @Generated
    public boolean existsEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return equipmentTypeService.existsEquipmentTypesByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return equipmentTypeService.isEmptyEquipmentTypesByQuery(query);
    }

    @Generated
    public List<AppTreeNode<InvrEquipmentTypeRef>> findEquipmentTypeRefsTreeByQuery(InvrEquipmentTypeQuery query) {
        return equipmentTypeService.findEquipmentTypeRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<InvrEquipmentType>> findEquipmentTypeNode(String id) {
        return equipmentTypeService.findEquipmentTypeNode(id);
    }

    @Generated
    public List<AppTreeNode<InvrEquipmentType>> findEquipmentTypesTreeByQuery(InvrEquipmentTypeQuery query) {
        return equipmentTypeService.findEquipmentTypesTreeByQuery(query);
    }

    @Generated
    public NCreated<InvrEquipmentType> findOrCreateEquipmentType(String path) {
        return equipmentTypeService.findOrCreateEquipmentType(path);
    }


}
