package net.obnevex.protos.stock.equipments.issues.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssue;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueSeverity;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueStatus;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueSeverityType;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueStatusType;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueQuery;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueSeverityQuery;
import net.obnevex.protos.stock.equipments.issues.infra.query.InvrEquipmentIssueStatusQuery;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueRef;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueSeverityRef;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueStatusRef;
import net.obnevex.protos.stock.equipments.issues.service.api.InvrEquipmentsIssuesModule;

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
@TypeScriptService(value = "EquipmentsIssues")
@TypeScriptAuthorized
@RequestMapping("/stk-equipments-issues")
@AppModuleWS(InvrEquipmentsIssuesModule.class)
@Generated
public class InvrEquipmentsIssuesWS extends AppModuleWSBase {
    @Autowired
    private InvrEquipmentsIssuesModule equipmentIssues;

    public InvrEquipmentsIssuesWS() {
        super("EquipmentsIssues");
    }

    //----------------------------------------------------------------------------------------------------
    //InvrEquipmentIssue
    //----------------------------------------------------------------------------------------------------

    @PostMapping("equipment-issue")
    public ResponseEntity<InvrEquipmentIssue> addEquipmentIssue(@RequestBody InvrEquipmentIssue value) {
        return created(()-> equipmentIssues.addEquipmentIssue(value));
    }

    @PutMapping("equipment-issue")
    public ResponseEntity<InvrEquipmentIssue> updateEquipmentIssue(@RequestBody InvrEquipmentIssue value) {
        return updated(()-> equipmentIssues.updateEquipmentIssue(value));
    }

    @DeleteMapping("equipment-issue/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentIssue(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(()-> equipmentIssues.removeEquipmentIssue(id, removeStrategy));
    }

    @DeleteMapping("equipment-issues")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentIssues(@RequestBody String[] ids) {
        return removed(()-> equipmentIssues.removeEquipmentIssues(ids));
    }

