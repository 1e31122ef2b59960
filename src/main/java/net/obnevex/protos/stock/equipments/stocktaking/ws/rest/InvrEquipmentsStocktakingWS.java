package net.obnevex.protos.stock.equipments.stocktaking.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktaking;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingLog;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingStatus;
import net.obnevex.protos.stock.equipments.stocktaking.infra.model.InvrEquipmentStocktakingStatusType;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingLogQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingLogQueryData;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingQueryData;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingStatusQuery;
import net.obnevex.protos.stock.equipments.stocktaking.infra.query.InvrEquipmentStocktakingStatusQueryData;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingLogRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;
import net.obnevex.protos.stock.equipments.stocktaking.service.api.InvrEquipmentsStocktakingModule;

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
@TypeScriptService("EquipmentsStocktaking")
@TypeScriptAuthorized
@RequestMapping(value = {"/equipments-stocktaking"})
@AppModuleWS(InvrEquipmentsStocktakingModule.class)
@Generated
public class InvrEquipmentsStocktakingWS extends AppModuleWSBase {

    @Autowired
    private InvrEquipmentsStocktakingModule equipmentsStocktaking;

    public InvrEquipmentsStocktakingWS() {
        super("EquipmentsStocktaking");
    }


    @PostMapping("stocktaking")
    public ResponseEntity<InvrEquipmentStocktaking> addStocktaking(@RequestBody InvrEquipmentStocktaking value) {
        return created(() -> equipmentsStocktaking.addStocktaking(value));
    }

    @PutMapping("stocktaking")
    public ResponseEntity<InvrEquipmentStocktaking> updateStocktaking(@RequestBody InvrEquipmentStocktaking value) {
        return updated(() -> equipmentsStocktaking.updateStocktaking(value));
    }

    @DeleteMapping("stocktaking/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeStocktaking(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> equipmentsStocktaking.removeStocktaking(id, removeStrategy));
    }

    @DeleteMapping("stocktakings")
    public ResponseEntity<Map<String, Boolean>> removeStocktakings(@RequestBody String[] ids) {
        return removed(() -> equipmentsStocktaking.removeStocktakings(ids));
    }

