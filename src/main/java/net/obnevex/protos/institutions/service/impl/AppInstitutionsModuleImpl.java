package net.obnevex.protos.institutions.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.institutions.service.impl.entity.AppHomeInstitutionService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionActivityService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionActivityTypeService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionAreaService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionAreaTypeService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionDepartmentService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionDepartmentTypeService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionLegalStatusService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionSvcService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionTypeService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionUserService;
import net.obnevex.protos.institutions.service.impl.entity.AppInstitutionsConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Institutions",prefix = "App", dependencies = {"Identities"},
        moduleType = AppModuleType.UNIT
)
@PulledUp
public class AppInstitutionsModuleImpl implements AppInstitutionsModule {
    @Autowired
    private AppInstitutionService institutionService;
    @Autowired
    private AppHomeInstitutionService homeInstitutionService;
    @Autowired
    private AppInstitutionTypeService institutionTypeService;
    @Autowired
    private AppInstitutionActivityService institutionActivityService;
    @Autowired
    private AppInstitutionActivityTypeService institutionActivityTypeService;
    @Autowired
    private AppInstitutionsConfigModuleService configService;
    @Autowired
    private AppInstitutionDepartmentService departmentService;
    @Autowired
    private AppInstitutionDepartmentTypeService departmentTypeService;
    @Autowired
    private AppInstitutionSvcService institutionSvcService;
    @Autowired
    private AppInstitutionAreaService areaService;
    @Autowired
    private AppInstitutionAreaTypeService areaTypeService;
    @Autowired
    private AppInstitutionUserService institutionUserService;
    @Autowired
    private AppInstitutionLegalStatusService institutionLegalStatusService;

    @Generated
    public AppInstitution addInstitution(AppInstitution value) {
        return institutionService.addInstitution(value);
    }

    @Override
    @Generated
    public AppInstitution updateInstitution(AppInstitution value) {
        return institutionService.updateInstitution(value);
    }

