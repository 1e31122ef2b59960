package net.obnevex.protos.itsm.projects.service.impl;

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
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponent;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponentVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnv;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardware;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardwareVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOs;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOsVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProject;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMilestone;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectPhase;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectRole;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftware;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftwareVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskList;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListStatus;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListType;
import net.obnevex.protos.itsm.projects.infra.model.ItsmProjectsConfigModel;
import net.obnevex.protos.itsm.projects.infra.model.ItsmTaskListStatusType;
import net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmComponentVersionQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMilestoneQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectPhaseQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectRoleQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareVersionQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListStatusQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListTypeQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvVersionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsVersionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMemberRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareVersionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListStatusRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListTypeRef;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmComponentService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmComponentVersionService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmEnvService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmEnvVersionService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmHardwareService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmHardwareVersionService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmOsService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmOsVersionService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmProjectMemberService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmProjectMilestoneService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmProjectPhaseService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmProjectRoleService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmProjectService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmProjectsConfigModuleService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmSoftwareService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmSoftwareVersionService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmTaskListService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmTaskListStatusService;
import net.obnevex.protos.itsm.projects.service.impl.entity.ItsmTaskListTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@PulledUp
@Service
@AppModule(
        name = "ItsmProjects",
        prefix = "Itsm",
        moduleType = AppModuleType.MAIN,
        dependencies = {"Institutions"}
)
public class ItsmProjectsModuleImpl implements ItsmProjectsModule {

    @Autowired
    private ItsmProjectService projectService;
    @Autowired
    private ItsmSoftwareService softwareService;
    @Autowired
    private ItsmHardwareService hardwareService;
    @Autowired
    private ItsmEnvService envService;
    @Autowired
    private ItsmEnvVersionService envVersionService;
    @Autowired
    private ItsmOsService osService;
    @Autowired
    private ItsmOsVersionService osVersionService;
    @Autowired
    private ItsmSoftwareVersionService softwareVersionService;
    @Autowired
    private ItsmHardwareVersionService hardwareVersionService;
    @Autowired
    private ItsmProjectMilestoneService projectMilestoneService;
    @Autowired
    private ItsmProjectMemberService projectMemberService;
    @Autowired
    private ItsmProjectRoleService projectRoleService;
    @Autowired
    private ItsmComponentService componentService;
    @Autowired
    private ItsmComponentVersionService componentVersionService;
    @Autowired
    private ItsmProjectsConfigModuleService configService;
    @Autowired
    private ItsmTaskListService taskListService;
    @Autowired
    private ItsmTaskListStatusService itsmTaskListStatusService;
    @Autowired
    private ItsmTaskListTypeService itsmTaskListTypeService;
    @Autowired
    private ItsmProjectPhaseService projectPhaseService;

//====================================
//ITSM_PROJECT_ENTITY(Project)
//====================================
    /**
     * create new Project entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmProject addProject(final ItsmProject value) {
        return projectService.addProject(value);
    }

    /**
     * update existing Project entity
     *
     * @param value entity
     * @return updated entity
     */
    @Override
    @Generated
    public ItsmProject updateProject(final ItsmProject value) {
        return projectService.updateProject(value);
    }

    /**
     * remove existing Project entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeProject(final String id, final RemoveStrategy removeStrategy) {
        return projectService.removeProject(id, removeStrategy);
    }

    /**
     * remove by ids Project entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeProjects(final String[] ids) {
        return projectService.removeProjects(ids);
    }

    /**
     * find ref for Project entity, by name
     *
     * @param name name
     * @return find Ref of Project entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectRef> findProjectRefByName(final java.lang.String name) {
        return projectService.findProjectRefByName(name);
    }

    /**
     * find ref for Project entity, by id
     *
     * @param id id
     * @return find Ref of Project entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectRef> findProjectRefById(final java.lang.String id) {
        return projectService.findProjectRefById(id);
    }

    /**
     * find Project entity, by id
     *
     * @param id id
     * @return find Project entity, or empty
     */
    @Generated
    public NOptional<ItsmProject> findProjectById(final java.lang.String id) {
        return projectService.findProjectById(id);
    }

    /**
     * find Project entity, by ref
     *
     * @param ref ref
     * @return find Project entity, or empty
     */
    @Generated
    public NOptional<ItsmProject> findProjectByRef(final ItsmProjectRef ref) {
        return projectService.findProjectByRef(ref);
    }

    /**
     * find Project entity, by name
     *
     * @param name name
     * @return find Project entity, or empty
     */
    @Generated
    public NOptional<ItsmProject> findProjectByName(final java.lang.String name) {
        return projectService.findProjectByName(name);
    }

    /**
     * find Project entities ref list, by query
     *
     * @param query query
     * @return find Project entity, or empty
     */
    @Override
    @Generated
    public List<ItsmProjectRef> findProjectRefsByQuery(final ItsmProjectQuery query) {
        return projectService.findProjectRefsByQuery(query);
    }

    /**
     * find Project entities list, by query
     *
     * @param query query
     * @return find Project entity, or empty
     */
    @Override
    @Generated
    public List<ItsmProject> findProjectsByQuery(final ItsmProjectQuery query) {
        return projectService.findProjectsByQuery(query);
    }

    /**
     * find Project entities paginated, by query
     *
     * @param query query
     * @return found Project entity paginated
     */
    @Generated
    public AppPaginated<ItsmProject> findPaginatedProjectsByQuery(final ItsmProjectQuery query) {
        return projectService.findPaginatedProjectsByQuery(query);
    }

    /**
     * find ref for Project entities tree, by query
     *
     * @param query query
     * @return find ref for Project entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmProjectRef>> findProjectRefsTreeByQuery(final ItsmProjectQuery query) {
        return projectService.findProjectRefsTreeByQuery(query);
    }

    /**
     * find Project entity tree node, by id
     *
     * @param id id
     * @return found Project entity tree
     */
    @Generated
    public NOptional<AppTreeNode<ItsmProject>> findProjectNode(final java.lang.String id) {
        return projectService.findProjectNode(id);
    }

    /**
     * find Project entities tree, by query
     *
     * @param query query
     * @return find Project entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmProject>> findProjectsTreeByQuery(final ItsmProjectQuery query) {
        return projectService.findProjectsTreeByQuery(query);
    }

    @Generated
    public NCreated<ItsmProject> findOrCreateProject(final String path) {
        return projectService.findOrCreateProject(path);
    }
    //====================================
//ITSM_SOFTWARE_TYPE(SOFTWARE)
//====================================

    @Generated
    public ItsmSoftware addSoftware(final ItsmSoftware value) {
        return softwareService.addSoftware(value);
    }

    @Generated
    public ItsmSoftware updateSoftware(final ItsmSoftware value) {
        return softwareService.updateSoftware(value);
    }

    /**
     * remove existing Software entity
     *
     * @return true if the value exists and has been removed
     */
    @Override
    @Generated
    public boolean removeSoftware(final String id, final net.obnevex.protos.core.infra.model.RemoveStrategy removeStrategy) {
        return softwareService.removeSoftware(id, removeStrategy);
    }

    /**
     * remove by ids Software entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeSoftwares(final String[] ids) {
        return softwareService.removeSoftwares(ids);
    }

    /**
     * find ref for Software entity, by name
     *
     * @param name name
     * @return find Ref of Software entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftwareRef> findSoftwareRefByName(final java.lang.String name) {
        return softwareService.findSoftwareRefByName(name);
    }

    /**
     * find ref for Software entity, by id
     *
     * @param id id
     * @return find Ref of Software entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftwareRef> findSoftwareRefById(final java.lang.String id) {
        return softwareService.findSoftwareRefById(id);
    }

    /**
     * find Software entity, by id
     *
     * @param id id
     * @return find Software entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftware> findSoftwareById(final java.lang.String id) {
        return softwareService.findSoftwareById(id);
    }

    /**
     * find Software entity, by ref
     *
     * @param ref ref
     * @return find Software entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftware> findSoftwareByRef(final ItsmSoftwareRef ref) {
        return softwareService.findSoftwareByRef(ref);
    }

    /**
     * find Software entity, by name
     *
     * @param name name
     * @return find Software entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftware> findSoftwareByName(final java.lang.String name) {
        return softwareService.findSoftwareByName(name);
    }

    /**
     * find Software entities ref list, by query
     *
     * @param query query
     * @return find Software entity, or empty
     */
    @Generated
    public List<ItsmSoftwareRef> findSoftwareRefsByQuery(final ItsmSoftwareQuery query) {
        return softwareService.findSoftwareRefsByQuery(query);
    }

    /**
     * find Software entities list, by query
     *
     * @param query query
     * @return find Software entity, or empty
     */
    @Override
    @Generated
    public List<ItsmSoftware> findSoftwaresByQuery(final ItsmSoftwareQuery query) {
        return softwareService.findSoftwaresByQuery(query);
    }

    /**
     * find Software entities paginated, by query
     *
     * @param query query
     * @return found Software entity paginated
     */
    @Generated
    public AppPaginated<ItsmSoftware> findPaginatedSoftwaresByQuery(final ItsmSoftwareQuery query) {
        return softwareService.findPaginatedSoftwaresByQuery(query);
    }