    @GetMapping("stocktaking-ref/name/{name}")
    public ResponseEntity<InvrEquipmentStocktakingRef> findStocktakingRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingRefByName(name));
    }

    @GetMapping("stocktaking/id-ref/{id}")
    public ResponseEntity<InvrEquipmentStocktakingRef> findStocktakingRefById(@PathVariable("id") String id) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingRefById(id));
    }

    @GetMapping("stocktaking/id/{id}")
    public ResponseEntity<InvrEquipmentStocktaking> findStocktakingById(@PathVariable("id") String id) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingById(id));
    }

    @GetMapping("stocktaking/name/{name}")
    public ResponseEntity<InvrEquipmentStocktaking> findStocktakingByName(@PathVariable("name") String name) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingByName(name));
    }

    
    @PostMapping("stocktaking/find-refs")
    public ResponseEntity<List<InvrEquipmentStocktakingRef>> findStocktakingRefsByQuery(@RequestBody InvrEquipmentStocktakingQueryData query) {
        return foundList(() -> equipmentsStocktaking.findStocktakingRefsByQuery(validateQuery(query, InvrEquipmentStocktakingQueryData::new, InvrEquipmentStocktakingQuery::new)));
    }

    
    @PostMapping("stocktaking/find")
    public ResponseEntity<List<InvrEquipmentStocktaking>> findStocktakingsByQuery(@RequestBody InvrEquipmentStocktakingQueryData query) {
        return foundList(() -> equipmentsStocktaking.findStocktakingsByQuery(validateQuery(query, InvrEquipmentStocktakingQueryData::new, InvrEquipmentStocktakingQuery::new)));
    }

    
    @PostMapping("stocktaking/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentStocktaking>> findPaginatedStocktakingsByQuery(@RequestBody InvrEquipmentStocktakingQueryData query) {
        return found(() -> equipmentsStocktaking.findPaginatedStocktakingsByQuery(validateQuery(query, InvrEquipmentStocktakingQueryData::new, InvrEquipmentStocktakingQuery::new)));
    }



    @PostMapping("stocktaking-log")
    public ResponseEntity<InvrEquipmentStocktakingLog> addStocktakingLog(@RequestBody InvrEquipmentStocktakingLog value) {
        return created(() -> equipmentsStocktaking.addStocktakingLog(value));
    }

    @PutMapping("stocktaking-log")
    public ResponseEntity<InvrEquipmentStocktakingLog> updateStocktakingLog(@RequestBody InvrEquipmentStocktakingLog value) {
        return updated(() -> equipmentsStocktaking.updateStocktakingLog(value));
    }

    @DeleteMapping("stocktaking-log/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeStocktakingLog(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> equipmentsStocktaking.removeStocktakingLog(id, removeStrategy));
    }

    @DeleteMapping("stocktaking-logs")
    public ResponseEntity<Map<String, Boolean>> removeStocktakingLogs(@RequestBody String[] ids) {
        return removed(() -> equipmentsStocktaking.removeStocktakingLogs(ids));
    }

    @GetMapping("stocktaking-log-ref/name/{name}")
    public ResponseEntity<InvrEquipmentStocktakingLogRef> findStocktakingLogRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingLogRefByName(name));
    }

    @GetMapping("stocktaking-log/id-ref/{id}")
    public ResponseEntity<InvrEquipmentStocktakingLogRef> findStocktakingLogRefById(@PathVariable("id") String id) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingLogRefById(id));
    }

    @GetMapping("stocktaking-log/id/{id}")
    public ResponseEntity<InvrEquipmentStocktakingLog> findStocktakingLogById(@PathVariable("id") String id) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingLogById(id));
    }

    @GetMapping("stocktaking-log/name/{name}")
    public ResponseEntity<InvrEquipmentStocktakingLog> findStocktakingLogByName(@PathVariable("name") String name) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingLogByName(name));
    }

    
    @PostMapping("stocktaking-log/find-refs")
    public ResponseEntity<List<InvrEquipmentStocktakingLogRef>> findStocktakingLogRefsByQuery(@RequestBody InvrEquipmentStocktakingLogQueryData query) {
        return foundList(() -> equipmentsStocktaking.findStocktakingLogRefsByQuery(validateQuery(query, InvrEquipmentStocktakingLogQueryData::new, InvrEquipmentStocktakingLogQuery::new)));
    }

    
    @PostMapping("stocktaking-log/find")
    public ResponseEntity<List<InvrEquipmentStocktakingLog>> findStocktakingLogsByQuery(@RequestBody InvrEquipmentStocktakingLogQueryData query) {
        return foundList(() -> equipmentsStocktaking.findStocktakingLogsByQuery(validateQuery(query, InvrEquipmentStocktakingLogQueryData::new, InvrEquipmentStocktakingLogQuery::new)));
    }

    
    @PostMapping("stocktaking-log/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentStocktakingLog>> findPaginatedStocktakingLogsByQuery(@RequestBody InvrEquipmentStocktakingLogQueryData query) {
        return found(() -> equipmentsStocktaking.findPaginatedStocktakingLogsByQuery(validateQuery(query, InvrEquipmentStocktakingLogQueryData::new, InvrEquipmentStocktakingLogQuery::new)));
    }



    @PostMapping("stocktaking-status")
    public ResponseEntity<InvrEquipmentStocktakingStatus> addStocktakingStatus(@RequestBody InvrEquipmentStocktakingStatus value) {
        return created(() -> equipmentsStocktaking.addStocktakingStatus(value));
    }

    @PutMapping("stocktaking-status")
    public ResponseEntity<InvrEquipmentStocktakingStatus> updateStocktakingStatus(@RequestBody InvrEquipmentStocktakingStatus value) {
        return updated(() -> equipmentsStocktaking.updateStocktakingStatus(value));
    }

    @DeleteMapping("stocktaking-status/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeStocktakingStatus(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> equipmentsStocktaking.removeStocktakingStatus(id, removeStrategy));
    }

    @DeleteMapping("stocktaking-statuses")
    public ResponseEntity<Map<String, Boolean>> removeStocktakingStatuses(@RequestBody String[] ids) {
        return removed(() -> equipmentsStocktaking.removeStocktakingStatuses(ids));
    }

    @GetMapping("stocktaking-status-ref/name/{name}")
    public ResponseEntity<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingStatusRefByName(name));
    }

    @GetMapping("stocktaking-status/id-ref/{id}")
    public ResponseEntity<InvrEquipmentStocktakingStatusRef> findStocktakingStatusRefById(@PathVariable("id") String id) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingStatusRefById(id));
    }

    @GetMapping("stocktaking-status/id/{id}")
    public ResponseEntity<InvrEquipmentStocktakingStatus> findStocktakingStatusById(@PathVariable("id") String id) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingStatusById(id));
    }

    @GetMapping("stocktaking-status/name/{name}")
    public ResponseEntity<InvrEquipmentStocktakingStatus> findStocktakingStatusByName(@PathVariable("name") String name) {
        return foundOptional(() -> equipmentsStocktaking.findStocktakingStatusByName(name));
    }

    
    @PostMapping("stocktaking-status/find-refs")
    public ResponseEntity<List<InvrEquipmentStocktakingStatusRef>> findStocktakingStatusRefsByQuery(@RequestBody InvrEquipmentStocktakingStatusQueryData query) {
        return foundList(() -> equipmentsStocktaking.findStocktakingStatusRefsByQuery(validateQuery(query, InvrEquipmentStocktakingStatusQueryData::new, InvrEquipmentStocktakingStatusQuery::new)));
    }

    
    @PostMapping("stocktaking-statuse/find")
    public ResponseEntity<List<InvrEquipmentStocktakingStatus>> findStocktakingStatusesByQuery(@RequestBody InvrEquipmentStocktakingStatusQueryData query) {
        return foundList(() -> equipmentsStocktaking.findStocktakingStatusesByQuery(validateQuery(query, InvrEquipmentStocktakingStatusQueryData::new, InvrEquipmentStocktakingStatusQuery::new)));
    }

    
    @PostMapping("stocktaking-statuse/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentStocktakingStatus>> findPaginatedStocktakingStatusesByQuery(@RequestBody InvrEquipmentStocktakingStatusQueryData query) {
        return found(() -> equipmentsStocktaking.findPaginatedStocktakingStatusesByQuery(validateQuery(query, InvrEquipmentStocktakingStatusQueryData::new, InvrEquipmentStocktakingStatusQuery::new)));
    }

    @PostMapping("stocktaking-status/find-or-create/{id}/{type}")
    public ResponseEntity<NCreatedDto<InvrEquipmentStocktakingStatus>> findOrCreateStocktakingStatus(@PathVariable("id") String id, @PathVariable("type") InvrEquipmentStocktakingStatusType type) {
        return createdDto(() -> equipmentsStocktaking.findOrCreateStocktakingStatus(id, type));
    }
}
