package net.obnevex.protos.stock.equipments.issues.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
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
import net.obnevex.protos.stock.equipments.issues.service.impl.entity.InvrEquipmentIssueService;
import net.obnevex.protos.stock.equipments.issues.service.impl.entity.InvrEquipmentIssueSeverityService;
import net.obnevex.protos.stock.equipments.issues.service.impl.entity.InvrEquipmentIssueStatusService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(
        name = "EquipmentsIssues",
        dependencies = "Equipments",
        prefix = "InvrEquipments",
        moduleType = AppModuleType.MAIN
)
@PulledUp
public class InvrEquipmentsIssuesModuleImpl implements InvrEquipmentsIssuesModule {
    @Autowired
    private InvrEquipmentIssueService equipmentIssueService;
    @Autowired
    private InvrEquipmentIssueStatusService equipmentIssueStatusService;
    @Autowired
    private InvrEquipmentIssueSeverityService equipmentIssueSeverityService;

    @Override
    @Generated
    public InvrEquipmentIssue addEquipmentIssue(InvrEquipmentIssue value) {
        return equipmentIssueService.addEquipmentIssue(value);
    }

    @Override
    @Generated
    public InvrEquipmentIssue updateEquipmentIssue(InvrEquipmentIssue value) {
        return equipmentIssueService.updateEquipmentIssue(value);
    }