    /**
     * count Software entities, by query
     *
     * @param query query
     * @return found Software entity count
     */
    @Generated
    public long countSoftwaresByQuery(final ItsmSoftwareQuery query) {
        return softwareService.countSoftwaresByQuery(query);
    }

    /**
     * tests whether exists any matching Software entities, by query
     *
     * @param query query
     * @return true if exists any Software entities
     */
    @Generated
    public boolean existsSoftwaresByQuery(final ItsmSoftwareQuery query) {
        return softwareService.existsSoftwaresByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptySoftwaresByQuery(net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareQuery query) {
        return softwareService.isEmptySoftwaresByQuery(query);
    }

    /**
     * find ref for Software entities tree, by query
     *
     * @param query query
     * @return find ref for Software entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmSoftwareRef>> findSoftwareRefsTreeByQuery(final ItsmSoftwareQuery query) {
        return softwareService.findSoftwareRefsTreeByQuery(query);
    }

    /**
     * find Software entity tree node, by id
     *
     * @param id id
     * @return found Software entity tree
     */
    @Generated
    public NOptional<AppTreeNode<ItsmSoftware>> findSoftwareNode(final java.lang.String id) {
        return softwareService.findSoftwareNode(id);
    }

    /**
     * find Software entities tree, by query
     *
     * @param query query
     * @return find Software entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmSoftware>> findSoftwaresTreeByQuery(final ItsmSoftwareQuery query) {
        return softwareService.findSoftwaresTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<ItsmSoftware> findOrCreateSoftware(String path) {
        return softwareService.findOrCreateSoftware(path);
    }


    //====================================
//ITSM_HARDWARE_ENTITY(Hardware)
//====================================
    /**
     * create new Hardware entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmHardware addHardware(final ItsmHardware value) {
        return hardwareService.addHardware(value);
    }

    /**
     * update existing Hardware entity
     *
     * @param value entity
     * @return updated entity
     */
    @Generated
    public ItsmHardware updateHardware(final ItsmHardware value) {
        return hardwareService.updateHardware(value);
    }

    /**
     * remove existing Hardware entity
     *
     * @return true if the value exists and has been removed
     */
    @Override
    @Generated
    public boolean removeHardware(final String id, final RemoveStrategy removeStrategy) {
        return hardwareService.removeHardware(id, removeStrategy);
    }

    /**
     * remove by ids Hardware entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeHardwares(final String[] ids) {
        return hardwareService.removeHardwares(ids);
    }

    /**
     * find ref for Hardware entity, by name
     *
     * @param name name
     * @return find Ref of Hardware entity, or empty
     */
    @Generated
    public NOptional<ItsmHardwareRef> findHardwareRefByName(final java.lang.String name) {
        return hardwareService.findHardwareRefByName(name);
    }

    /**
     * find ref for Hardware entity, by id
     *
     * @param id id
     * @return find Ref of Hardware entity, or empty
     */
    @Generated
    public NOptional<ItsmHardwareRef> findHardwareRefById(final java.lang.String id) {
        return hardwareService.findHardwareRefById(id);
    }

    /**
     * find Hardware entity, by id
     *
     * @param id id
     * @return find Hardware entity, or empty
     */
    @Generated
    public NOptional<ItsmHardware> findHardwareById(final java.lang.String id) {
        return hardwareService.findHardwareById(id);
    }

    /**
     * find Hardware entity, by ref
     *
     * @param ref ref
     * @return find Hardware entity, or empty
     */
    @Generated
    public NOptional<ItsmHardware> findHardwareByRef(final ItsmHardwareRef ref) {
        return hardwareService.findHardwareByRef(ref);
    }

    /**
     * find Hardware entity, by name
     *
     * @param name name
     * @return find Hardware entity, or empty
     */
    @Generated
    public NOptional<ItsmHardware> findHardwareByName(final java.lang.String name) {
        return hardwareService.findHardwareByName(name);
    }

    /**
     * find Hardware entities ref list, by query
     *
     * @param query query
     * @return find Hardware entity, or empty
     */
    @Generated
    public List<ItsmHardwareRef> findHardwareRefsByQuery(final ItsmHardwareQuery query) {
        return hardwareService.findHardwareRefsByQuery(query);
    }

    /**
     * find Hardware entities list, by query
     *
     * @param query query
     * @return find Hardware entity, or empty
     */
    @Override
    @Generated
    public List<ItsmHardware> findHardwaresByQuery(final ItsmHardwareQuery query) {
        return hardwareService.findHardwaresByQuery(query);
    }

    /**
     * find Hardware entities paginated, by query
     *
     * @param query query
     * @return found Hardware entity paginated
     */
    @Generated
    public AppPaginated<ItsmHardware> findPaginatedHardwaresByQuery(final ItsmHardwareQuery query) {
        return hardwareService.findPaginatedHardwaresByQuery(query);
    }

    /**
     * count Hardware entities, by query
     *
     * @param query query
     * @return found Hardware entity count
     */
    @Generated
    public long countHardwaresByQuery(final ItsmHardwareQuery query) {
        return hardwareService.countHardwaresByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyHardwaresByQuery(final ItsmHardwareQuery query) {
        return hardwareService.isEmptyHardwaresByQuery(query);
    }

    /**
     * tests whether exists any matching Hardware entities, by query
     *
     * @param query query
     * @return true if exists any Hardware entities
     */
    @Generated
    public boolean existsHardwaresByQuery(final ItsmHardwareQuery query) {
        return hardwareService.existsHardwaresByQuery(query);
    }

    /**
     * find ref for Hardware entities tree, by query
     *
     * @param query query
     * @return find ref for Hardware entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmHardwareRef>> findHardwareRefsTreeByQuery(final ItsmHardwareQuery query) {
        return hardwareService.findHardwareRefsTreeByQuery(query);
    }

    /**
     * find Hardware entity tree node, by id
     *
     * @param id id
     * @return found Hardware entity tree
     */
    @Generated
    public NOptional<AppTreeNode<ItsmHardware>> findHardwareNode(final java.lang.String id) {
        return hardwareService.findHardwareNode(id);
    }

    /**
     * find Hardware entities tree, by query
     *
     * @param query query
     * @return find Hardware entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmHardware>> findHardwaresTreeByQuery(final ItsmHardwareQuery query) {
        return hardwareService.findHardwaresTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<ItsmHardware> findOrCreateHardware(String path) {
        return hardwareService.findOrCreateHardware(path);
    }

//====================================
//ITSM_ENV_ENTITY(Env)
//====================================
    /**
     * create new Env entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmEnv addEnv(final ItsmEnv value) {
        return envService.addEnv(value);
    }

    /**
     * update existing Env entity
     *
     * @param value entity
     * @return updated entity
     */
    @Generated
    public ItsmEnv updateEnv(final ItsmEnv value) {
        return envService.updateEnv(value);
    }

    /**
     * remove existing Env entity
     *
     * @return true if the value exists and has been removed
     */
    @Override
    @Generated
    public boolean removeEnv(final String id, final RemoveStrategy removeStrategy) {
        return envService.removeEnv(id, removeStrategy);
    }

    /**
     * remove by ids Env entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeEnvs(final String[] ids) {
        return envService.removeEnvs(ids);
    }

    /**
     * find ref for Env entity, by name
     *
     * @param name name
     * @return find Ref of Env entity, or empty
     */
    @Generated
    public NOptional<ItsmEnvRef> findEnvRefByName(final java.lang.String name) {
        return envService.findEnvRefByName(name);
    }

    /**
     * find ref for Env entity, by id
     *
     * @param id id
     * @return find Ref of Env entity, or empty
     */
    @Generated
    public NOptional<ItsmEnvRef> findEnvRefById(final java.lang.String id) {
        return envService.findEnvRefById(id);
    }

    /**
     * find Env entity, by id
     *
     * @param id id
     * @return find Env entity, or empty
     */
    @Generated
    public NOptional<ItsmEnv> findEnvById(final java.lang.String id) {
        return envService.findEnvById(id);
    }

    /**
     * find Env entity, by ref
     *
     * @param ref ref
     * @return find Env entity, or empty
     */
    @Generated
    public NOptional<ItsmEnv> findEnvByRef(final ItsmEnvRef ref) {
        return envService.findEnvByRef(ref);
    }

    /**
     * find Env entity, by name
     *
     * @param name name
     * @return find Env entity, or empty
     */
    @Generated
    public NOptional<ItsmEnv> findEnvByName(final java.lang.String name) {
        return envService.findEnvByName(name);
    }

    /**
     * find Env entities ref list, by query
     *
     * @param query query
     * @return find Env entity, or empty
     */
    @Generated
    public List<ItsmEnvRef> findEnvRefsByQuery(final ItsmEnvQuery query) {
        return envService.findEnvRefsByQuery(query);
    }

    /**
     * find Env entities list, by query
     *
     * @param query query
     * @return find Env entity, or empty
     */
    @Override
    @Generated
    public List<ItsmEnv> findEnvsByQuery(final ItsmEnvQuery query) {
        return envService.findEnvsByQuery(query);
    }

    /**
     * find Env entities paginated, by query
     *
     * @param query query
     * @return found Env entity paginated
     */
    @Generated
    public AppPaginated<ItsmEnv> findPaginatedEnvsByQuery(final ItsmEnvQuery query) {
        return envService.findPaginatedEnvsByQuery(query);
    }

    /**
     * count Env entities, by query
     *
     * @param query query
     * @return found Env entity count
     */
    @Generated
    public long countEnvsByQuery(final ItsmEnvQuery query) {
        return envService.countEnvsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyEnvsByQuery(net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery query) {
        return envService.isEmptyEnvsByQuery(query);
    }

    /**
     * tests whether exists any matching Env entities, by query
     *
     * @param query query
     * @return true if exists any Env entities
     */
    @Generated
    public boolean existsEnvsByQuery(final ItsmEnvQuery query) {
        return envService.existsEnvsByQuery(query);
    }

    /**
     * find ref for Env entities tree, by query
     *
     * @param query query
     * @return find ref for Env entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmEnvRef>> findEnvRefsTreeByQuery(final ItsmEnvQuery query) {
        return envService.findEnvRefsTreeByQuery(query);
    }

    /**
     * find Env entity tree node, by id
     *
     * @param id id
     * @return found Env entity tree
     */
    @Generated
    public NOptional<AppTreeNode<ItsmEnv>> findEnvNode(final java.lang.String id) {
        return envService.findEnvNode(id);
    }

    /**
     * find Env entities tree, by query
     *
     * @param query query
     * @return find Env entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmEnv>> findEnvsTreeByQuery(final ItsmEnvQuery query) {
        return envService.findEnvsTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<ItsmEnv> findOrCreateEnv(String path) {
        return envService.findOrCreateEnv(path);
    }

//====================================
//ITSM_ENVVERSION_ENTITY(EnvVersion)
//====================================
    /**
     * create new EnvVersion entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmEnvVersion addEnvVersion(final ItsmEnvVersion value) {
        return envVersionService.addEnvVersion(value);
    }

    /**
     * update existing EnvVersion entity
     *
     * @param value entity
     * @return updated entity
     */
    @Override
    @Generated
    public ItsmEnvVersion updateEnvVersion(final ItsmEnvVersion value) {
        return envVersionService.updateEnvVersion(value);
    }

    /**
     * remove existing EnvVersion entity
     *
     * @return true if the value exists and has been removed
     */
    @Override
    @Generated
    public boolean removeEnvVersion(final String id, final net.obnevex.protos.core.infra.model.RemoveStrategy removeStrategy) {
        return envVersionService.removeEnvVersion(id, removeStrategy);
    }

    /**
     * remove by ids EnvVersion entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeEnvVersions(final String[] ids) {
        return envVersionService.removeEnvVersions(ids);
    }

    /**
     * find ref for EnvVersion entity, by name
     *
     * @param env  env
     * @param name name
     * @return find Ref of EnvVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmEnvVersionRef> findEnvVersionRefByName(final java.lang.String name, ItsmEnvRef env) {
        return envVersionService.findEnvVersionRefByName(name, env);
    }

    /**
     * find ref for EnvVersion entity, by id
     *
     * @param id id
     * @return find Ref of EnvVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmEnvVersionRef> findEnvVersionRefById(final java.lang.String id) {
        return envVersionService.findEnvVersionRefById(id);
    }

    /**
     * find EnvVersion entity, by id
     *
     * @param id id
     * @return find EnvVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmEnvVersion> findEnvVersionById(final java.lang.String id) {
        return envVersionService.findEnvVersionById(id);
    }

    /**
     * find EnvVersion entity, by ref
     *
     * @param ref ref
     * @return find EnvVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmEnvVersion> findEnvVersionByRef(final ItsmEnvVersionRef ref) {
        return envVersionService.findEnvVersionByRef(ref);
    }

    /**
     * find EnvVersion entity, by name  , env
     *
     * @param name name
     * @param env  env
     * @return find EnvVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmEnvVersion> findEnvVersionByName(final java.lang.String name, ItsmEnvRef env) {
        return envVersionService.findEnvVersionByName(name, env);
    }

    /**
     * find EnvVersion entities ref list, by query
     *
     * @param query query
     * @return find EnvVersion entity, or empty
     */
    @Generated
    public List<ItsmEnvVersionRef> findEnvVersionRefsByQuery(final ItsmEnvVersionQuery query) {
        return envVersionService.findEnvVersionRefsByQuery(query);
    }

    /**
     * find EnvVersion entities list, by query
     *
     * @param query query
     * @return find EnvVersion entity, or empty
     */
    @Override
    @Generated
    public List<ItsmEnvVersion> findEnvVersionsByQuery(final ItsmEnvVersionQuery query) {
        return envVersionService.findEnvVersionsByQuery(query);
    }

    /**
     * find EnvVersion entities paginated, by query
     *
     * @param query query
     * @return found EnvVersion entity paginated
     */
    @Generated
    public AppPaginated<ItsmEnvVersion> findPaginatedEnvVersionsByQuery(final ItsmEnvVersionQuery query) {
        return envVersionService.findPaginatedEnvVersionsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<ItsmEnvVersion> findOrCreateEnvVersion(String idOrName, ItsmEnvRef env) {
        return envVersionService.findOrCreateEnvVersion(idOrName, env);
    }

//====================================
//ITSM_OS_TYPE(OS)
//====================================

    @Generated
    public ItsmOs addOs(final ItsmOs value) {
        return osService.addOs(value);
    }

    @Generated
    public ItsmOs updateOs(final ItsmOs value) {
        return osService.updateOs(value);
    }

    /**
     * remove existing Os entity
     *
     * @return true if the value exists and has been removed
     */
    @Override
    @Generated
    public boolean removeOs(final String id, final net.obnevex.protos.core.infra.model.RemoveStrategy removeStrategy) {
        return osService.removeOs(id, removeStrategy);
    }

    /**
     * remove by ids Os entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeOses(final String[] ids) {
        return osService.removeOses(ids);
    }

    /**
     * find ref for Os entity, by name
     *
     * @param name name
     * @return find Ref of Os entity, or empty
     */
    @Generated
    public NOptional<ItsmOsRef> findOsRefByName(final java.lang.String name) {
        return osService.findOsRefByName(name);
    }

    /**
     * find ref for Os entity, by id
     *
     * @param id id
     * @return find Ref of Os entity, or empty
     */
    @Generated
    public NOptional<ItsmOsRef> findOsRefById(final java.lang.String id) {
        return osService.findOsRefById(id);
    }

    /**
     * find Os entity, by id
     *
     * @param id id
     * @return find Os entity, or empty
     */
    @Generated
    public NOptional<ItsmOs> findOsById(final java.lang.String id) {
        return osService.findOsById(id);
    }

    /**
     * find Os entity, by ref
     *
     * @param ref ref
     * @return find Os entity, or empty
     */
    @Generated
    public NOptional<ItsmOs> findOsByRef(final ItsmOsRef ref) {
        return osService.findOsByRef(ref);
    }

    /**
     * find Os entity, by name
     *
     * @param name name
     * @return find Os entity, or empty
     */
    @Generated
    public NOptional<ItsmOs> findOsByName(final java.lang.String name) {
        return osService.findOsByName(name);
    }

    /**
     * find Os entities ref list, by query
     *
     * @param query query
     * @return find Os entity, or empty
     */
    @Generated
    public List<ItsmOsRef> findOsRefsByQuery(final ItsmOsQuery query) {
        return osService.findOsRefsByQuery(query);
    }

    /**
     * find Os entities list, by query
     *
     * @param query query
     * @return find Os entity, or empty
     */
    @Override
    @Generated
    public List<ItsmOs> findOsesByQuery(final ItsmOsQuery query) {
        return osService.findOsesByQuery(query);
    }

    /**
     * find Os entities paginated, by query
     *
     * @param query query
     * @return found Os entity paginated
     */
    @Generated
    public AppPaginated<ItsmOs> findPaginatedOsesByQuery(final ItsmOsQuery query) {
        return osService.findPaginatedOsesByQuery(query);
    }

    /**
     * count Os entities, by query
     *
     * @param query query
     * @return found Os entity count
     */
    @Generated
    public long countOsesByQuery(final ItsmOsQuery query) {
        return osService.countOsesByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyOsesByQuery(net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery query) {
        return osService.isEmptyOsesByQuery(query);
    }

    /**
     * tests whether exists any matching Os entities, by query
     *
     * @param query query
     * @return true if exists any Os entities
     */
    @Generated
    public boolean existsOsesByQuery(final ItsmOsQuery query) {
        return osService.existsOsesByQuery(query);
    }

    /**
     * find ref for Os entities tree, by query
     *
     * @param query query
     * @return find ref for Os entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmOsRef>> findOsRefsTreeByQuery(final ItsmOsQuery query) {
        return osService.findOsRefsTreeByQuery(query);
    }

    /**
     * find Os entity tree node, by id
     *
     * @param id id
     * @return found Os entity tree
     */
    @Generated
    public NOptional<AppTreeNode<ItsmOs>> findOsNode(final java.lang.String id) {
        return osService.findOsNode(id);
    }

    /**
     * find Os entities tree, by query
     *
     * @param query query
     * @return find Os entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmOs>> findOsesTreeByQuery(final ItsmOsQuery query) {
        return osService.findOsesTreeByQuery(query);
    }

    @Override
    @Generated
    public NCreated<ItsmOs> findOrCreateOs(String path) {
        return osService.findOrCreateOs(path);
    }


    //====================================
//ITSM_OSVERSION_ENTITY(OsVersion)
//====================================
    /**
     * create new OsVersion entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmOsVersion addOsVersion(final ItsmOsVersion value) {
        return osVersionService.addOsVersion(value);
    }

    /**
     * update existing OsVersion entity
     *
     * @param value entity
     * @return updated entity
     */
    @Override
    @Generated
    public ItsmOsVersion updateOsVersion(final ItsmOsVersion value) {
        return osVersionService.updateOsVersion(value);
    }

    /**
     * remove existing OsVersion entity
     *
     * @return true if the value exists and has been removed
     */
    @Override
    @Generated
    public boolean removeOsVersion(final String id, final RemoveStrategy removeStrategy) {
        return osVersionService.removeOsVersion(id, removeStrategy);
    }

    /**
     * remove by ids OsVersion entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeOsVersions(final String[] ids) {
        return osVersionService.removeOsVersions(ids);
    }

    /**
     * find ref for OsVersion entity, by name
     *
     * @param os   os
     * @param name name
     * @return find Ref of OsVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmOsVersionRef> findOsVersionRefByName(final java.lang.String name, ItsmOsRef os) {
        return osVersionService.findOsVersionRefByName(name, os);
    }

    /**
     * find ref for OsVersion entity, by id
     *
     * @param id id
     * @return find Ref of OsVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmOsVersionRef> findOsVersionRefById(final java.lang.String id) {
        return osVersionService.findOsVersionRefById(id);
    }

    /**
     * find OsVersion entity, by id
     *
     * @param id id
     * @return find OsVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmOsVersion> findOsVersionById(final java.lang.String id) {
        return osVersionService.findOsVersionById(id);
    }

    /**
     * find OsVersion entity, by ref
     *
     * @param ref ref
     * @return find OsVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmOsVersion> findOsVersionByRef(final ItsmOsVersionRef ref) {
        return osVersionService.findOsVersionByRef(ref);
    }

    /**
     * find OsVersion entity, by name   (+) os
     *
     * @param name name
     * @param os   os
     * @return find OsVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmOsVersion> findOsVersionByName(final java.lang.String name, ItsmOsRef os) {
        return osVersionService.findOsVersionByName(name, os);
    }

    /**
     * find OsVersion entities ref list, by query
     *
     * @param query query
     * @return find OsVersion entity, or empty
     */
    @Generated
    public List<ItsmOsVersionRef> findOsVersionRefsByQuery(final ItsmOsVersionQuery query) {
        return osVersionService.findOsVersionRefsByQuery(query);
    }

    /**
     * find OsVersion entities list, by query
     *
     * @param query query
     * @return find OsVersion entity, or empty
     */
    @Override
    @Generated
    public List<ItsmOsVersion> findOsVersionsByQuery(final ItsmOsVersionQuery query) {
        return osVersionService.findOsVersionsByQuery(query);
    }

    /**
     * find OsVersion entities paginated, by query
     *
     * @param query query
     * @return found OsVersion entity paginated
     */
    @Generated
    public AppPaginated<ItsmOsVersion> findPaginatedOsVersionsByQuery(final ItsmOsVersionQuery query) {
        return osVersionService.findPaginatedOsVersionsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<ItsmOsVersion> findOrCreateOsVersion(String idOrName, ItsmOsRef os) {
        return osVersionService.findOrCreateOsVersion(idOrName, os);
    }

    //====================================
//ITSM_SOFTWAREVERSION_ENTITY(SoftwareVersion)
//====================================
    /**
     * create new SoftwareVersion entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmSoftwareVersion addSoftwareVersion(final ItsmSoftwareVersion value) {
        return softwareVersionService.addSoftwareVersion(value);
    }

    /**
     * update existing SoftwareVersion entity
     *
     * @param value entity
     * @return updated entity
     */
    @Override
    @Generated
    public ItsmSoftwareVersion updateSoftwareVersion(final ItsmSoftwareVersion value) {
        return softwareVersionService.updateSoftwareVersion(value);
    }

    /**
     * remove existing SoftwareVersion entity
     *
     * @return true if the value exists and has been removed
     */
    @Override
    @Generated
    public boolean removeSoftwareVersion(final String id, final RemoveStrategy removeStrategy) {
        return softwareVersionService.removeSoftwareVersion(id, removeStrategy);
    }

    /**
     * remove by ids SoftwareVersion entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeSoftwareVersions(final String[] ids) {
        return softwareVersionService.removeSoftwareVersions(ids);
    }

    /**
     * find ref for SoftwareVersion entity, by name
     *
     * @param software software
     * @param name     name
     * @return find Ref of SoftwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftwareVersionRef> findSoftwareVersionRefByName(final java.lang.String name, ItsmSoftwareRef software) {
        return softwareVersionService.findSoftwareVersionRefByName(name, software);
    }

    /**
     * find ref for SoftwareVersion entity, by id
     *
     * @param id id
     * @return find Ref of SoftwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftwareVersionRef> findSoftwareVersionRefById(final java.lang.String id) {
        return softwareVersionService.findSoftwareVersionRefById(id);
    }

    /**
     * find SoftwareVersion entity, by id
     *
     * @param id id
     * @return find SoftwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftwareVersion> findSoftwareVersionById(final java.lang.String id) {
        return softwareVersionService.findSoftwareVersionById(id);
    }

    /**
     * find SoftwareVersion entity, by ref
     *
     * @param ref ref
     * @return find SoftwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftwareVersion> findSoftwareVersionByRef(final ItsmSoftwareVersionRef ref) {
        return softwareVersionService.findSoftwareVersionByRef(ref);
    }

    /**
     * find SoftwareVersion entity, by name   software
     *
     * @param name     name
     * @param software software
     * @return find SoftwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmSoftwareVersion> findSoftwareVersionByName(final java.lang.String name, ItsmSoftwareRef software) {
        return softwareVersionService.findSoftwareVersionByName(name, software);
    }

    /**
     * find SoftwareVersion entities ref list, by query
     *
     * @param query query
     * @return find SoftwareVersion entity, or empty
     */
    @Generated
    public List<ItsmSoftwareVersionRef> findSoftwareVersionRefsByQuery(final ItsmSoftwareVersionQuery query) {
        return softwareVersionService.findSoftwareVersionRefsByQuery(query);
    }

    /**
     * find SoftwareVersion entities list, by query
     *
     * @param query query
     * @return find SoftwareVersion entity, or empty
     */
    @Override
    @Generated
    public List<ItsmSoftwareVersion> findSoftwareVersionsByQuery(final ItsmSoftwareVersionQuery query) {
        return softwareVersionService.findSoftwareVersionsByQuery(query);
    }

    /**
     * find SoftwareVersion entities paginated, by query
     *
     * @param query query
     * @return found SoftwareVersion entity paginated
     */
    @Generated
    public AppPaginated<ItsmSoftwareVersion> findPaginatedSoftwareVersionsByQuery(final ItsmSoftwareVersionQuery query) {
        return softwareVersionService.findPaginatedSoftwareVersionsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<ItsmSoftwareVersion> findOrCreateSoftwareVersion(String idOrName, ItsmSoftwareRef software) {
        return softwareVersionService.findOrCreateSoftwareVersion(idOrName, software);
    }


    //====================================
//ITSM_HARDWAREVERSION_ENTITY(HardwareVersion)
//====================================
    /**
     * create new HardwareVersion entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmHardwareVersion addHardwareVersion(final ItsmHardwareVersion value) {
        return hardwareVersionService.addHardwareVersion(value);
    }

    /**
     * update existing HardwareVersion entity
     *
     * @param value entity
     * @return updated entity
     */
    @Override
    @Generated
    public ItsmHardwareVersion updateHardwareVersion(final ItsmHardwareVersion value) {
        return hardwareVersionService.updateHardwareVersion(value);
    }

    /**
     * remove existing HardwareVersion entity
     *
     * @return true if the value exists and has been removed
     */
    @Override
    @Generated
    public boolean removeHardwareVersion(final String id, final RemoveStrategy removeStrategy) {
        return hardwareVersionService.removeHardwareVersion(id, removeStrategy);
    }

    /**
     * remove by ids HardwareVersion entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeHardwareVersions(final String[] ids) {
        return hardwareVersionService.removeHardwareVersions(ids);
    }

    /**
     * find ref for HardwareVersion entity, by name
     *
     * @param hardware hardware
     * @param name     name
     * @return find Ref of HardwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmHardwareVersionRef> findHardwareVersionRefByName(final java.lang.String name, ItsmHardwareRef hardware) {
        return hardwareVersionService.findHardwareVersionRefByName(name, hardware);
    }

    /**
     * find ref for HardwareVersion entity, by id
     *
     * @param id id
     * @return find Ref of HardwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmHardwareVersionRef> findHardwareVersionRefById(final java.lang.String id) {
        return hardwareVersionService.findHardwareVersionRefById(id);
    }

    /**
     * find HardwareVersion entity, by id
     *
     * @param id id
     * @return find HardwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmHardwareVersion> findHardwareVersionById(final java.lang.String id) {
        return hardwareVersionService.findHardwareVersionById(id);
    }

    /**
     * find HardwareVersion entity, by ref
     *
     * @param ref ref
     * @return find HardwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmHardwareVersion> findHardwareVersionByRef(final ItsmHardwareVersionRef ref) {
        return hardwareVersionService.findHardwareVersionByRef(ref);
    }

    /**
     * find HardwareVersion entity, by name   hardware
     *
     * @param name     name
     * @param hardware hardware
     * @return find HardwareVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmHardwareVersion> findHardwareVersionByName(final java.lang.String name, ItsmHardwareRef hardware) {
        return hardwareVersionService.findHardwareVersionByName(name, hardware);
    }

    /**
     * find HardwareVersion entities ref list, by query
     *
     * @param query query
     * @return find HardwareVersion entity, or empty
     */
    @Generated
    public List<ItsmHardwareVersionRef> findHardwareVersionRefsByQuery(final ItsmHardwareVersionQuery query) {
        return hardwareVersionService.findHardwareVersionRefsByQuery(query);
    }

    /**
     * find HardwareVersion entities list, by query
     *
     * @param query query
     * @return find HardwareVersion entity, or empty
     */
    @Override
    @Generated
    public List<ItsmHardwareVersion> findHardwareVersionsByQuery(final ItsmHardwareVersionQuery query) {
        return hardwareVersionService.findHardwareVersionsByQuery(query);
    }

    /**
     * find HardwareVersion entities paginated, by query
     *
     * @param query query
     * @return found HardwareVersion entity paginated
     */
    @Generated
    public AppPaginated<ItsmHardwareVersion> findPaginatedHardwareVersionsByQuery(final ItsmHardwareVersionQuery query) {
        return hardwareVersionService.findPaginatedHardwareVersionsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<ItsmHardwareVersion> findOrCreateHardwareVersion(String idOrName, ItsmHardwareRef hardware) {
        return hardwareVersionService.findOrCreateHardwareVersion(idOrName, hardware);
    }


    //====================================
//ITSM_PROJECTMILESTONE_ENTITY(ProjectMilestone)
//====================================
    /**
     * create new ProjectMilestone entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmProjectMilestone addProjectMilestone(final ItsmProjectMilestone value) {
        return projectMilestoneService.addProjectMilestone(value);
    }

    /**
     * update existing ProjectMilestone entity
     *
     * @param value entity
     * @return updated entity
     */
    @Override
    @Generated
    public ItsmProjectMilestone updateProjectMilestone(final ItsmProjectMilestone value) {
        return projectMilestoneService.updateProjectMilestone(value);
    }

    /**
     * remove existing ProjectMilestone entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeProjectMilestone(final String id, final RemoveStrategy removeStrategy) {
        return projectMilestoneService.removeProjectMilestone(id, removeStrategy);
    }

    /**
     * remove by ids ProjectMilestone entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeProjectMilestones(final String[] ids) {
        return projectMilestoneService.removeProjectMilestones(ids);
    }

    /**
     * find ref for ProjectMilestone entity, by name
     *
     * @param project project
     * @param name    name
     * @return find Ref of ProjectMilestone entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMilestoneRef> findProjectMilestoneRefByName(final java.lang.String name, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef project) {
        return projectMilestoneService.findProjectMilestoneRefByName(name, project);
    }

    /**
     * find ref for ProjectMilestone entity, by id
     *
     * @param id id
     * @return find Ref of ProjectMilestone entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMilestoneRef> findProjectMilestoneRefById(final java.lang.String id) {
        return projectMilestoneService.findProjectMilestoneRefById(id);
    }

    /**
     * find ProjectMilestone entity, by id
     *
     * @param id id
     * @return find ProjectMilestone entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMilestone> findProjectMilestoneById(final java.lang.String id) {
        return projectMilestoneService.findProjectMilestoneById(id);
    }

    /**
     * find ProjectMilestone entity, by ref
     *
     * @param ref ref
     * @return find ProjectMilestone entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMilestone> findProjectMilestoneByRef(final ItsmProjectMilestoneRef ref) {
        return projectMilestoneService.findProjectMilestoneByRef(ref);
    }

    /**
     * find ProjectMilestone entity, by name   project
     *
     * @param name    name
     * @param project project
     * @return find ProjectMilestone entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMilestone> findProjectMilestoneByName(final java.lang.String name, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef project) {
        return projectMilestoneService.findProjectMilestoneByName(name, project);
    }

    /**
     * find ProjectMilestone entities ref list, by query
     *
     * @param query query
     * @return find ProjectMilestone entity, or empty
     */
    @Generated
    public List<ItsmProjectMilestoneRef> findProjectMilestoneRefsByQuery(final ItsmProjectMilestoneQuery query) {
        return projectMilestoneService.findProjectMilestoneRefsByQuery(query);
    }

    /**
     * find ProjectMilestone entities list, by query
     *
     * @param query query
     * @return find ProjectMilestone entity, or empty
     */
    @Generated
    public List<ItsmProjectMilestone> findProjectMilestonesByQuery(final ItsmProjectMilestoneQuery query) {
        return projectMilestoneService.findProjectMilestonesByQuery(query);
    }

    /**
     * find ProjectMilestone entities paginated, by query
     *
     * @param query query
     * @return found ProjectMilestone entity paginated
     */
    @Generated
    public AppPaginated<ItsmProjectMilestone> findPaginatedProjectMilestonesByQuery(final ItsmProjectMilestoneQuery query) {
        return projectMilestoneService.findPaginatedProjectMilestonesByQuery(query);
    }

    @Generated
    public NCreated<ItsmProjectMilestone> findOrCreateProjectMilestone(String idOrName, ItsmProjectRef project) {
        return projectMilestoneService.findOrCreateProjectMilestone(idOrName, project);
    }


    //====================================
//ITSM_PROJECTMEMBER_ENTITY(ProjectMember)
//====================================
    /**
     * create new ProjectMember entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmProjectMember addProjectMember(final ItsmProjectMember value) {
        return projectMemberService.addProjectMember(value);
    }

    /**
     * update existing ProjectMember entity
     *
     * @param value entity
     * @return updated entity
     */
    @Generated
    public ItsmProjectMember updateProjectMember(final ItsmProjectMember value) {
        return projectMemberService.updateProjectMember(value);
    }

    /**
     * remove existing ProjectMember entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeProjectMember(final String id, final RemoveStrategy removeStrategy) {
        return projectMemberService.removeProjectMember(id, removeStrategy);
    }

    /**
     * remove by ids ProjectMember entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeProjectMembers(final String[] ids) {
        return projectMemberService.removeProjectMembers(ids);
    }

    /**
     * find ref for ProjectMember entity, by name
     *
     * @param project project
     * @param name    name
     * @return find Ref of ProjectMember entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMemberRef> findProjectMemberRefByName(final java.lang.String name, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef project) {
        return projectMemberService.findProjectMemberRefByName(name, project);
    }

    /**
     * find ref for ProjectMember entity, by id
     *
     * @param id id
     * @return find Ref of ProjectMember entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMemberRef> findProjectMemberRefById(final java.lang.String id) {
        return projectMemberService.findProjectMemberRefById(id);
    }

    /**
     * find ProjectMember entity, by id
     *
     * @param id id
     * @return find ProjectMember entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMember> findProjectMemberById(final java.lang.String id) {
        return projectMemberService.findProjectMemberById(id);
    }

    /**
     * find ProjectMember entity, by ref
     *
     * @param ref ref
     * @return find ProjectMember entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMember> findProjectMemberByRef(final ItsmProjectMemberRef ref) {
        return projectMemberService.findProjectMemberByRef(ref);
    }

    /**
     * find ProjectMember entity, by name   project
     *
     * @param name    name
     * @param project project
     * @return find ProjectMember entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectMember> findProjectMemberByName(final java.lang.String name, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef project) {
        return projectMemberService.findProjectMemberByName(name, project);
    }

    /**
     * find ProjectMember entities ref list, by query
     *
     * @param query query
     * @return find ProjectMember entity, or empty
     */
    @Generated
    public List<ItsmProjectMemberRef> findProjectMemberRefsByQuery(final ItsmProjectMemberQuery query) {
        return projectMemberService.findProjectMemberRefsByQuery(query);
    }

    /**
     * find ProjectMember entities list, by query
     *
     * @param query query
     * @return find ProjectMember entity, or empty
     */
    @Override
    @Generated
    public List<ItsmProjectMember> findProjectMembersByQuery(final ItsmProjectMemberQuery query) {
        return projectMemberService.findProjectMembersByQuery(query);
    }

    /**
     * find ProjectMember entities paginated, by query
     *
     * @param query query
     * @return found ProjectMember entity paginated
     */
    @Generated
    public AppPaginated<ItsmProjectMember> findPaginatedProjectMembersByQuery(final ItsmProjectMemberQuery query) {
        return projectMemberService.findPaginatedProjectMembersByQuery(query);
    }

    @Generated
    public NCreated<ItsmProjectMember> findOrCreateProjectMember(String idOrName, ItsmProjectRef project) {
        return projectMemberService.findOrCreateProjectMember(idOrName, project);
    }


    //====================================
//ITSM_PROJECTROLE_ENTITY(ProjectRole)
//====================================
    /**
     * create new ProjectRole entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmProjectRole addProjectRole(final ItsmProjectRole value) {
        return projectRoleService.addProjectRole(value);
    }

    /**
     * update existing ProjectRole entity
     *
     * @param value entity
     * @return updated entity
     */
    @Generated
    public ItsmProjectRole updateProjectRole(final ItsmProjectRole value) {
        return projectRoleService.updateProjectRole(value);
    }

    /**
     * remove existing ProjectRole entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeProjectRole(final String id, final RemoveStrategy removeStrategy) {
        return projectRoleService.removeProjectRole(id, removeStrategy);
    }

    /**
     * remove by ids ProjectRole entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeProjectRoles(final String[] ids) {
        return projectRoleService.removeProjectRoles(ids);
    }

    /**
     * find ref for ProjectRole entity, by name
     *
     * @param name name
     * @return find Ref of ProjectRole entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectRoleRef> findProjectRoleRefByName(final java.lang.String name) {
        return projectRoleService.findProjectRoleRefByName(name);
    }

    /**
     * find ref for ProjectRole entity, by id
     *
     * @param id id
     * @return find Ref of ProjectRole entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectRoleRef> findProjectRoleRefById(final java.lang.String id) {
        return projectRoleService.findProjectRoleRefById(id);
    }

    /**
     * find ProjectRole entity, by id
     *
     * @param id id
     * @return find ProjectRole entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectRole> findProjectRoleById(final java.lang.String id) {
        return projectRoleService.findProjectRoleById(id);
    }

    /**
     * find ProjectRole entity, by ref
     *
     * @param ref ref
     * @return find ProjectRole entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectRole> findProjectRoleByRef(final ItsmProjectRoleRef ref) {
        return projectRoleService.findProjectRoleByRef(ref);
    }

    /**
     * find ProjectRole entity, by name
     *
     * @param name name
     * @return find ProjectRole entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectRole> findProjectRoleByName(final java.lang.String name) {
        return projectRoleService.findProjectRoleByName(name);
    }

    /**
     * find ProjectRole entity, by short Name
     *
     * @param name short name
     * @return find ProjectRole entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectRole> findProjectRoleByShortName(final java.lang.String name) {
        return projectRoleService.findProjectRoleByShortName(name);
    }

    /**
     * find ProjectRole entities ref list, by query
     *
     * @param query query
     * @return find ProjectRole entity, or empty
     */
    @Generated
    public List<ItsmProjectRoleRef> findProjectRoleRefsByQuery(final ItsmProjectRoleQuery query) {
        return projectRoleService.findProjectRoleRefsByQuery(query);
    }

    /**
     * find ProjectRole entities list, by query
     *
     * @param query query
     * @return find ProjectRole entity, or empty
     */
    @Generated
    public List<ItsmProjectRole> findProjectRolesByQuery(final ItsmProjectRoleQuery query) {
        return projectRoleService.findProjectRolesByQuery(query);
    }

    /**
     * find ProjectRole entities paginated, by query
     *
     * @param query query
     * @return found ProjectRole entity paginated
     */
    @Generated
    public AppPaginated<ItsmProjectRole> findPaginatedProjectRolesByQuery(final ItsmProjectRoleQuery query) {
        return projectRoleService.findPaginatedProjectRolesByQuery(query);
    }

    @Generated
    public NCreated<ItsmProjectRole> findOrCreateProjectRole(String idOrName) {
        return projectRoleService.findOrCreateProjectRole(idOrName);
    }


    //====================================
//ITSM_COMPONENT_ENTITY(Component)
//====================================
    /**
     * create new Component entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmComponent addComponent(final ItsmComponent value) {
        return componentService.addComponent(value);
    }

    /**
     * update existing Component entity
     *
     * @param value entity
     * @return updated entity
     */
    @Generated
    public ItsmComponent updateComponent(final ItsmComponent value) {
        return componentService.updateComponent(value);
    }

    /**
     * remove existing Component entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeComponent(final String id, final net.obnevex.protos.core.infra.model.RemoveStrategy removeStrategy) {
        return componentService.removeComponent(id, removeStrategy);
    }

    /**
     * remove by ids Component entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeComponents(final String[] ids) {
        return componentService.removeComponents(ids);
    }

    /**
     * find ref for Component entity, by name
     *
     * @param project project
     * @param name    name
     * @return find Ref of Component entity, or empty
     */
    @Generated
    public NOptional<ItsmComponentRef> findComponentRefByName(final java.lang.String name, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef project) {
        return componentService.findComponentRefByName(name, project);
    }

    /**
     * find ref for Component entity, by id
     *
     * @param id id
     * @return find Ref of Component entity, or empty
     */
    @Generated
    public NOptional<ItsmComponentRef> findComponentRefById(final java.lang.String id) {
        return componentService.findComponentRefById(id);
    }

    /**
     * find Component entity, by id
     *
     * @param id id
     * @return find Component entity, or empty
     */
    @Generated
    public NOptional<ItsmComponent> findComponentById(final java.lang.String id) {
        return componentService.findComponentById(id);
    }

    /**
     * find Component entity, by ref
     *
     * @param ref ref
     * @return find Component entity, or empty
     */
    @Generated
    public NOptional<ItsmComponent> findComponentByRef(final ItsmComponentRef ref) {
        return componentService.findComponentByRef(ref);
    }

    /**
     * find Component entity, by name   project
     *
     * @param name    name
     * @param project project
     * @return find Component entity, or empty
     */
    @Generated
    public NOptional<ItsmComponent> findComponentByName(final java.lang.String name, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef project) {
        return componentService.findComponentByName(name, project);
    }

    /**
     * find Component entities ref list, by query
     *
     * @param query query
     * @return find Component entity, or empty
     */
    @Generated
    public List<ItsmComponentRef> findComponentRefsByQuery(final ItsmComponentQuery query) {
        return componentService.findComponentRefsByQuery(query);
    }

    /**
     * find Component entities list, by query
     *
     * @param query query
     * @return find Component entity, or empty
     */
    @Generated
    public List<ItsmComponent> findComponentsByQuery(final ItsmComponentQuery query) {
        return componentService.findComponentsByQuery(query);
    }

    /**
     * find Component entities paginated, by query
     *
     * @param query query
     * @return found Component entity paginated
     */
    @Generated
    public AppPaginated<ItsmComponent> findPaginatedComponentsByQuery(final ItsmComponentQuery query) {
        return componentService.findPaginatedComponentsByQuery(query);
    }

    /**
     * find ref for Component entities tree, by query
     *
     * @param query query
     * @return find ref for Component entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmComponentRef>> findComponentRefsTreeByQuery(final ItsmComponentQuery query) {
        return componentService.findComponentRefsTreeByQuery(query);
    }

    /**
     * find Component entity tree node, by id
     *
     * @param id id
     * @return found Component entity tree
     */
    @Generated
    public NOptional<AppTreeNode<ItsmComponent>> findComponentNode(final java.lang.String id) {
        return componentService.findComponentNode(id);
    }

    /**
     * find Component entities tree, by query
     *
     * @param query query
     * @return find Component entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmComponent>> findComponentsTreeByQuery(final ItsmComponentQuery query) {
        return componentService.findComponentsTreeByQuery(query);
    }

    @Generated
    public NCreated<ItsmComponent> findOrCreateComponent(String path, ItsmProjectRef project) {
        return componentService.findOrCreateComponent(path, project);
    }


    //====================================
//ITSM_COMPONENTVERSION_ENTITY(ComponentVersion)
//====================================
    /**
     * create new ComponentVersion entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmComponentVersion addComponentVersion(final ItsmComponentVersion value) {
        return componentVersionService.addComponentVersion(value);
    }

    /**
     * update existing ComponentVersion entity
     *
     * @param value entity
     * @return updated entity
     */
    @Override
    @Generated
    public ItsmComponentVersion updateComponentVersion(final ItsmComponentVersion value) {
        return componentVersionService.updateComponentVersion(value);
    }

    /**
     * remove existing ComponentVersion entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeComponentVersion(final String id, net.obnevex.protos.core.infra.model.RemoveStrategy removeStrategy) {
        return componentVersionService.removeComponentVersion(id, removeStrategy);
    }

    /**
     * remove by ids ComponentVersion entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeComponentVersions(final String[] ids) {
        return componentVersionService.removeComponentVersions(ids);
    }

    /**
     * find ref for ComponentVersion entity, by name
     *
     * @param component component
     * @param name      name
     * @return find Ref of ComponentVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmComponentVersionRef> findComponentVersionRefByName(final java.lang.String name, net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef component) {
        return componentVersionService.findComponentVersionRefByName(name, component);
    }

    /**
     * find ref for ComponentVersion entity, by id
     *
     * @param id id
     * @return find Ref of ComponentVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmComponentVersionRef> findComponentVersionRefById(final java.lang.String id) {
        return componentVersionService.findComponentVersionRefById(id);
    }

    /**
     * find ComponentVersion entity, by id
     *
     * @param id id
     * @return find ComponentVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmComponentVersion> findComponentVersionById(final java.lang.String id) {
        return componentVersionService.findComponentVersionById(id);
    }

    /**
     * find ComponentVersion entity, by ref
     *
     * @param ref ref
     * @return find ComponentVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmComponentVersion> findComponentVersionByRef(final ItsmComponentVersionRef ref) {
        return componentVersionService.findComponentVersionByRef(ref);
    }

    /**
     * find ComponentVersion entity, by name   component
     *
     * @param name      name
     * @param component component
     * @return find ComponentVersion entity, or empty
     */
    @Generated
    public NOptional<ItsmComponentVersion> findComponentVersionByName(final java.lang.String name, net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef component) {
        return componentVersionService.findComponentVersionByName(name, component);
    }

    /**
     * find ComponentVersion entities ref list, by query
     *
     * @param query query
     * @return find ComponentVersion entity, or empty
     */
    @Generated
    public List<ItsmComponentVersionRef> findComponentVersionRefsByQuery(final ItsmComponentVersionQuery query) {
        return componentVersionService.findComponentVersionRefsByQuery(query);
    }

    /**
     * find ComponentVersion entities list, by query
     *
     * @param query query
     * @return find ComponentVersion entity, or empty
     */
    @Generated
    public List<ItsmComponentVersion> findComponentVersionsByQuery(final ItsmComponentVersionQuery query) {
        return componentVersionService.findComponentVersionsByQuery(query);
    }

    /**
     * find ComponentVersion entities paginated, by query
     *
     * @param query query
     * @return found ComponentVersion entity paginated
     */
    @Generated
    public AppPaginated<ItsmComponentVersion> findPaginatedComponentVersionsByQuery(final ItsmComponentVersionQuery query) {
        return componentVersionService.findPaginatedComponentVersionsByQuery(query);
    }

    @Generated
    public NCreated<ItsmComponentVersion> findOrCreateComponentVersion(String idOrName, ItsmComponentRef component) {
        return componentVersionService.findOrCreateComponentVersion(idOrName, component);
    }

    //====================================
//ITSM_PROJECTMODULECONFIG_MODULECONFIG(ITSM_PROJECTS)
//====================================
    @Generated
    public ItsmProjectsConfigModel updateModuleConfig(ItsmProjectsConfigModel value) {
        return configService.updateModuleConfig(value);
    }

    @Override
    @Generated
    public ItsmProjectsConfigModel findModuleConfig() {
        return configService.findModuleConfig();
    }

    //====================================
//ITSM_TASKLIST_ENTITY(TaskList)
//====================================
    /**
     * create new TaskList entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmTaskList addTaskList(final ItsmTaskList value) {
        return taskListService.addTaskList(value);
    }

    /**
     * update existing TaskList entity
     *
     * @param value entity
     * @return updated entity
     */
    @Generated
    public ItsmTaskList updateTaskList(final ItsmTaskList value) {
        return taskListService.updateTaskList(value);
    }

    /**
     * remove existing TaskList entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeTaskList(final String id, final RemoveStrategy removeStrategy) {
        return taskListService.removeTaskList(id, removeStrategy);
    }

    /**
     * remove by ids TaskList entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeTaskLists(final String[] ids) {
        return taskListService.removeTaskLists(ids);
    }

    /**
     * find ref for TaskList entity, by name
     *
     * @param name name
     * @return find Ref of TaskList entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListRef> findTaskListRefByName(final java.lang.String name) {
        return taskListService.findTaskListRefByName(name);
    }

    /**
     * find ref for TaskList entity, by id
     *
     * @param id id
     * @return find Ref of TaskList entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListRef> findTaskListRefById(final java.lang.String id) {
        return taskListService.findTaskListRefById(id);
    }

    /**
     * find TaskList entity, by id
     *
     * @param id id
     * @return find TaskList entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskList> findTaskListById(final java.lang.String id) {
        return taskListService.findTaskListById(id);
    }

    /**
     * find TaskList entity, by ref
     *
     * @param ref ref
     * @return find TaskList entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskList> findTaskListByRef(final ItsmTaskListRef ref) {
        return taskListService.findTaskListByRef(ref);
    }

    /**
     * find TaskList entity, by name
     *
     * @param name name
     * @return find TaskList entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskList> findTaskListByName(final java.lang.String name) {
        return taskListService.findTaskListByName(name);
    }

    /**
     * find TaskList entities ref list, by query
     *
     * @param query query
     * @return find TaskList entity, or empty
     */
    @Generated
    public List<ItsmTaskListRef> findTaskListRefsByQuery(final ItsmTaskListQuery query) {
        return taskListService.findTaskListRefsByQuery(query);
    }

    /**
     * find TaskList entities list, by query
     *
     * @param query query
     * @return find TaskList entity, or empty
     */
    @Generated
    public List<ItsmTaskList> findTaskListsByQuery(final ItsmTaskListQuery query) {
        return taskListService.findTaskListsByQuery(query);
    }

    /**
     * find TaskList entities paginated, by query
     *
     * @param query query
     * @return found TaskList entity paginated
     */
    @Generated
    public AppPaginated<ItsmTaskList> findPaginatedTaskListsByQuery(final ItsmTaskListQuery query) {
        return taskListService.findPaginatedTaskListsByQuery(query);
    }

    @Generated
    public NCreated<ItsmTaskList> findOrCreateTaskList(String idOrName) {
        return taskListService.findOrCreateTaskList(idOrName);
    }

    //====================================
//ITSM_TASKLISTSTATUS_ENTITY(TaskListStatus)
//====================================
    /**
     * create new TaskListStatus entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmTaskListStatus addTaskListStatus(final ItsmTaskListStatus value) {
        return itsmTaskListStatusService.addTaskListStatus(value);
    }

    /**
     * update existing TaskListStatus entity
     *
     * @param value entity
     * @return updated entity
     */
    @Generated
    public ItsmTaskListStatus updateTaskListStatus(final ItsmTaskListStatus value) {
        return itsmTaskListStatusService.updateTaskListStatus(value);
    }

    /**
     * remove existing TaskListStatus entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeTaskListStatus(final String id, final RemoveStrategy removeStrategy) {
        return itsmTaskListStatusService.removeTaskListStatus(id, removeStrategy);
    }

    /**
     * remove by ids TaskListStatus entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeTaskListStatuses(final String[] ids) {
        return itsmTaskListStatusService.removeTaskListStatuses(ids);
    }

    /**
     * find ref for TaskListStatus entity, by name
     *
     * @param name name
     * @return find Ref of TaskListStatus entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListStatusRef> findTaskListStatusRefByName(final java.lang.String name) {
        return itsmTaskListStatusService.findTaskListStatusRefByName(name);
    }

    /**
     * find ref for TaskListStatus entity, by id
     *
     * @param id id
     * @return find Ref of TaskListStatus entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListStatusRef> findTaskListStatusRefById(final java.lang.String id) {
        return itsmTaskListStatusService.findTaskListStatusRefById(id);
    }

    /**
     * find TaskListStatus entity, by id
     *
     * @param id id
     * @return find TaskListStatus entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListStatus> findTaskListStatusById(final java.lang.String id) {
        return itsmTaskListStatusService.findTaskListStatusById(id);
    }

    /**
     * find TaskListStatus entity, by ref
     *
     * @param ref ref
     * @return find TaskListStatus entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListStatus> findTaskListStatusByRef(final ItsmTaskListStatusRef ref) {
        return itsmTaskListStatusService.findTaskListStatusByRef(ref);
    }

    /**
     * find TaskListStatus entity, by name
     *
     * @param name name
     * @return find TaskListStatus entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListStatus> findTaskListStatusByName(final java.lang.String name) {
        return itsmTaskListStatusService.findTaskListStatusByName(name);
    }

    /**
     * find TaskListStatus entities ref list, by query
     *
     * @param query query
     * @return find TaskListStatus entity, or empty
     */
    @Generated
    public List<ItsmTaskListStatusRef> findTaskListStatusRefsByQuery(final ItsmTaskListStatusQuery query) {
        return itsmTaskListStatusService.findTaskListStatusRefsByQuery(query);
    }

    /**
     * find TaskListStatus entities list, by query
     *
     * @param query query
     * @return find TaskListStatus entity, or empty
     */
    @Generated
    public List<ItsmTaskListStatus> findTaskListStatusesByQuery(final ItsmTaskListStatusQuery query) {
        return itsmTaskListStatusService.findTaskListStatusesByQuery(query);
    }

    /**
     * find TaskListStatus entities paginated, by query
     *
     * @param query query
     * @return found TaskListStatus entity paginated
     */
    @Generated
    public AppPaginated<ItsmTaskListStatus> findPaginatedTaskListStatusesByQuery(final ItsmTaskListStatusQuery query) {
        return itsmTaskListStatusService.findPaginatedTaskListStatusesByQuery(query);
    }

    @Generated
    public NCreated<ItsmTaskListStatus> findOrCreateTaskListStatus(String idOrName, ItsmTaskListStatusType type) {
        return itsmTaskListStatusService.findOrCreateTaskListStatus(idOrName, type);
    }

    //====================================
//ITSM_TASKLISTTYPE_ENTITY(TaskListType)
//====================================
    /**
     * create new TaskListType entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmTaskListType addTaskListType(final ItsmTaskListType value) {
        return itsmTaskListTypeService.addTaskListType(value);
    }

    /**
     * update existing TaskListType entity
     *
     * @param value entity
     * @return updated entity
     */
    @Generated
    public ItsmTaskListType updateTaskListType(final ItsmTaskListType value) {
        return itsmTaskListTypeService.updateTaskListType(value);
    }

    /**
     * remove existing TaskListType entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeTaskListType(final String id, final RemoveStrategy removeStrategy) {
        return itsmTaskListTypeService.removeTaskListType(id, removeStrategy);
    }

    /**
     * remove by ids TaskListType entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeTaskListTypes(final String[] ids) {
        return itsmTaskListTypeService.removeTaskListTypes(ids);
    }

    /**
     * find ref for TaskListType entity, by name
     *
     * @param name name
     * @return find Ref of TaskListType entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListTypeRef> findTaskListTypeRefByName(final java.lang.String name) {
        return itsmTaskListTypeService.findTaskListTypeRefByName(name);
    }

    /**
     * find ref for TaskListType entity, by id
     *
     * @param id id
     * @return find Ref of TaskListType entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListTypeRef> findTaskListTypeRefById(final java.lang.String id) {
        return itsmTaskListTypeService.findTaskListTypeRefById(id);
    }

    /**
     * find TaskListType entity, by id
     *
     * @param id id
     * @return find TaskListType entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListType> findTaskListTypeById(final java.lang.String id) {
        return itsmTaskListTypeService.findTaskListTypeById(id);
    }

    /**
     * find TaskListType entity, by ref
     *
     * @param ref ref
     * @return find TaskListType entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListType> findTaskListTypeByRef(final ItsmTaskListTypeRef ref) {
        return itsmTaskListTypeService.findTaskListTypeByRef(ref);
    }

    /**
     * find TaskListType entity, by name
     *
     * @param name name
     * @return find TaskListType entity, or empty
     */
    @Generated
    public NOptional<ItsmTaskListType> findTaskListTypeByName(final java.lang.String name) {
        return itsmTaskListTypeService.findTaskListTypeByName(name);
    }

    /**
     * find TaskListType entities ref list, by query
     *
     * @param query query
     * @return find TaskListType entity, or empty
     */
    @Generated
    public List<ItsmTaskListTypeRef> findTaskListTypeRefsByQuery(final ItsmTaskListTypeQuery query) {
        return itsmTaskListTypeService.findTaskListTypeRefsByQuery(query);
    }

    /**
     * find TaskListType entities list, by query
     *
     * @param query query
     * @return find TaskListType entity, or empty
     */
    @Generated
    public List<ItsmTaskListType> findTaskListTypesByQuery(final ItsmTaskListTypeQuery query) {
        return itsmTaskListTypeService.findTaskListTypesByQuery(query);
    }

    /**
     * find TaskListType entities paginated, by query
     *
     * @param query query
     * @return found TaskListType entity paginated
     */
    @Generated
    public AppPaginated<ItsmTaskListType> findPaginatedTaskListTypesByQuery(final ItsmTaskListTypeQuery query) {
        return itsmTaskListTypeService.findPaginatedTaskListTypesByQuery(query);
    }

    /**
     * find ref for TaskListType entities tree, by query
     *
     * @param query query
     * @return find ref for TaskListType entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmTaskListTypeRef>> findTaskListTypeRefsTreeByQuery(final ItsmTaskListTypeQuery query) {
        return itsmTaskListTypeService.findTaskListTypeRefsTreeByQuery(query);
    }

    /**
     * find TaskListType entity tree node, by id
     *
     * @param id id
     * @return found TaskListType entity tree
     */
    @Generated
    public NOptional<AppTreeNode<ItsmTaskListType>> findTaskListTypeNode(final java.lang.String id) {
        return itsmTaskListTypeService.findTaskListTypeNode(id);
    }

    /**
     * find TaskListType entities tree, by query
     *
     * @param query query
     * @return find TaskListType entities tree
     */
    @Generated
    public List<AppTreeNode<ItsmTaskListType>> findTaskListTypesTreeByQuery(final ItsmTaskListTypeQuery query) {
        return itsmTaskListTypeService.findTaskListTypesTreeByQuery(query);
    }

    @Generated
    public NCreated<ItsmTaskListType> findOrCreateTaskListType(String path) {
        return itsmTaskListTypeService.findOrCreateTaskListType(path);
    }


    //====================================
//ITSM_PROJECTPHASE_ENTITY(ProjectPhase)
//====================================
    /**
     * create new ProjectPhase entity
     *
     * @param value entity
     * @return created entity
     */
    @Generated
    public ItsmProjectPhase addProjectPhase(final ItsmProjectPhase value) {
        return projectPhaseService.addProjectPhase(value);
    }

    /**
     * update existing ProjectPhase entity
     *
     * @param value entity
     * @return updated entity
     */
    @Generated
    public ItsmProjectPhase updateProjectPhase(final ItsmProjectPhase value) {
        return projectPhaseService.updateProjectPhase(value);
    }

    /**
     * remove existing ProjectPhase entity
     *
     * @return true if the value exists and has been removed
     */
    @Generated
    public boolean removeProjectPhase(final String id, final net.obnevex.protos.core.infra.model.RemoveStrategy removeStrategy) {
        return projectPhaseService.removeProjectPhase(id, removeStrategy);
    }

    /**
     * remove by ids ProjectPhase entity
     *
     * @return map of ecah id and success for each
     */
    @Generated
    public Map<String, Boolean> removeProjectPhases(final String[] ids) {
        return projectPhaseService.removeProjectPhases(ids);
    }

    /**
     * find ref for ProjectPhase entity, by name
     *
     * @param name name
     * @return find Ref of ProjectPhase entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectPhaseRef> findProjectPhaseRefByName(final java.lang.String name) {
        return projectPhaseService.findProjectPhaseRefByName(name);
    }

    /**
     * find ref for ProjectPhase entity, by id
     *
     * @param id id
     * @return find Ref of ProjectPhase entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectPhaseRef> findProjectPhaseRefById(final java.lang.String id) {
        return projectPhaseService.findProjectPhaseRefById(id);
    }

    /**
     * find ProjectPhase entity, by id
     *
     * @param id id
     * @return find ProjectPhase entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectPhase> findProjectPhaseById(final java.lang.String id) {
        return projectPhaseService.findProjectPhaseById(id);
    }

    /**
     * find ProjectPhase entity, by ref
     *
     * @param ref ref
     * @return find ProjectPhase entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectPhase> findProjectPhaseByRef(final ItsmProjectPhaseRef ref) {
        return projectPhaseService.findProjectPhaseByRef(ref);
    }

    /**
     * find ProjectPhase entity, by name
     *
     * @param name name
     * @return find ProjectPhase entity, or empty
     */
    @Generated
    public NOptional<ItsmProjectPhase> findProjectPhaseByName(final java.lang.String name) {
        return projectPhaseService.findProjectPhaseByName(name);
    }

    @Generated
    public NOptional<ItsmProjectPhase> findProjectPhaseByShortName(String name) {
        return projectPhaseService.findProjectPhaseByShortName(name);
    }

    /**
     * find ProjectPhase entities ref list, by query
     *
     * @param query query
     * @return find ProjectPhase entity, or empty
     */
    @Generated
    public List<ItsmProjectPhaseRef> findProjectPhaseRefsByQuery(final ItsmProjectPhaseQuery query) {
        return projectPhaseService.findProjectPhaseRefsByQuery(query);
    }

    /**
     * find ProjectPhase entities list, by query
     *
     * @param query query
     * @return find ProjectPhase entity, or empty
     */
    @Generated
    public List<ItsmProjectPhase> findProjectPhasesByQuery(final ItsmProjectPhaseQuery query) {
        return projectPhaseService.findProjectPhasesByQuery(query);
    }

    /**
     * find ProjectPhase entities paginated, by query
     *
     * @param query query
     * @return found ProjectPhase entity paginated
     */
    @Generated
    public AppPaginated<ItsmProjectPhase> findPaginatedProjectPhasesByQuery(final ItsmProjectPhaseQuery query) {
        return projectPhaseService.findPaginatedProjectPhasesByQuery(query);
    }

    /**
     * find ProjectPhase entity by id or name, or create it
     *
     * @param idOrName id or name
     * @return found or created ProjectPhase
     */
    @Generated
    public net.obnevex.nuts.util.NCreated<ItsmProjectPhase> findOrCreateProjectPhase(String idOrName) {
        return projectPhaseService.findOrCreateProjectPhase(idOrName);
    }

}