    @GetMapping("equipment-issue-ref/name/{name}")
    public ResponseEntity<InvrEquipmentIssueRef> findEquipmentIssueRefByName(@PathVariable("name") String name) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueRefByName(name));
    }

    @GetMapping("equipment-issue/id-ref/{id}")
    public ResponseEntity<InvrEquipmentIssueRef> findEquipmentIssueRefById(@PathVariable("id") String id) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueRefById(id));
    }

    @GetMapping("equipment-issue/id/{id}")
    public ResponseEntity<InvrEquipmentIssue> findEquipmentIssueById(@PathVariable("id") String id) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueById(id));
    }

    @GetMapping("equipment-issue/name/{name}")
    public ResponseEntity<InvrEquipmentIssue> findEquipmentIssueByName(@PathVariable("name") String name) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueByName(name));
    }

    @PostMapping("equipment-issue/find-refs")
    public ResponseEntity<List<InvrEquipmentIssueRef>> findEquipmentIssueRefsByQuery(@RequestBody AppEntityQueryData query) {
        return foundList(()-> equipmentIssues.findEquipmentIssueRefsByQuery(validateQuery(query, AppEntityQueryData::new, InvrEquipmentIssueQuery::new)));
    }

    @PostMapping("equipment-issue/find")
    public ResponseEntity<List<InvrEquipmentIssue>> findEquipmentIssuesByQuery(@RequestBody AppEntityQueryData query) {
        return foundList(()-> equipmentIssues.findEquipmentIssuesByQuery(validateQuery(query, AppEntityQueryData::new, InvrEquipmentIssueQuery::new)));
    }

    @PostMapping("equipment-issue/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentIssue>> findPaginatedEquipmentIssuesByQuery(@RequestBody AppEntityQueryData query) {
        return found(()-> equipmentIssues.findPaginatedEquipmentIssuesByQuery(validateQuery(query, AppEntityQueryData::new, InvrEquipmentIssueQuery::new)));
    }

    //----------------------------------------------------------------------------------------------------
    //InvrEquipmentIssueStatus
    //----------------------------------------------------------------------------------------------------

    @PostMapping("equipment-issue-status")
    public ResponseEntity<InvrEquipmentIssueStatus> addEquipmentIssueStatus(@RequestBody InvrEquipmentIssueStatus value) {
        return created(()-> equipmentIssues.addEquipmentIssueStatus(value));
    }

    @PutMapping("equipment-issue-status")
    public ResponseEntity<InvrEquipmentIssueStatus> updateEquipmentIssueStatus(@RequestBody InvrEquipmentIssueStatus value) {
        return updated(()-> equipmentIssues.updateEquipmentIssueStatus(value));
    }

    @DeleteMapping("equipment-issue-status/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentIssueStatus(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(()-> equipmentIssues.removeEquipmentIssueStatus(id, removeStrategy));
    }

    @DeleteMapping("equipment-issue-statuses")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentIssueStatuses(@RequestBody String[] ids) {
        return removed(()-> equipmentIssues.removeEquipmentIssueStatuses(ids));
    }

    @GetMapping("equipment-issue-status-ref/name/{name}")
    public ResponseEntity<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefByName(@PathVariable("name") String name) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueStatusRefByName(name));
    }

    @GetMapping("equipment-issue-status/id-ref/{id}")
    public ResponseEntity<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefById(@PathVariable("id") String id) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueStatusRefById(id));
    }

    @GetMapping("equipment-issue-status/id/{id}")
    public ResponseEntity<InvrEquipmentIssueStatus> findEquipmentIssueStatusById(@PathVariable("id") String id) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueStatusById(id));
    }

    @GetMapping("equipment-issue-status/name/{name}")
    public ResponseEntity<InvrEquipmentIssueStatus> findEquipmentIssueStatusByName(@PathVariable("name") String name) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueStatusByName(name));
    }

    @PostMapping("equipment-issue-status/find-refs")
    public ResponseEntity<List<InvrEquipmentIssueStatusRef>> findEquipmentIssueStatusRefsByQuery(@RequestBody AppEntityQueryData query) {
        return foundList(()-> equipmentIssues.findEquipmentIssueStatusRefsByQuery(validateQuery(query, AppEntityQueryData::new, InvrEquipmentIssueStatusQuery::new)));
    }

    @PostMapping("equipment-issue-statuses/find")
    public ResponseEntity<List<InvrEquipmentIssueStatus>> findEquipmentIssueStatusesByQuery(@RequestBody AppEntityQueryData query) {
        return foundList(()-> equipmentIssues.findEquipmentIssueStatusesByQuery(validateQuery(query, AppEntityQueryData::new, InvrEquipmentIssueStatusQuery::new)));
    }

    @PostMapping("equipment-issue-statuses/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentIssueStatus>> findPaginatedEquipmentIssueStatusesByQuery(@RequestBody AppEntityQueryData query) {
        return found(()-> equipmentIssues.findPaginatedEquipmentIssueStatusesByQuery(validateQuery(query, AppEntityQueryData::new, InvrEquipmentIssueStatusQuery::new)));
    }

    @PostMapping("equipment-issue-status/find-or-create/{idOrName}/{type}")
    public ResponseEntity<NCreatedDto<InvrEquipmentIssueStatus>> findOrCreateEquipmentIssueStatus(@PathVariable("idOrName") String idOrName, @PathVariable("type") InvrEquipmentIssueStatusType type) {
        return createdDto(()-> equipmentIssues.findOrCreateEquipmentIssueStatus(idOrName, type));
    }

    //----------------------------------------------------------------------------------------------------
    //InvrEquipmentIssueSeverity
    //----------------------------------------------------------------------------------------------------

    @PostMapping("equipment-issue-severity")
    public ResponseEntity<InvrEquipmentIssueSeverity> addEquipmentIssueSeverity(@RequestBody InvrEquipmentIssueSeverity value) {
        return created(()-> equipmentIssues.addEquipmentIssueSeverity(value));
    }

    @PutMapping("equipment-issue-severity")
    public ResponseEntity<InvrEquipmentIssueSeverity> updateEquipmentIssueSeverity(@RequestBody InvrEquipmentIssueSeverity value) {
        return updated(()-> equipmentIssues.updateEquipmentIssueSeverity(value));
    }

    @DeleteMapping("equipment-issue-severity/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeEquipmentIssueSeverity(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(()-> equipmentIssues.removeEquipmentIssueSeverity(id, removeStrategy));
    }

    @DeleteMapping("equipment-issue-severities")
    public ResponseEntity<Map<String,Boolean>> removeEquipmentIssueSeverities(@RequestBody String[] ids) {
        return removed(()-> equipmentIssues.removeEquipmentIssueSeverities(ids));
    }

    @GetMapping("equipment-issue-severity-ref/name/{name}")
    public ResponseEntity<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefByName(@PathVariable("name") String name) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueSeverityRefByName(name));
    }

    @GetMapping("equipment-issue-severity/id-ref/{id}")
    public ResponseEntity<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefById(@PathVariable("id") String id) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueSeverityRefById(id));
    }

    @GetMapping("equipment-issue-severity/id/{id}")
    public ResponseEntity<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityById(@PathVariable("id") String id) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueSeverityById(id));
    }

    @GetMapping("equipment-issue-severity/name/{name}")
    public ResponseEntity<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityByName(@PathVariable("name") String name) {
        return foundOptional(()-> equipmentIssues.findEquipmentIssueSeverityByName(name));
    }

    @PostMapping("equipment-issue-severity/find-refs")
    public ResponseEntity<List<InvrEquipmentIssueSeverityRef>> findEquipmentIssueSeverityRefsByQuery(@RequestBody AppEntityQueryData query) {
        return foundList(()-> equipmentIssues.findEquipmentIssueSeverityRefsByQuery(validateQuery(query, AppEntityQueryData::new, InvrEquipmentIssueSeverityQuery::new)));
    }

    @PostMapping("equipment-issue-severity/find")
    public ResponseEntity<List<InvrEquipmentIssueSeverity>> findEquipmentIssueSeveritiesByQuery(@RequestBody AppEntityQueryData query) {
        return foundList(()-> equipmentIssues.findEquipmentIssueSeveritiesByQuery(validateQuery(query, AppEntityQueryData::new, InvrEquipmentIssueSeverityQuery::new)));
    }

    @PostMapping("equipment-issue-severity/find/paginated")
    public ResponseEntity<AppPaginated<InvrEquipmentIssueSeverity>> findPaginatedEquipmentIssueSeveritiesByQuery(@RequestBody AppEntityQueryData query) {
        return found(()-> equipmentIssues.findPaginatedEquipmentIssueSeveritiesByQuery(validateQuery(query, AppEntityQueryData::new, InvrEquipmentIssueSeverityQuery::new)));
    }

    @PostMapping("equipment-issue-severity/find-or-create/{idOrName}/{type}")
    public ResponseEntity<NCreatedDto<InvrEquipmentIssueSeverity>> findOrCreateEquipmentIssueSeverity(@PathVariable("idOrName") String idOrName, @PathVariable("type") InvrEquipmentIssueSeverityType type) {
        return createdDto(()-> equipmentIssues.findOrCreateEquipmentIssueSeverity(idOrName, type));
    }

}