    @Override
    @Generated
    public boolean removeEquipmentIssue(String id,RemoveStrategy removeStrategy) {
        return equipmentIssueService.removeEquipmentIssue(id,removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeEquipmentIssues(String[] ids) {
        return equipmentIssueService.removeEquipmentIssues(ids);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueRef> findEquipmentIssueRefByName(String name) {
        return equipmentIssueService.findEquipmentIssueRefByName(name);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueRef> findEquipmentIssueRefById(String id) {
        return equipmentIssueService.findEquipmentIssueRefById(id);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssue> findEquipmentIssueById(String id) {
        return equipmentIssueService.findEquipmentIssueById(id);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssue> findEquipmentIssueByRef(InvrEquipmentIssueRef ref) {
        return equipmentIssueService.findEquipmentIssueByRef(ref);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssue> findEquipmentIssueByName(String name) {
        return equipmentIssueService.findEquipmentIssueByName(name);
    }

    @Override
    @Generated
    public List<InvrEquipmentIssueRef> findEquipmentIssueRefsByQuery(InvrEquipmentIssueQuery query) {
        return equipmentIssueService.findEquipmentIssueRefsByQuery(query);
    }

    @Override
    @Generated
    public List<InvrEquipmentIssue> findEquipmentIssuesByQuery(InvrEquipmentIssueQuery query) {
        return equipmentIssueService.findEquipmentIssuesByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<InvrEquipmentIssue> findPaginatedEquipmentIssuesByQuery(InvrEquipmentIssueQuery query) {
        return equipmentIssueService.findPaginatedEquipmentIssuesByQuery(query);
    }
    
    @Override
    @Generated
    public InvrEquipmentIssueStatus addEquipmentIssueStatus(InvrEquipmentIssueStatus value) {
        return equipmentIssueStatusService.addEquipmentIssueStatus(value);
    }

    @Override
    @Generated
    public InvrEquipmentIssueStatus updateEquipmentIssueStatus(InvrEquipmentIssueStatus value) {
        return equipmentIssueStatusService.updateEquipmentIssueStatus(value);
    }

    @Override
    @Generated
    public boolean removeEquipmentIssueStatus(String id,RemoveStrategy removeStrategy) {
        return equipmentIssueStatusService.removeEquipmentIssueStatus(id,removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeEquipmentIssueStatuses(String[] ids) {
        return equipmentIssueStatusService.removeEquipmentIssueStatuses(ids);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefByName(String name) {
        return equipmentIssueStatusService.findEquipmentIssueStatusRefByName(name);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefById(String id) {
        return equipmentIssueStatusService.findEquipmentIssueStatusRefById(id);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueStatus> findEquipmentIssueStatusById(String id) {
        return equipmentIssueStatusService.findEquipmentIssueStatusById(id);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueStatus> findEquipmentIssueStatusByRef(InvrEquipmentIssueStatusRef ref) {
        return equipmentIssueStatusService.findEquipmentIssueStatusByRef(ref);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueStatus> findEquipmentIssueStatusByName(String name) {
        return equipmentIssueStatusService.findEquipmentIssueStatusByName(name);
    }

    @Override
    @Generated
    public List<InvrEquipmentIssueStatusRef> findEquipmentIssueStatusRefsByQuery(InvrEquipmentIssueStatusQuery query) {
        return equipmentIssueStatusService.findEquipmentIssueStatusRefsByQuery(query);
    }

    @Override
    @Generated
    public List<InvrEquipmentIssueStatus> findEquipmentIssueStatusesByQuery(InvrEquipmentIssueStatusQuery query) {
        return equipmentIssueStatusService.findEquipmentIssueStatusesByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<InvrEquipmentIssueStatus> findPaginatedEquipmentIssueStatusesByQuery(InvrEquipmentIssueStatusQuery query) {
        return equipmentIssueStatusService.findPaginatedEquipmentIssueStatusesByQuery(query);
    }

    @Override
    @Generated
    public NCreated<InvrEquipmentIssueStatus> findOrCreateEquipmentIssueStatus(String idOrName, InvrEquipmentIssueStatusType type) {
        return equipmentIssueStatusService.findOrCreateEquipmentIssueStatus(idOrName,type);
    }
    
    @Override
    @Generated
    public InvrEquipmentIssueSeverity addEquipmentIssueSeverity(InvrEquipmentIssueSeverity value) {
        return equipmentIssueSeverityService.addEquipmentIssueSeverity(value);
    }

    @Override
    @Generated
    public InvrEquipmentIssueSeverity updateEquipmentIssueSeverity(InvrEquipmentIssueSeverity value) {
        return equipmentIssueSeverityService.updateEquipmentIssueSeverity(value);
    }

    @Override
    @Generated
    public boolean removeEquipmentIssueSeverity(String id,RemoveStrategy removeStrategy) {
        return equipmentIssueSeverityService.removeEquipmentIssueSeverity(id,removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeEquipmentIssueSeverities(String[] ids) {
        return equipmentIssueSeverityService.removeEquipmentIssueSeverities(ids);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefByName(String name) {
        return equipmentIssueSeverityService.findEquipmentIssueSeverityRefByName(name);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefById(String id) {
        return equipmentIssueSeverityService.findEquipmentIssueSeverityRefById(id);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityById(String id) {
        return equipmentIssueSeverityService.findEquipmentIssueSeverityById(id);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityByRef(InvrEquipmentIssueSeverityRef ref) {
        return equipmentIssueSeverityService.findEquipmentIssueSeverityByRef(ref);
    }

    @Override
    @Generated
    public NOptional<InvrEquipmentIssueSeverity> findEquipmentIssueSeverityByName(String name) {
        return equipmentIssueSeverityService.findEquipmentIssueSeverityByName(name);
    }

    @Override
    @Generated
    public List<InvrEquipmentIssueSeverityRef> findEquipmentIssueSeverityRefsByQuery(InvrEquipmentIssueSeverityQuery query) {
        return equipmentIssueSeverityService.findEquipmentIssueSeverityRefsByQuery(query);
    }

    @Override
    @Generated
    public List<InvrEquipmentIssueSeverity> findEquipmentIssueSeveritiesByQuery(InvrEquipmentIssueSeverityQuery query) {
        return equipmentIssueSeverityService.findEquipmentIssueSeveritiesByQuery(query);
    }

    @Override
    @Generated
    public AppPaginated<InvrEquipmentIssueSeverity> findPaginatedEquipmentIssueSeveritiesByQuery(InvrEquipmentIssueSeverityQuery query) {
        return equipmentIssueSeverityService.findPaginatedEquipmentIssueSeveritiesByQuery(query);
    }

    @Override
    @Generated
    public NCreated<InvrEquipmentIssueSeverity> findOrCreateEquipmentIssueSeverity(String idOrName, InvrEquipmentIssueSeverityType type) {
        return equipmentIssueSeverityService.findOrCreateEquipmentIssueSeverity(idOrName,type);
    }
}
