package net.obnevex.protos.stock.equipments.ws.rest;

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
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionQueryData;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionStatusQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentAcquisitionStatusQueryData;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentCompositionQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentCompositionQueryData;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogActionQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogActionQueryData;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemLogQueryData;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemQueryData;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentModelQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentModelQueryData;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentQueryData;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentStatusQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentStatusQueryData;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentTypeQuery;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentTypeQueryData;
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
@TypeScriptService("Equipments")
@TypeScriptAuthorized
@RequestMapping(value = "/equipments")
@AppModuleWS(InvrEquipmentsModule.class)
@Generated
public class InvrEquipmentsWS extends AppModuleWSBase {
    @Autowired
    private InvrEquipmentsModule equipments;
public InvrEquipmentsWS(){super("Equipments");}
    @PostMapping(value = "equipment")
    public ResponseEntity<InvrEquipment> addEquipment(@RequestBody  InvrEquipment value){
    return created(() -> equipments.addEquipment(value));
    }
    @PutMapping(value = "equipment")
    public ResponseEntity<InvrEquipment> updateEquipment(@RequestBody  InvrEquipment value){
    return updated(() -> equipments.updateEquipment(value));
    }
    @DeleteMapping(value = "equipment/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipment(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipment(id,removeStrategy));
    }
    @DeleteMapping(value = "equipments")
    public ResponseEntity<Map<String,Boolean>> removeEquipments(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipments(ids));
    }
    @GetMapping(value = "equipment-ref/name/{name}")
    public ResponseEntity<InvrEquipmentRef> findEquipmentRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentRefByName(name));
    }
    @GetMapping(value = "equipment/id-ref/{id}")
    public ResponseEntity<InvrEquipmentRef> findEquipmentRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentRefById(id));
    }
    @GetMapping(value = "equipment/id/{id}")
    public ResponseEntity<InvrEquipment> findEquipmentById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentById(id));
    }
    @GetMapping(value = "equipment/name/{name}")
    public ResponseEntity<InvrEquipment> findEquipmentByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentByName(name));
    }
    @PostMapping(value = "equipment/find-refs")
    public ResponseEntity<List<InvrEquipmentRef>> findEquipmentRefsByQuery(@RequestBody  InvrEquipmentQueryData  query){
    return foundList(() -> equipments.findEquipmentRefsByQuery(validateQuery(query, InvrEquipmentQueryData::new, InvrEquipmentQuery::new)));
    }
    @PostMapping(value = "equipment/find")
    public ResponseEntity<List<InvrEquipment>> findEquipmentsByQuery(@RequestBody  InvrEquipmentQueryData  query){
    return foundList(() -> equipments.findEquipmentsByQuery(validateQuery(query, InvrEquipmentQueryData::new, InvrEquipmentQuery::new)));
    }
    @PostMapping(value = "equipment/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipment>> findPaginatedEquipmentsByQuery(@RequestBody  InvrEquipmentQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentsByQuery(validateQuery(query, InvrEquipmentQueryData::new, InvrEquipmentQuery::new)));
    }
    @PostMapping(value = "equipment-item")
    public ResponseEntity<InvrEquipmentItem> addEquipmentItem(@RequestBody  InvrEquipmentItem value){
    return created(() -> equipments.addEquipmentItem(value));
    }
    @PutMapping(value = "equipment-item")
    public ResponseEntity<InvrEquipmentItem> updateEquipmentItem(@RequestBody  InvrEquipmentItem value){
    return updated(() -> equipments.updateEquipmentItem(value));
    }
    @DeleteMapping(value = "equipment-item/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentItem(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipmentItem(id,removeStrategy));
    }
    @DeleteMapping(value = "equipment-items")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentItems(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipmentItems(ids));
    }
    @GetMapping(value = "equipment-item-ref/name/{name}")
    public ResponseEntity<InvrEquipmentItemRef> findEquipmentItemRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentItemRefByName(name));
    }
    @GetMapping(value = "equipment-item/id-ref/{id}")
    public ResponseEntity<InvrEquipmentItemRef> findEquipmentItemRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentItemRefById(id));
    }
    @GetMapping(value = "equipment-item/id/{id}")
    public ResponseEntity<InvrEquipmentItem> findEquipmentItemById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentItemById(id));
    }
    @GetMapping(value = "equipment-item/name/{name}")
    public ResponseEntity<InvrEquipmentItem> findEquipmentItemByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentItemByName(name));
    }
    @PostMapping(value = "equipment-item/find-refs")
    public ResponseEntity<List<InvrEquipmentItemRef>> findEquipmentItemRefsByQuery(@RequestBody  InvrEquipmentItemQueryData  query){
    return foundList(() -> equipments.findEquipmentItemRefsByQuery(validateQuery(query, InvrEquipmentItemQueryData::new, InvrEquipmentItemQuery::new)));
    }
    @PostMapping(value = "equipment-item/find")
    public ResponseEntity<List<InvrEquipmentItem>> findEquipmentItemsByQuery(@RequestBody  InvrEquipmentItemQueryData  query){
    return foundList(() -> equipments.findEquipmentItemsByQuery(validateQuery(query, InvrEquipmentItemQueryData::new, InvrEquipmentItemQuery::new)));
    }
    @PostMapping(value = "equipment-item/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentItem>> findPaginatedEquipmentItemsByQuery(@RequestBody  InvrEquipmentItemQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentItemsByQuery(validateQuery(query, InvrEquipmentItemQueryData::new, InvrEquipmentItemQuery::new)));
    }
    @PostMapping(value = "equipment-composition")
    public ResponseEntity<InvrEquipmentComposition> addEquipmentComposition(@RequestBody  InvrEquipmentComposition value){
    return created(() -> equipments.addEquipmentComposition(value));
    }
    @PutMapping(value = "equipment-composition")
    public ResponseEntity<InvrEquipmentComposition> updateEquipmentComposition(@RequestBody  InvrEquipmentComposition value){
    return updated(() -> equipments.updateEquipmentComposition(value));
    }
    @DeleteMapping(value = "equipment-composition/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentComposition(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipmentComposition(id,removeStrategy));
    }
    @DeleteMapping(value = "equipment-compositions")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentCompositions(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipmentCompositions(ids));
    }
    @GetMapping(value = "equipment-composition-ref/name/{name}")
    public ResponseEntity<InvrEquipmentCompositionRef> findEquipmentCompositionRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentCompositionRefByName(name));
    }
    @GetMapping(value = "equipment-composition/id-ref/{id}")
    public ResponseEntity<InvrEquipmentCompositionRef> findEquipmentCompositionRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentCompositionRefById(id));
    }
    @GetMapping(value = "equipment-composition/id/{id}")
    public ResponseEntity<InvrEquipmentComposition> findEquipmentCompositionById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentCompositionById(id));
    }
    @GetMapping(value = "equipment-composition/name/{name}")
    public ResponseEntity<InvrEquipmentComposition> findEquipmentCompositionByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentCompositionByName(name));
    }
    @PostMapping(value = "equipment-composition/find-refs")
    public ResponseEntity<List<InvrEquipmentCompositionRef>> findEquipmentCompositionRefsByQuery(@RequestBody  InvrEquipmentCompositionQueryData  query){
    return foundList(() -> equipments.findEquipmentCompositionRefsByQuery(validateQuery(query, InvrEquipmentCompositionQueryData::new, InvrEquipmentCompositionQuery::new)));
    }
    @PostMapping(value = "equipment-composition/find")
    public ResponseEntity<List<InvrEquipmentComposition>> findEquipmentCompositionsByQuery(@RequestBody  InvrEquipmentCompositionQueryData  query){
    return foundList(() -> equipments.findEquipmentCompositionsByQuery(validateQuery(query, InvrEquipmentCompositionQueryData::new, InvrEquipmentCompositionQuery::new)));
    }
    @PostMapping(value = "equipment-composition/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentComposition>> findPaginatedEquipmentCompositionsByQuery(@RequestBody  InvrEquipmentCompositionQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentCompositionsByQuery(validateQuery(query, InvrEquipmentCompositionQueryData::new, InvrEquipmentCompositionQuery::new)));
    }
    @PostMapping(value = "equipment-composition/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<InvrEquipmentComposition>> findOrCreateEquipmentComposition(@PathVariable("id") String id){
    return createdDto(() -> equipments.findOrCreateEquipmentComposition(id));
    }
    @PostMapping(value = "equipment-acquisition")
    public ResponseEntity<InvrEquipmentAcquisition> addEquipmentAcquisition(@RequestBody  InvrEquipmentAcquisition value){
    return created(() -> equipments.addEquipmentAcquisition(value));
    }
    @PutMapping(value = "equipment-acquisition")
    public ResponseEntity<InvrEquipmentAcquisition> updateEquipmentAcquisition(@RequestBody  InvrEquipmentAcquisition value){
    return updated(() -> equipments.updateEquipmentAcquisition(value));
    }
    @DeleteMapping(value = "equipment-acquisition/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentAcquisition(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipmentAcquisition(id,removeStrategy));
    }
    @DeleteMapping(value = "equipment-acquisitions")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentAcquisitions(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipmentAcquisitions(ids));
    }
    @GetMapping(value = "equipment-acquisition-ref/name/{name}")
    public ResponseEntity<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentAcquisitionRefByName(name));
    }
    @GetMapping(value = "equipment-acquisition/id-ref/{id}")
    public ResponseEntity<InvrEquipmentAcquisitionRef> findEquipmentAcquisitionRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentAcquisitionRefById(id));
    }
    @GetMapping(value = "equipment-acquisition/id/{id}")
    public ResponseEntity<InvrEquipmentAcquisition> findEquipmentAcquisitionById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentAcquisitionById(id));
    }
    @GetMapping(value = "equipment-acquisition/name/{name}")
    public ResponseEntity<InvrEquipmentAcquisition> findEquipmentAcquisitionByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentAcquisitionByName(name));
    }
    @PostMapping(value = "equipment-acquisition/find-refs")
    public ResponseEntity<List<InvrEquipmentAcquisitionRef>> findEquipmentAcquisitionRefsByQuery(@RequestBody  InvrEquipmentAcquisitionQueryData  query){
    return foundList(() -> equipments.findEquipmentAcquisitionRefsByQuery(validateQuery(query, InvrEquipmentAcquisitionQueryData::new, InvrEquipmentAcquisitionQuery::new)));
    }
    @PostMapping(value = "equipment-acquisition/find")
    public ResponseEntity<List<InvrEquipmentAcquisition>> findEquipmentAcquisitionsByQuery(@RequestBody  InvrEquipmentAcquisitionQueryData  query){
    return foundList(() -> equipments.findEquipmentAcquisitionsByQuery(validateQuery(query, InvrEquipmentAcquisitionQueryData::new, InvrEquipmentAcquisitionQuery::new)));
    }
    @PostMapping(value = "equipment-acquisition/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentAcquisition>> findPaginatedEquipmentAcquisitionsByQuery(@RequestBody  InvrEquipmentAcquisitionQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentAcquisitionsByQuery(validateQuery(query, InvrEquipmentAcquisitionQueryData::new, InvrEquipmentAcquisitionQuery::new)));
    }
    @PostMapping(value = "equipment-status")
    public ResponseEntity<InvrEquipmentStatus> addEquipmentStatus(@RequestBody  InvrEquipmentStatus value){
    return created(() -> equipments.addEquipmentStatus(value));
    }
    @PutMapping(value = "equipment-status")
    public ResponseEntity<InvrEquipmentStatus> updateEquipmentStatus(@RequestBody  InvrEquipmentStatus value){
    return updated(() -> equipments.updateEquipmentStatus(value));
    }
    @DeleteMapping(value = "equipment-status/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentStatus(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipmentStatus(id,removeStrategy));
    }
    @DeleteMapping(value = "equipment-statuses")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentStatuses(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipmentStatuses(ids));
    }
    @GetMapping(value = "equipment-status-ref/name/{name}")
    public ResponseEntity<InvrEquipmentStatusRef> findEquipmentStatusRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentStatusRefByName(name));
    }
    @GetMapping(value = "equipment-status/id-ref/{id}")
    public ResponseEntity<InvrEquipmentStatusRef> findEquipmentStatusRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentStatusRefById(id));
    }
    @GetMapping(value = "equipment-status/id/{id}")
    public ResponseEntity<InvrEquipmentStatus> findEquipmentStatusById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentStatusById(id));
    }
    @GetMapping(value = "equipment-status/name/{name}")
    public ResponseEntity<InvrEquipmentStatus> findEquipmentStatusByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentStatusByName(name));
    }
    @PostMapping(value = "equipment-status/find-refs")
    public ResponseEntity<List<InvrEquipmentStatusRef>> findEquipmentStatusRefsByQuery(@RequestBody  InvrEquipmentStatusQueryData  query){
    return foundList(() -> equipments.findEquipmentStatusRefsByQuery(validateQuery(query, InvrEquipmentStatusQueryData::new, InvrEquipmentStatusQuery::new)));
    }
    @PostMapping(value = "equipment-statuse/find")
    public ResponseEntity<List<InvrEquipmentStatus>> findEquipmentStatusesByQuery(@RequestBody  InvrEquipmentStatusQueryData  query){
    return foundList(() -> equipments.findEquipmentStatusesByQuery(validateQuery(query, InvrEquipmentStatusQueryData::new, InvrEquipmentStatusQuery::new)));
    }
    @PostMapping(value = "equipment-statuse/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentStatus>> findPaginatedEquipmentStatusesByQuery(@RequestBody  InvrEquipmentStatusQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentStatusesByQuery(validateQuery(query, InvrEquipmentStatusQueryData::new, InvrEquipmentStatusQuery::new)));
    }
    @PostMapping(value = "equipment-status/find-or-create/{id}/{type}")
    public ResponseEntity<NCreatedDto<InvrEquipmentStatus>> findOrCreateEquipmentStatus(@PathVariable("id") String id,@PathVariable("type") InvrEquipmentStatusType type){
    return createdDto(() -> equipments.findOrCreateEquipmentStatus(id,type));
    }
    @PostMapping(value = "equipment-item-log")
    public ResponseEntity<InvrEquipmentItemLog> addEquipmentItemLog(@RequestBody  InvrEquipmentItemLog value){
    return created(() -> equipments.addEquipmentItemLog(value));
    }
    @PutMapping(value = "equipment-item-log")
    public ResponseEntity<InvrEquipmentItemLog> updateEquipmentItemLog(@RequestBody  InvrEquipmentItemLog value){
    return updated(() -> equipments.updateEquipmentItemLog(value));
    }
    @DeleteMapping(value = "equipment-item-log/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentItemLog(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipmentItemLog(id,removeStrategy));
    }
    @DeleteMapping(value = "equipment-item-logs")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentItemLogs(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipmentItemLogs(ids));
    }
    @GetMapping(value = "equipment-item-log-ref/name/{name}")
    public ResponseEntity<InvrEquipmentItemLogRef> findEquipmentItemLogRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentItemLogRefByName(name));
    }
    @GetMapping(value = "equipment-item-log/id-ref/{id}")
    public ResponseEntity<InvrEquipmentItemLogRef> findEquipmentItemLogRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentItemLogRefById(id));
    }
    @GetMapping(value = "equipment-item-log/id/{id}")
    public ResponseEntity<InvrEquipmentItemLog> findEquipmentItemLogById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentItemLogById(id));
    }
    @GetMapping(value = "equipment-item-log/name/{name}")
    public ResponseEntity<InvrEquipmentItemLog> findEquipmentItemLogByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentItemLogByName(name));
    }
    @PostMapping(value = "equipment-item-log/find-refs")
    public ResponseEntity<List<InvrEquipmentItemLogRef>> findEquipmentItemLogRefsByQuery(@RequestBody  InvrEquipmentItemLogQueryData  query){
    return foundList(() -> equipments.findEquipmentItemLogRefsByQuery(validateQuery(query, InvrEquipmentItemLogQueryData::new, InvrEquipmentItemLogQuery::new)));
    }
    @PostMapping(value = "equipment-item-log/find")
    public ResponseEntity<List<InvrEquipmentItemLog>> findEquipmentItemLogsByQuery(@RequestBody  InvrEquipmentItemLogQueryData  query){
    return foundList(() -> equipments.findEquipmentItemLogsByQuery(validateQuery(query, InvrEquipmentItemLogQueryData::new, InvrEquipmentItemLogQuery::new)));
    }
    @PostMapping(value = "equipment-item-log/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentItemLog>> findPaginatedEquipmentItemLogsByQuery(@RequestBody  InvrEquipmentItemLogQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentItemLogsByQuery(validateQuery(query, InvrEquipmentItemLogQueryData::new, InvrEquipmentItemLogQuery::new)));
    }
    @PostMapping(value = "equipment-item-log-action")
    public ResponseEntity<InvrEquipmentItemLogAction> addEquipmentItemLogAction(@RequestBody  InvrEquipmentItemLogAction value){
    return created(() -> equipments.addEquipmentItemLogAction(value));
    }
    @PutMapping(value = "equipment-item-log-action")
    public ResponseEntity<InvrEquipmentItemLogAction> updateEquipmentItemLogAction(@RequestBody  InvrEquipmentItemLogAction value){
    return updated(() -> equipments.updateEquipmentItemLogAction(value));
    }
    @DeleteMapping(value = "equipment-item-log-action/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentItemLogAction(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipmentItemLogAction(id,removeStrategy));
    }
    @DeleteMapping(value = "equipment-item-log-actions")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentItemLogActions(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipmentItemLogActions(ids));
    }
    @GetMapping(value = "equipment-item-log-action-ref/name/{name}")
    public ResponseEntity<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentItemLogActionRefByName(name));
    }
    @GetMapping(value = "equipment-item-log-action/id-ref/{id}")
    public ResponseEntity<InvrEquipmentItemLogActionRef> findEquipmentItemLogActionRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentItemLogActionRefById(id));
    }
    @GetMapping(value = "equipment-item-log-action/id/{id}")
    public ResponseEntity<InvrEquipmentItemLogAction> findEquipmentItemLogActionById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentItemLogActionById(id));
    }
    @GetMapping(value = "equipment-item-log-action/name/{name}")
    public ResponseEntity<InvrEquipmentItemLogAction> findEquipmentItemLogActionByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentItemLogActionByName(name));
    }
    @PostMapping(value = "equipment-item-log-action/find-refs")
    public ResponseEntity<List<InvrEquipmentItemLogActionRef>> findEquipmentItemLogActionRefsByQuery(@RequestBody  InvrEquipmentItemLogActionQueryData  query){
    return foundList(() -> equipments.findEquipmentItemLogActionRefsByQuery(validateQuery(query, InvrEquipmentItemLogActionQueryData::new, InvrEquipmentItemLogActionQuery::new)));
    }
    @PostMapping(value = "equipment-item-log-action/find")
    public ResponseEntity<List<InvrEquipmentItemLogAction>> findEquipmentItemLogActionsByQuery(@RequestBody  InvrEquipmentItemLogActionQueryData  query){
    return foundList(() -> equipments.findEquipmentItemLogActionsByQuery(validateQuery(query, InvrEquipmentItemLogActionQueryData::new, InvrEquipmentItemLogActionQuery::new)));
    }
    @PostMapping(value = "equipment-item-log-action/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentItemLogAction>> findPaginatedEquipmentItemLogActionsByQuery(@RequestBody  InvrEquipmentItemLogActionQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentItemLogActionsByQuery(validateQuery(query, InvrEquipmentItemLogActionQueryData::new, InvrEquipmentItemLogActionQuery::new)));
    }
    @PostMapping(value = "equipment-item-log-action/find-or-create/{id}/{type}")
    public ResponseEntity<NCreatedDto<InvrEquipmentItemLogAction>> findOrCreateEquipmentItemLogAction(@PathVariable("id") String id,@PathVariable("type") InvrEquipmentItemLogActionType type){
    return createdDto(() -> equipments.findOrCreateEquipmentItemLogAction(id,type));
    }
    @PostMapping(value = "equipment-model")
    public ResponseEntity<InvrEquipmentModel> addEquipmentModel(@RequestBody  InvrEquipmentModel value){
    return created(() -> equipments.addEquipmentModel(value));
    }
    @PutMapping(value = "equipment-model")
    public ResponseEntity<InvrEquipmentModel> updateEquipmentModel(@RequestBody  InvrEquipmentModel value){
    return updated(() -> equipments.updateEquipmentModel(value));
    }
    @DeleteMapping(value = "equipment-model/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentModel(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipmentModel(id,removeStrategy));
    }
    @DeleteMapping(value = "equipment-models")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentModels(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipmentModels(ids));
    }
    @GetMapping(value = "equipment-model-ref/name/{name}")
    public ResponseEntity<InvrEquipmentModelRef> findEquipmentModelRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentModelRefByName(name));
    }
    @GetMapping(value = "equipment-model/id-ref/{id}")
    public ResponseEntity<InvrEquipmentModelRef> findEquipmentModelRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentModelRefById(id));
    }
    @GetMapping(value = "equipment-model/id/{id}")
    public ResponseEntity<InvrEquipmentModel> findEquipmentModelById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentModelById(id));
    }
    @GetMapping(value = "equipment-model/name/{name}")
    public ResponseEntity<InvrEquipmentModel> findEquipmentModelByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentModelByName(name));
    }
    @PostMapping(value = "equipment-model/find-refs")
    public ResponseEntity<List<InvrEquipmentModelRef>> findEquipmentModelRefsByQuery(@RequestBody  InvrEquipmentModelQueryData  query){
    return foundList(() -> equipments.findEquipmentModelRefsByQuery(validateQuery(query, InvrEquipmentModelQueryData::new, InvrEquipmentModelQuery::new)));
    }
    @PostMapping(value = "equipment-model/find")
    public ResponseEntity<List<InvrEquipmentModel>> findEquipmentModelsByQuery(@RequestBody  InvrEquipmentModelQueryData  query){
    return foundList(() -> equipments.findEquipmentModelsByQuery(validateQuery(query, InvrEquipmentModelQueryData::new, InvrEquipmentModelQuery::new)));
    }
    @PostMapping(value = "equipment-model/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentModel>> findPaginatedEquipmentModelsByQuery(@RequestBody  InvrEquipmentModelQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentModelsByQuery(validateQuery(query, InvrEquipmentModelQueryData::new, InvrEquipmentModelQuery::new)));
    }
    @PostMapping(value = "equipment-model/tree-refs")
    public ResponseEntity<List<AppTreeNode<InvrEquipmentModelRef>>> findEquipmentModelRefsTreeByQuery(@RequestBody  InvrEquipmentModelQueryData  query){
    return foundList(() -> equipments.findEquipmentModelRefsTreeByQuery(validateQuery(query, InvrEquipmentModelQueryData::new, InvrEquipmentModelQuery::new)));
    }
    @GetMapping(value = "equipment-model-node/{id}")
    public ResponseEntity<AppTreeNode<InvrEquipmentModel>> findEquipmentModelNode(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentModelNode(id));
    }
    @PostMapping(value = "equipment-model/tree")
    public ResponseEntity<List<AppTreeNode<InvrEquipmentModel>>> findEquipmentModelsTreeByQuery(@RequestBody  InvrEquipmentModelQueryData  query){
    return foundList(() -> equipments.findEquipmentModelsTreeByQuery(validateQuery(query, InvrEquipmentModelQueryData::new, InvrEquipmentModelQuery::new)));
    }
    @PostMapping(value = "equipment-model/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<InvrEquipmentModel>> findOrCreateEquipmentModel(@PathVariable("path") String path){
    return createdDto(() -> equipments.findOrCreateEquipmentModel(path));
    }
    @PostMapping(value = "equipment-acquisition-status")
    public ResponseEntity<InvrEquipmentAcquisitionStatus> addEquipmentAcquisitionStatus(@RequestBody  InvrEquipmentAcquisitionStatus value){
    return created(() -> equipments.addEquipmentAcquisitionStatus(value));
    }
    @PutMapping(value = "equipment-acquisition-status")
    public ResponseEntity<InvrEquipmentAcquisitionStatus> updateEquipmentAcquisitionStatus(@RequestBody  InvrEquipmentAcquisitionStatus value){
    return updated(() -> equipments.updateEquipmentAcquisitionStatus(value));
    }
    @DeleteMapping(value = "equipment-acquisition-status/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentAcquisitionStatus(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipmentAcquisitionStatus(id,removeStrategy));
    }
    @DeleteMapping(value = "equipment-acquisition-statuses")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentAcquisitionStatuses(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipmentAcquisitionStatuses(ids));
    }
    @GetMapping(value = "equipment-acquisition-status-ref/name/{name}")
    public ResponseEntity<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentAcquisitionStatusRefByName(name));
    }
    @GetMapping(value = "equipment-acquisition-status/id-ref/{id}")
    public ResponseEntity<InvrEquipmentAcquisitionStatusRef> findEquipmentAcquisitionStatusRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentAcquisitionStatusRefById(id));
    }
    @GetMapping(value = "equipment-acquisition-status/id/{id}")
    public ResponseEntity<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentAcquisitionStatusById(id));
    }
    @GetMapping(value = "equipment-acquisition-status/name/{name}")
    public ResponseEntity<InvrEquipmentAcquisitionStatus> findEquipmentAcquisitionStatusByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentAcquisitionStatusByName(name));
    }
    @PostMapping(value = "equipment-acquisition-status/find-refs")
    public ResponseEntity<List<InvrEquipmentAcquisitionStatusRef>> findEquipmentAcquisitionStatusRefsByQuery(@RequestBody  InvrEquipmentAcquisitionStatusQueryData  query){
    return foundList(() -> equipments.findEquipmentAcquisitionStatusRefsByQuery(validateQuery(query, InvrEquipmentAcquisitionStatusQueryData::new, InvrEquipmentAcquisitionStatusQuery::new)));
    }
    @PostMapping(value = "equipment-acquisition-statuse/find")
    public ResponseEntity<List<InvrEquipmentAcquisitionStatus>> findEquipmentAcquisitionStatusesByQuery(@RequestBody  InvrEquipmentAcquisitionStatusQueryData  query){
    return foundList(() -> equipments.findEquipmentAcquisitionStatusesByQuery(validateQuery(query, InvrEquipmentAcquisitionStatusQueryData::new, InvrEquipmentAcquisitionStatusQuery::new)));
    }
    @PostMapping(value = "equipment-acquisition-statuse/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentAcquisitionStatus>> findPaginatedEquipmentAcquisitionStatusesByQuery(@RequestBody  InvrEquipmentAcquisitionStatusQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentAcquisitionStatusesByQuery(validateQuery(query, InvrEquipmentAcquisitionStatusQueryData::new, InvrEquipmentAcquisitionStatusQuery::new)));
    }
    @PostMapping(value = "equipment-acquisition-status/find-or-create/{id}/{type}")
    public ResponseEntity<NCreatedDto<InvrEquipmentAcquisitionStatus>> findOrCreateEquipmentAcquisitionStatus(@PathVariable("id") String id,@PathVariable("type") InvrEquipmentAcquisitionStatusType type){
    return createdDto(() -> equipments.findOrCreateEquipmentAcquisitionStatus(id,type));
    }
    @PostMapping(value = "equipment-type")
    public ResponseEntity<InvrEquipmentType> addEquipmentType(@RequestBody  InvrEquipmentType value){
    return created(() -> equipments.addEquipmentType(value));
    }
    @PutMapping(value = "equipment-type")
    public ResponseEntity<InvrEquipmentType> updateEquipmentType(@RequestBody  InvrEquipmentType value){
    return updated(() -> equipments.updateEquipmentType(value));
    }
    @DeleteMapping(value = "equipment-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentType(@PathVariable("id") String id,@PathVariable("removeStrategy") RemoveStrategy removeStrategy){
    return removed(() -> equipments.removeEquipmentType(id,removeStrategy));
    }
    @DeleteMapping(value = "equipment-types")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentTypes(@RequestBody  String[] ids){
    return removed(() -> equipments.removeEquipmentTypes(ids));
    }
    @GetMapping(value = "equipment-type-ref/name/{name}")
    public ResponseEntity<InvrEquipmentTypeRef> findEquipmentTypeRefByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentTypeRefByName(name));
    }
    @GetMapping(value = "equipment-type/id-ref/{id}")
    public ResponseEntity<InvrEquipmentTypeRef> findEquipmentTypeRefById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentTypeRefById(id));
    }
    @GetMapping(value = "equipment-type/id/{id}")
    public ResponseEntity<InvrEquipmentType> findEquipmentTypeById(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentTypeById(id));
    }
    @GetMapping(value = "equipment-type/name/{name}")
    public ResponseEntity<InvrEquipmentType> findEquipmentTypeByName(@PathVariable("name") String name){
    return foundOptional(() -> equipments.findEquipmentTypeByName(name));
    }
    @PostMapping(value = "equipment-type/find-refs")
    public ResponseEntity<List<InvrEquipmentTypeRef>> findEquipmentTypeRefsByQuery(@RequestBody  InvrEquipmentTypeQueryData  query){
    return foundList(() -> equipments.findEquipmentTypeRefsByQuery(validateQuery(query, InvrEquipmentTypeQueryData::new, InvrEquipmentTypeQuery::new)));
    }
    @PostMapping(value = "equipment-type/find")
    public ResponseEntity<List<InvrEquipmentType>> findEquipmentTypesByQuery(@RequestBody  InvrEquipmentTypeQueryData  query){
    return foundList(() -> equipments.findEquipmentTypesByQuery(validateQuery(query, InvrEquipmentTypeQueryData::new, InvrEquipmentTypeQuery::new)));
    }
    @PostMapping(value = "equipment-type/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentType>> findPaginatedEquipmentTypesByQuery(@RequestBody  InvrEquipmentTypeQueryData  query){
    return found(() -> equipments.findPaginatedEquipmentTypesByQuery(validateQuery(query, InvrEquipmentTypeQueryData::new, InvrEquipmentTypeQuery::new)));
    }
    @PostMapping(value = "equipment-type/tree-refs")
    public ResponseEntity<List<AppTreeNode<InvrEquipmentTypeRef>>> findEquipmentTypeRefsTreeByQuery(@RequestBody  InvrEquipmentTypeQueryData  query){
    return foundList(() -> equipments.findEquipmentTypeRefsTreeByQuery(validateQuery(query, InvrEquipmentTypeQueryData::new, InvrEquipmentTypeQuery::new)));
    }
    @GetMapping(value = "equipment-type-node/{id}")
    public ResponseEntity<AppTreeNode<InvrEquipmentType>> findEquipmentTypeNode(@PathVariable("id") String id){
    return foundOptional(() -> equipments.findEquipmentTypeNode(id));
    }
    @PostMapping(value = "equipment-type/tree")
    public ResponseEntity<List<AppTreeNode<InvrEquipmentType>>> findEquipmentTypesTreeByQuery(@RequestBody  InvrEquipmentTypeQueryData  query){
    return foundList(() -> equipments.findEquipmentTypesTreeByQuery(validateQuery(query, InvrEquipmentTypeQueryData::new, InvrEquipmentTypeQuery::new)));
    }
    @PostMapping(value = "equipment-type/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<InvrEquipmentType>> findOrCreateEquipmentType(@PathVariable("path") String path){
    return createdDto(() -> equipments.findOrCreateEquipmentType(path));
    }
}