    @Override
    @Generated
    public boolean removeInstitution(String id, RemoveStrategy removeStrategy) {
        return institutionService.removeInstitution(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeInstitutions(String[] ids) {
        return institutionService.removeInstitutions(ids);
    }

    @Override
    @Generated
    public NOptional<AppInstitutionRef> findInstitutionRefByName(String name) {
        return institutionService.findInstitutionRefByName(name);
    }

    @Generated
    public NOptional<AppInstitutionRef> findInstitutionRefById(String id) {
        return institutionService.findInstitutionRefById(id);
    }

    @Generated
    public NOptional<AppInstitution> findInstitutionById(String id) {
        return institutionService.findInstitutionById(id);
    }

    @Generated
    public NOptional<AppInstitution> findInstitutionByRef(AppInstitutionRef ref) {
        return institutionService.findInstitutionByRef(ref);
    }

    @Generated
    public NOptional<AppInstitution> findInstitutionByName(String name) {
        return institutionService.findInstitutionByName(name);
    }

    @Generated
    public List<AppInstitutionRef> findInstitutionRefsByQuery(AppInstitutionQuery query) {
        return institutionService.findInstitutionRefsByQuery(query);
    }

    @Override
    @Generated
    public List<AppInstitution> findInstitutionsByQuery(AppInstitutionQuery query) {
        return institutionService.findInstitutionsByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitution> findPaginatedInstitutionsByQuery(AppInstitutionQuery query) {
        return institutionService.findPaginatedInstitutionsByQuery(query);
    }

    @Generated
    public long countInstitutionsByQuery(AppInstitutionQuery query) {
        return institutionService.countInstitutionsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyInstitutionsByQuery(AppInstitutionQuery query) {
        return institutionService.isEmptyInstitutionsByQuery(query);
    }

    @Generated
    public boolean existsInstitutionsByQuery(AppInstitutionQuery query) {
        return institutionService.existsInstitutionsByQuery(query);
    }

    @Generated
    public List<AppTreeNode<AppInstitutionRef>> findInstitutionRefsTreeByQuery(AppInstitutionQuery query) {
        return institutionService.findInstitutionRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<AppInstitution>> findInstitutionNode(String id) {
        return institutionService.findInstitutionNode(id);
    }

    @Generated
    public List<AppTreeNode<AppInstitution>> findInstitutionsTreeByQuery(AppInstitutionQuery query) {
        return institutionService.findInstitutionsTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<AppInstitution> findOrCreateInstitution(String path) {
        return institutionService.findOrCreateInstitution(path);
    }

    @Generated
    public AppHomeInstitution addHomeInstitution(AppHomeInstitution value) {
        return homeInstitutionService.addHomeInstitution(value);
    }

    @Override
    @Generated
    public AppHomeInstitution updateHomeInstitution(AppHomeInstitution value) {
        return homeInstitutionService.updateHomeInstitution(value);
    }

    @Generated
    public boolean removeHomeInstitution(String id, RemoveStrategy removeStrategy) {
        return homeInstitutionService.removeHomeInstitution(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeHomeInstitutions(String[] ids) {
        return homeInstitutionService.removeHomeInstitutions(ids);
    }

    @Generated
    public NOptional<AppHomeInstitutionRef> findHomeInstitutionRefByName(String name) {
        return homeInstitutionService.findHomeInstitutionRefByName(name);
    }

    @Generated
    public NOptional<AppHomeInstitutionRef> findHomeInstitutionRefById(String id) {
        return homeInstitutionService.findHomeInstitutionRefById(id);
    }

    @Generated
    public NOptional<AppHomeInstitution> findHomeInstitutionById(String id) {
        return homeInstitutionService.findHomeInstitutionById(id);
    }

    @Generated
    public NOptional<AppHomeInstitution> findHomeInstitutionByRef(AppHomeInstitutionRef ref) {
        return homeInstitutionService.findHomeInstitutionByRef(ref);
    }

    @Generated
    public NOptional<AppHomeInstitution> findHomeInstitutionByName(String name) {
        return homeInstitutionService.findHomeInstitutionByName(name);
    }

    @Generated
    public List<AppHomeInstitutionRef> findHomeInstitutionRefsByQuery(AppHomeInstitutionQuery query) {
        return homeInstitutionService.findHomeInstitutionRefsByQuery(query);
    }

    @Override
    @Generated
    public List<AppHomeInstitution> findHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return homeInstitutionService.findHomeInstitutionsByQuery(query);
    }

    @Generated
    public AppPaginated<AppHomeInstitution> findPaginatedHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return homeInstitutionService.findPaginatedHomeInstitutionsByQuery(query);
    }

    @Generated
    public long countHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return homeInstitutionService.countHomeInstitutionsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return homeInstitutionService.isEmptyHomeInstitutionsByQuery(query);
    }

    @Generated
    public boolean existsHomeInstitutionsByQuery(AppHomeInstitutionQuery query) {
        return homeInstitutionService.existsHomeInstitutionsByQuery(query);
    }

    @Generated
    public List<AppTreeNode<AppHomeInstitutionRef>> findHomeInstitutionRefsTreeByQuery(AppHomeInstitutionQuery query) {
        return homeInstitutionService.findHomeInstitutionRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<AppHomeInstitution>> findHomeInstitutionNode(String id) {
        return homeInstitutionService.findHomeInstitutionNode(id);
    }

    @Generated
    public List<AppTreeNode<AppHomeInstitution>> findHomeInstitutionsTreeByQuery(AppHomeInstitutionQuery query) {
        return homeInstitutionService.findHomeInstitutionsTreeByQuery(query);
    }

    @Override
    @Generated
    public NOptional<AppHomeInstitution> findHomeInstitutionByPath(String path) {
        return homeInstitutionService.findHomeInstitutionByPath(path);
    }

    @Override
    @Generated
    public NCreated<AppHomeInstitution> findOrCreateHomeInstitution(String path) {
        return homeInstitutionService.findOrCreateHomeInstitution(path);
    }

    @Generated
    public AppInstitutionType addInstitutionType(AppInstitutionType value) {
        return institutionTypeService.addInstitutionType(value);
    }

    @Generated
    public AppInstitutionType updateInstitutionType(AppInstitutionType value) {
        return institutionTypeService.updateInstitutionType(value);
    }

    @Generated
    public boolean removeInstitutionType(String id, RemoveStrategy removeStrategy) {
        return institutionTypeService.removeInstitutionType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeInstitutionTypes(String[] ids) {
        return institutionTypeService.removeInstitutionTypes(ids);
    }

    @Generated
    public NOptional<AppInstitutionTypeRef> findInstitutionTypeRefByName(String name) {
        return institutionTypeService.findInstitutionTypeRefByName(name);
    }

    @Generated
    public NOptional<AppInstitutionTypeRef> findInstitutionTypeRefById(String id) {
        return institutionTypeService.findInstitutionTypeRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionType> findInstitutionTypeById(String id) {
        return institutionTypeService.findInstitutionTypeById(id);
    }

    @Generated
    public NOptional<AppInstitutionType> findInstitutionTypeByRef(AppInstitutionTypeRef ref) {
        return institutionTypeService.findInstitutionTypeByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionType> findInstitutionTypeByName(String name) {
        return institutionTypeService.findInstitutionTypeByName(name);
    }

    @Generated
    public List<AppInstitutionTypeRef> findInstitutionTypeRefsByQuery(AppInstitutionTypeQuery query) {
        return institutionTypeService.findInstitutionTypeRefsByQuery(query);
    }

    @Generated
    public List<AppInstitutionType> findInstitutionTypesByQuery(AppInstitutionTypeQuery query) {
        return institutionTypeService.findInstitutionTypesByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionType> findPaginatedInstitutionTypesByQuery(AppInstitutionTypeQuery query) {
        return institutionTypeService.findPaginatedInstitutionTypesByQuery(query);
    }

    @Generated
    public NCreated<AppInstitutionType> findOrCreateInstitutionType(String idOrName) {
        return institutionTypeService.findOrCreateInstitutionType(idOrName);
    }

    @Generated
    public AppInstitutionActivity addActivity(AppInstitutionActivity value) {
        return institutionActivityService.addActivity(value);
    }

    @Generated
    public AppInstitutionActivity updateActivity(AppInstitutionActivity value) {
        return institutionActivityService.updateActivity(value);
    }

    @Generated
    public boolean removeActivity(String id, RemoveStrategy removeStrategy) {
        return institutionActivityService.removeActivity(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeActivities(String[] ids) {
        return institutionActivityService.removeActivities(ids);
    }

    @Generated
    public NOptional<AppInstitutionActivityRef> findActivityRefByName(String name) {
        return institutionActivityService.findActivityRefByName(name);
    }

    @Generated
    public NOptional<AppInstitutionActivityRef> findActivityRefById(String id) {
        return institutionActivityService.findActivityRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionActivity> findActivityById(String id) {
        return institutionActivityService.findActivityById(id);
    }

    @Generated
    public NOptional<AppInstitutionActivity> findActivityByRef(AppInstitutionActivityRef ref) {
        return institutionActivityService.findActivityByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionActivity> findActivityByName(String name) {
        return institutionActivityService.findActivityByName(name);
    }

    @Generated
    public List<AppInstitutionActivityRef> findActivityRefsByQuery(AppInstitutionActivityQuery query) {
        return institutionActivityService.findActivityRefsByQuery(query);
    }

    @Generated
    public List<AppInstitutionActivity> findActivitiesByQuery(AppInstitutionActivityQuery query) {
        return institutionActivityService.findActivitiesByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionActivity> findPaginatedActivitiesByQuery(AppInstitutionActivityQuery query) {
        return institutionActivityService.findPaginatedActivitiesByQuery(query);
    }

    @Generated
    public long countActivitiesByQuery(AppInstitutionActivityQuery query) {
        return institutionActivityService.countActivitiesByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyActivitiesByQuery(AppInstitutionActivityQuery query) {
        return institutionActivityService.isEmptyActivitiesByQuery(query);
    }

    @Generated
    public boolean existsActivitiesByQuery(AppInstitutionActivityQuery query) {
        return institutionActivityService.existsActivitiesByQuery(query);
    }

    @Generated
    public List<AppTreeNode<AppInstitutionActivityRef>> findActivityRefsTreeByQuery(AppInstitutionActivityQuery query) {
        return institutionActivityService.findActivityRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<AppInstitutionActivity>> findActivityNode(String id) {
        return institutionActivityService.findActivityNode(id);
    }

    @Generated
    public List<AppTreeNode<AppInstitutionActivity>> findActivitiesTreeByQuery(AppInstitutionActivityQuery query) {
        return institutionActivityService.findActivitiesTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<AppInstitutionActivity> findOrCreateActivity(String path) {
        return institutionActivityService.findOrCreateActivity(path);
    }

    @Generated
    public AppInstitutionActivityType addActivityType(AppInstitutionActivityType value) {
        return institutionActivityTypeService.addActivityType(value);
    }

    @Generated
    public AppInstitutionActivityType updateActivityType(AppInstitutionActivityType value) {
        return institutionActivityTypeService.updateActivityType(value);
    }

    @Generated
    public boolean removeActivityType(String id, RemoveStrategy removeStrategy) {
        return institutionActivityTypeService.removeActivityType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeActivityTypes(String[] ids) {
        return institutionActivityTypeService.removeActivityTypes(ids);
    }

    @Generated
    public NOptional<AppInstitutionActivityTypeRef> findActivityTypeRefByName(String name) {
        return institutionActivityTypeService.findActivityTypeRefByName(name);
    }

    @Generated
    public NOptional<AppInstitutionActivityTypeRef> findActivityTypeRefById(String id) {
        return institutionActivityTypeService.findActivityTypeRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionActivityType> findActivityTypeById(String id) {
        return institutionActivityTypeService.findActivityTypeById(id);
    }

    @Generated
    public NOptional<AppInstitutionActivityType> findActivityTypeByRef(AppInstitutionActivityTypeRef ref) {
        return institutionActivityTypeService.findActivityTypeByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionActivityType> findActivityTypeByName(String name) {
        return institutionActivityTypeService.findActivityTypeByName(name);
    }

    @Generated
    public List<AppInstitutionActivityTypeRef> findActivityTypeRefsByQuery(AppInstitutionActivityTypeQuery query) {
        return institutionActivityTypeService.findActivityTypeRefsByQuery(query);
    }

    @Generated
    public List<AppInstitutionActivityType> findActivityTypesByQuery(AppInstitutionActivityTypeQuery query) {
        return institutionActivityTypeService.findActivityTypesByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionActivityType> findPaginatedActivityTypesByQuery(AppInstitutionActivityTypeQuery query) {
        return institutionActivityTypeService.findPaginatedActivityTypesByQuery(query);
    }

    @Generated
    public NCreated<AppInstitutionActivityType> findOrCreateActivityType(String idOrName) {
        return institutionActivityTypeService.findOrCreateActivityType(idOrName);
    }

    @Override
    @Generated
    public AppInstitutionsConfigModel updateModuleConfig(AppInstitutionsConfigModel value) {
        return configService.updateModuleConfig(value);
    }

    @Override
    @Generated
    public AppInstitutionsConfigModel findModuleConfig() {
        return configService.findModuleConfig();
    }

    @Generated
    public AppInstitutionDepartment addDepartment(AppInstitutionDepartment value) {
        return departmentService.addDepartment(value);
    }

    @Override
    @Generated
    public AppInstitutionDepartment updateDepartment(AppInstitutionDepartment value) {
        return departmentService.updateDepartment(value);
    }

    @Generated
    public boolean removeDepartment(String id, RemoveStrategy removeStrategy) {
        return departmentService.removeDepartment(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeDepartments(String[] ids) {
        return departmentService.removeDepartments(ids);
    }

    @Generated
    public NOptional<AppInstitutionDepartmentRef> findDepartmentRefByName(String name, AppHomeInstitutionRef institution) {
        return departmentService.findDepartmentRefByName(name, institution);
    }

    @Generated
    public NOptional<AppInstitutionDepartmentRef> findDepartmentRefById(String id) {
        return departmentService.findDepartmentRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionDepartment> findDepartmentById(String id) {
        return departmentService.findDepartmentById(id);
    }

    @Generated
    public NOptional<AppInstitutionDepartment> findDepartmentByRef(AppInstitutionDepartmentRef ref) {
        return departmentService.findDepartmentByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionDepartment> findDepartmentByName(String name, AppHomeInstitutionRef institution) {
        return departmentService.findDepartmentByName(name, institution);
    }

    @Generated
    public List<AppInstitutionDepartmentRef> findDepartmentRefsByQuery(AppInstitutionDepartmentQuery query) {
        return departmentService.findDepartmentRefsByQuery(query);
    }

    @Generated
    public List<AppInstitutionDepartment> findDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return departmentService.findDepartmentsByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionDepartment> findPaginatedDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return departmentService.findPaginatedDepartmentsByQuery(query);
    }

    @Generated
    public long countDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return departmentService.countDepartmentsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return departmentService.isEmptyDepartmentsByQuery(query);
    }

    @Generated
    public boolean existsDepartmentsByQuery(AppInstitutionDepartmentQuery query) {
        return departmentService.existsDepartmentsByQuery(query);
    }

    @Generated
    public List<AppTreeNode<AppInstitutionDepartmentRef>> findDepartmentRefsTreeByQuery(AppInstitutionDepartmentQuery query) {
        return departmentService.findDepartmentRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<AppInstitutionDepartment>> findDepartmentNode(String id) {
        return departmentService.findDepartmentNode(id);
    }

    @Generated
    public List<AppTreeNode<AppInstitutionDepartment>> findDepartmentsTreeByQuery(AppInstitutionDepartmentQuery query) {
        return departmentService.findDepartmentsTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<AppInstitutionDepartment> findOrCreateDepartment(String path, AppHomeInstitutionRef institution) {
        return departmentService.findOrCreateDepartment(path, institution);
    }

    @Generated
    public AppInstitutionDepartmentType addDepartmentType(AppInstitutionDepartmentType value) {
        return departmentTypeService.addDepartmentType(value);
    }

    @Generated
    public AppInstitutionDepartmentType updateDepartmentType(AppInstitutionDepartmentType value) {
        return departmentTypeService.updateDepartmentType(value);
    }

    @Generated
    public boolean removeDepartmentType(String id, RemoveStrategy removeStrategy) {
        return departmentTypeService.removeDepartmentType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeDepartmentTypes(String[] ids) {
        return departmentTypeService.removeDepartmentTypes(ids);
    }

    @Generated
    public NOptional<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefByName(String name) {
        return departmentTypeService.findDepartmentTypeRefByName(name);
    }

    @Generated
    public NOptional<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefById(String id) {
        return departmentTypeService.findDepartmentTypeRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionDepartmentType> findDepartmentTypeById(String id) {
        return departmentTypeService.findDepartmentTypeById(id);
    }

    @Generated
    public NOptional<AppInstitutionDepartmentType> findDepartmentTypeByRef(AppInstitutionDepartmentTypeRef ref) {
        return departmentTypeService.findDepartmentTypeByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionDepartmentType> findDepartmentTypeByName(String name) {
        return departmentTypeService.findDepartmentTypeByName(name);
    }

    @Generated
    public List<AppInstitutionDepartmentTypeRef> findDepartmentTypeRefsByQuery(AppInstitutionDepartmentTypeQuery query) {
        return departmentTypeService.findDepartmentTypeRefsByQuery(query);
    }

    @Generated
    public List<AppInstitutionDepartmentType> findDepartmentTypesByQuery(AppInstitutionDepartmentTypeQuery query) {
        return departmentTypeService.findDepartmentTypesByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionDepartmentType> findPaginatedDepartmentTypesByQuery(AppInstitutionDepartmentTypeQuery query) {
        return departmentTypeService.findPaginatedDepartmentTypesByQuery(query);
    }

    @Generated
    public NCreated<AppInstitutionDepartmentType> findOrCreateDepartmentType(String idOrName) {
        return departmentTypeService.findOrCreateDepartmentType(idOrName);
    }

    @Generated
    public AppInstitutionSvc addInstitutionSvc(AppInstitutionSvc value) {
        return institutionSvcService.addInstitutionSvc(value);
    }

    @Override
    @Generated
    public AppInstitutionSvc updateInstitutionSvc(AppInstitutionSvc value) {
        return institutionSvcService.updateInstitutionSvc(value);
    }

    @Generated
    public boolean removeInstitutionSvc(String id, RemoveStrategy removeStrategy) {
        return institutionSvcService.removeInstitutionSvc(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeInstitutionSvcs(String[] ids) {
        return institutionSvcService.removeInstitutionSvcs(ids);
    }

    @Generated
    public NOptional<AppInstitutionSvcRef> findInstitutionSvcRefByName(String name, AppHomeInstitutionRef institution) {
        return institutionSvcService.findInstitutionSvcRefByName(name, institution);
    }

    @Generated
    public NOptional<AppInstitutionSvcRef> findInstitutionSvcRefById(String id) {
        return institutionSvcService.findInstitutionSvcRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionSvc> findInstitutionSvcById(String id) {
        return institutionSvcService.findInstitutionSvcById(id);
    }

    @Generated
    public NOptional<AppInstitutionSvc> findInstitutionSvcByRef(AppInstitutionSvcRef ref) {
        return institutionSvcService.findInstitutionSvcByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionSvc> findInstitutionSvcByName(String name, AppHomeInstitutionRef institution) {
        return institutionSvcService.findInstitutionSvcByName(name, institution);
    }

    @Generated
    public List<AppInstitutionSvcRef> findInstitutionSvcRefsByQuery(AppInstitutionSvcQuery query) {
        return institutionSvcService.findInstitutionSvcRefsByQuery(query);
    }

    @Generated
    public List<AppInstitutionSvc> findInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return institutionSvcService.findInstitutionSvcsByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionSvc> findPaginatedInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return institutionSvcService.findPaginatedInstitutionSvcsByQuery(query);
    }

    @Generated
    public long countInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return institutionSvcService.countInstitutionSvcsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return institutionSvcService.isEmptyInstitutionSvcsByQuery(query);
    }

    @Generated
    public boolean existsInstitutionSvcsByQuery(AppInstitutionSvcQuery query) {
        return institutionSvcService.existsInstitutionSvcsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<AppInstitutionSvc> findOrCreateInstitutionSvc(String idOrName, AppHomeInstitutionRef institution, AppInstitutionDepartmentRef department) {
        return institutionSvcService.findOrCreateInstitutionSvc(idOrName, institution, department);
    }

    @Generated
    public AppInstitutionArea addArea(AppInstitutionArea value) {
        return areaService.addArea(value);
    }

    @Override
    @Generated
    public AppInstitutionArea updateArea(AppInstitutionArea value) {
        return areaService.updateArea(value);
    }

    @Generated
    public boolean removeArea(String id, RemoveStrategy removeStrategy) {
        return areaService.removeArea(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeAreas(String[] ids) {
        return areaService.removeAreas(ids);
    }

    @Generated
    public NOptional<AppInstitutionAreaRef> findAreaRefByName(String name, AppHomeInstitutionRef institution) {
        return areaService.findAreaRefByName(name, institution);
    }

    @Generated
    public NOptional<AppInstitutionAreaRef> findAreaRefById(String id) {
        return areaService.findAreaRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionArea> findAreaById(String id) {
        return areaService.findAreaById(id);
    }

    @Generated
    public NOptional<AppInstitutionArea> findAreaByRef(AppInstitutionAreaRef ref) {
        return areaService.findAreaByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionArea> findAreaByName(String name, AppHomeInstitutionRef institution) {
        return areaService.findAreaByName(name, institution);
    }

    @Generated
    public List<AppInstitutionAreaRef> findAreaRefsByQuery(AppInstitutionAreaQuery query) {
        return areaService.findAreaRefsByQuery(query);
    }

    @Generated
    public List<AppInstitutionArea> findAreasByQuery(AppInstitutionAreaQuery query) {
        return areaService.findAreasByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionArea> findPaginatedAreasByQuery(AppInstitutionAreaQuery query) {
        return areaService.findPaginatedAreasByQuery(query);
    }

    @Generated
    public long countAreasByQuery(AppInstitutionAreaQuery query) {
        return areaService.countAreasByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyAreasByQuery(AppInstitutionAreaQuery query) {
        return areaService.isEmptyAreasByQuery(query);
    }

    @Generated
    public boolean existsAreasByQuery(AppInstitutionAreaQuery query) {
        return areaService.existsAreasByQuery(query);
    }

    @Generated
    public List<AppTreeNode<AppInstitutionAreaRef>> findAreaRefsTreeByQuery(AppInstitutionAreaQuery query) {
        return areaService.findAreaRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<AppInstitutionArea>> findAreaNode(String id) {
        return areaService.findAreaNode(id);
    }

    @Generated
    public List<AppTreeNode<AppInstitutionArea>> findAreasTreeByQuery(AppInstitutionAreaQuery query) {
        return areaService.findAreasTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<AppInstitutionArea> findOrCreateArea(String path, AppHomeInstitutionRef institution) {
        return areaService.findOrCreateArea(path, institution);
    }

    @Generated
    public AppInstitutionAreaType addAreaType(AppInstitutionAreaType value) {
        return areaTypeService.addAreaType(value);
    }

    @Generated
    public AppInstitutionAreaType updateAreaType(AppInstitutionAreaType value) {
        return areaTypeService.updateAreaType(value);
    }

    @Generated
    public boolean removeAreaType(String id, RemoveStrategy removeStrategy) {
        return areaTypeService.removeAreaType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeAreaTypes(String[] ids) {
        return areaTypeService.removeAreaTypes(ids);
    }

    @Generated
    public NOptional<AppInstitutionAreaTypeRef> findAreaTypeRefByName(String name) {
        return areaTypeService.findAreaTypeRefByName(name);
    }

    @Generated
    public NOptional<AppInstitutionAreaTypeRef> findAreaTypeRefById(String id) {
        return areaTypeService.findAreaTypeRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionAreaType> findAreaTypeById(String id) {
        return areaTypeService.findAreaTypeById(id);
    }

    @Generated
    public NOptional<AppInstitutionAreaType> findAreaTypeByRef(AppInstitutionAreaTypeRef ref) {
        return areaTypeService.findAreaTypeByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionAreaType> findAreaTypeByName(String name) {
        return areaTypeService.findAreaTypeByName(name);
    }

    @Generated
    public List<AppInstitutionAreaTypeRef> findAreaTypeRefsByQuery(AppInstitutionAreaTypeQuery query) {
        return areaTypeService.findAreaTypeRefsByQuery(query);
    }

    @Generated
    public List<AppInstitutionAreaType> findAreaTypesByQuery(AppInstitutionAreaTypeQuery query) {
        return areaTypeService.findAreaTypesByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionAreaType> findPaginatedAreaTypesByQuery(AppInstitutionAreaTypeQuery query) {
        return areaTypeService.findPaginatedAreaTypesByQuery(query);
    }

    @Generated
    public NCreated<AppInstitutionAreaType> findOrCreateAreaType(String idOrName) {
        return areaTypeService.findOrCreateAreaType(idOrName);
    }

    @Generated
    public AppInstitutionUser addInstitutionUser(AppInstitutionUser value) {
        return institutionUserService.addInstitutionUser(value);
    }

    @Generated
    public AppInstitutionUser updateInstitutionUser(AppInstitutionUser value) {
        return institutionUserService.updateInstitutionUser(value);
    }

    @Generated
    public boolean removeInstitutionUser(String id, RemoveStrategy removeStrategy) {
        return institutionUserService.removeInstitutionUser(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeInstitutionUsers(String[] ids) {
        return institutionUserService.removeInstitutionUsers(ids);
    }

    @Generated
    public NOptional<AppInstitutionUserRef> findInstitutionUserRefByName(String name) {
        return institutionUserService.findInstitutionUserRefByName(name);
    }

    @Generated
    public NOptional<AppInstitutionUserRef> findInstitutionUserRefById(String id) {
        return institutionUserService.findInstitutionUserRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionUser> findInstitutionUserById(String id) {
        return institutionUserService.findInstitutionUserById(id);
    }

    @Generated
    public NOptional<AppInstitutionUser> findInstitutionUserByRef(AppInstitutionUserRef ref) {
        return institutionUserService.findInstitutionUserByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionUser> findInstitutionUserByName(String name) {
        return institutionUserService.findInstitutionUserByName(name);
    }

    @Generated
    public List<AppInstitutionUserRef> findInstitutionUserRefsByQuery(AppInstitutionUserQuery query) {
        return institutionUserService.findInstitutionUserRefsByQuery(query);
    }

    @Generated
    public List<AppInstitutionUser> findInstitutionUsersByQuery(AppInstitutionUserQuery query) {
        return institutionUserService.findInstitutionUsersByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionUser> findPaginatedInstitutionUsersByQuery(AppInstitutionUserQuery query) {
        return institutionUserService.findPaginatedInstitutionUsersByQuery(query);
    }

    @Generated
    public long countInstitutionUsersByQuery(AppInstitutionUserQuery query) {
        return institutionUserService.countInstitutionUsersByQuery(query);
    }

    @Generated
    public List<AppInstitutionRef> findInstitutionRefsByUserRef(AppUserRef user) {
        return institutionUserService.findInstitutionRefsByUserRef(user);
    }

    @Generated
    public List<AppUserRef> findUserRefsByInstitutionRef(AppInstitutionRef institution) {
        return institutionUserService.findUserRefsByInstitutionRef(institution);
    }

    @Generated
    public NCreated<AppInstitutionUser> findOrCreateInstitutionUser(AppInstitutionRef institution, AppUserRef user) {
        return institutionUserService.findOrCreateInstitutionUser(institution, user);
    }

    @Override
    @Generated
    public AppInstitutionLegalStatus addLegalStatus(AppInstitutionLegalStatus value) {
        return institutionLegalStatusService.addLegalStatus(value);
    }

    @Generated
    public AppInstitutionLegalStatus updateLegalStatus(AppInstitutionLegalStatus value) {
        return institutionLegalStatusService.updateLegalStatus(value);
    }

    @Generated
    public boolean removelegalstatus(String id, RemoveStrategy removeStrategy) {
        return institutionLegalStatusService.removelegalstatus(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeLegalStatuses(String[] ids) {
        return institutionLegalStatusService.removeLegalStatuses(ids);
    }

    @Generated
    public NOptional<AppInstitutionLegalStatusRef> findLegalStatusRefByName(String name) {
        return institutionLegalStatusService.findLegalStatusRefByName(name);
    }

    @Generated
    public NOptional<AppInstitutionLegalStatusRef> findLegalStatusRefByShortName(String name) {
        return institutionLegalStatusService.findLegalStatusRefByShortName(name);
    }

    @Generated
    public NOptional<AppInstitutionLegalStatusRef> findLegalStatusRefById(String id) {
        return institutionLegalStatusService.findLegalStatusRefById(id);
    }

    @Generated
    public NOptional<AppInstitutionLegalStatus> findLegalStatusById(String id) {
        return institutionLegalStatusService.findLegalStatusById(id);
    }

    @Generated
    public NOptional<AppInstitutionLegalStatus> findLegalStatusByRef(AppInstitutionLegalStatusRef ref) {
        return institutionLegalStatusService.findLegalStatusByRef(ref);
    }

    @Generated
    public NOptional<AppInstitutionLegalStatus> findLegalStatusByName(String name) {
        return institutionLegalStatusService.findLegalStatusByName(name);
    }

    @Generated
    public NOptional<AppInstitutionLegalStatus> findLegalStatusByShortName(String name) {
        return institutionLegalStatusService.findLegalStatusByShortName(name);
    }

    @Generated
    public List<AppInstitutionLegalStatusRef> findLegalStatusRefsByQuery(AppInstitutionLegalStatusQuery query) {
        return institutionLegalStatusService.findLegalStatusRefsByQuery(query);
    }

    @Override
    @Generated
    public List<AppInstitutionLegalStatus> findLegalsStatusesByQuery(AppInstitutionLegalStatusQuery query) {
        return institutionLegalStatusService.findLegalsStatusesByQuery(query);
    }

    @Generated
    public AppPaginated<AppInstitutionLegalStatus> findPaginatedLegalsStatusesByQuery(AppInstitutionLegalStatusQuery query) {
        return institutionLegalStatusService.findPaginatedLegalsStatusesByQuery(query);
    }
}
