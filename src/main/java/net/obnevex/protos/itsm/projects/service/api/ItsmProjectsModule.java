/*
 * Declares the service contract for the ITSM projects module as a set of parallel families of
 * operations: projects, software, hardware, envs and OSes; the versions of envs, OSes, software,
 * hardware and components; project milestones, members, roles and phases; components; and task
 * lists with their statuses and types, plus one pair for the module configuration. Each family
 * pairs add and update, which return the entity type, with single removal by id and strategy, bulk
 * removal by id array, and id, name and ref lookups returning NOptional. It also has query lookups
 * returning List or AppPaginated, and a find-or-create returning NCreated. Versions, milestones,
 * members and components need a parent ref for name lookups and find-or-create, while the other
 * families resolve names with the name alone. Tree views are declared for projects, software,
 * hardware, envs, OSes, components and task list types; count, exists and isEmpty are declared for
 * software, hardware, envs and OSes.
 */
package net.obnevex.protos.itsm.projects.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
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

/**
 * An interface with only abstract methods and no fields, so an implementation must supply each
 * operation and there is no shared state here to keep consistent.
 */
public interface ItsmProjectsModule {


    /**
     * Add returns an ItsmProject rather than void or a ref, and update does the same; every family
     * in this interface keeps that shape for add and update.
     */
    ItsmProject addProject(ItsmProject project);

    ItsmProject updateProject(ItsmProject project);

    /**
     * Single removal takes a RemoveStrategy chosen by the caller on each call and reports the
     * outcome as one boolean.
     */
    boolean removeProject(String id, RemoveStrategy strategy);

    /**
     * Bulk removal takes only an array of ids and no RemoveStrategy, so the removal mode here is
     * not chosen by the caller; the result is a Map of String to Boolean rather than a single
     * boolean, so the outcome is reported per entry.
     */
    Map<String, Boolean> removeProjects(String[] id);

    /**
     * Project names are resolved without any parent ref, unlike milestones, members or components,
     * so the name alone is the whole key for this lookup.
     */
    NOptional<ItsmProjectRef> findProjectRefByName(String name);

    /**
     * The ref lookups return ItsmProjectRef rather than the entity; findProjectByRef below turns
     * such a ref back into a full ItsmProject.
     */
    NOptional<ItsmProjectRef> findProjectRefById(String id);

    /**
     * Single lookups return NOptional rather than a nullable ItsmProject, so absence is carried by
     * the wrapper type and callers unwrap it instead of testing for null.
     */
    NOptional<ItsmProject> findProjectById(String id);

    NOptional<ItsmProject> findProjectByRef(ItsmProjectRef ref);

    NOptional<ItsmProject> findProjectByName(String name);

    /**
     * The same ItsmProjectQuery type feeds the ref list, entity list, paginated and tree variants,
     * so one filter object can be passed to any of them.
     */
    List<ItsmProjectRef> findProjectRefsByQuery(ItsmProjectQuery query);

    List<ItsmProject> findProjectsByQuery(ItsmProjectQuery query);

    /**
     * Paginated results come back as AppPaginated instead of List; the parameter is named
     * queryModel but has the same ItsmProjectQuery type as the list methods.
     */
    AppPaginated<ItsmProject> findPaginatedProjectsByQuery(ItsmProjectQuery queryModel);

    /**
     * Tree queries return a List of AppTreeNode, so one query can yield more than one node; the
     * ref and entity variants differ only in the payload type of each node.
     */
    List<AppTreeNode<ItsmProjectRef>> findProjectRefsTreeByQuery(ItsmProjectQuery query);

    /**
     * Fetches one node by id, wrapped in NOptional, whereas the tree queries return a List that
     * can be empty instead.
     */
    NOptional<AppTreeNode<ItsmProject>> findProjectNode(String id);

    /**
     * Projects declare no count, exists or isEmpty methods, unlike software, hardware, envs and
     * OSes, so a count of projects has to come from the list or paginated results.
     */
    List<AppTreeNode<ItsmProject>> findProjectsTreeByQuery(ItsmProjectQuery query);

    /**
     * Unlike the scoped families, find-or-create for projects takes a slash-separated path of
     * names, not a name plus a parent ref.
     */
    NCreated<ItsmProject> findOrCreateProject(String path);

    /**
     * Software takes no parent ref in add, lookup or find-or-create; the scoping by
     * ItsmSoftwareRef belongs to the software version family further down.
     */
    ItsmSoftware addSoftware(ItsmSoftware software);

    ItsmSoftware updateSoftware(ItsmSoftware software);

    boolean removeSoftware(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSoftwares(String[] id);

    NOptional<ItsmSoftwareRef> findSoftwareRefByName(String name);

    NOptional<ItsmSoftwareRef> findSoftwareRefById(String id);

    NOptional<ItsmSoftware> findSoftwareById(String id);

    NOptional<ItsmSoftware> findSoftwareByRef(ItsmSoftwareRef ref);

    NOptional<ItsmSoftware> findSoftwareByName(String name);

    List<ItsmSoftwareRef> findSoftwareRefsByQuery(ItsmSoftwareQuery query);

    List<ItsmSoftware> findSoftwaresByQuery(ItsmSoftwareQuery query);

    AppPaginated<ItsmSoftware> findPaginatedSoftwaresByQuery(ItsmSoftwareQuery queryModel);

    /**
     * Count, exists and isEmpty take the same ItsmSoftwareQuery as the list methods but return a
     * long or a boolean instead of a List or AppPaginated.
     */
    long countSoftwaresByQuery(ItsmSoftwareQuery queryModel);

    boolean existsSoftwaresByQuery(ItsmSoftwareQuery queryModel);

    boolean isEmptySoftwaresByQuery(ItsmSoftwareQuery queryModel);

    List<AppTreeNode<ItsmSoftwareRef>> findSoftwareRefsTreeByQuery(ItsmSoftwareQuery query);

    NOptional<AppTreeNode<ItsmSoftware>> findSoftwareNode(String id);

    List<AppTreeNode<ItsmSoftware>> findSoftwaresTreeByQuery(ItsmSoftwareQuery query);

    /**
     * Software is found or created by its path, the same as projects, hardware, envs and OSes.
     */
    NCreated<ItsmSoftware> findOrCreateSoftware(String path);

    /**
     * Hardware repeats the software family method for method, including the count, exists and
     * isEmpty queries and the tree views.
     */
    ItsmHardware addHardware(ItsmHardware hardware);

    ItsmHardware updateHardware(ItsmHardware hardware);

    boolean removeHardware(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeHardwares(String[] id);

    NOptional<ItsmHardwareRef> findHardwareRefByName(String name);

    NOptional<ItsmHardwareRef> findHardwareRefById(String id);

    NOptional<ItsmHardware> findHardwareById(String id);

    NOptional<ItsmHardware> findHardwareByRef(ItsmHardwareRef ref);

    NOptional<ItsmHardware> findHardwareByName(String name);

    List<ItsmHardwareRef> findHardwareRefsByQuery(ItsmHardwareQuery query);

    List<ItsmHardware> findHardwaresByQuery(ItsmHardwareQuery query);

    AppPaginated<ItsmHardware> findPaginatedHardwaresByQuery(ItsmHardwareQuery queryModel);

    long countHardwaresByQuery(ItsmHardwareQuery queryModel);

    boolean existsHardwaresByQuery(ItsmHardwareQuery queryModel);

    boolean isEmptyHardwaresByQuery(ItsmHardwareQuery queryModel);

    List<AppTreeNode<ItsmHardwareRef>> findHardwareRefsTreeByQuery(ItsmHardwareQuery query);

    NOptional<AppTreeNode<ItsmHardware>> findHardwareNode(String id);

    List<AppTreeNode<ItsmHardware>> findHardwaresTreeByQuery(ItsmHardwareQuery query);

    /**
     * Hardware find-or-create takes a single path String with no parent ref, the same parameter
     * shape as projects and software.
     */
    NCreated<ItsmHardware> findOrCreateHardware(String path);

    /**
     * Envs mirror hardware; the only difference in shape is that isEmpty is declared before
     * exists, which does not change how either is called.
     */
    ItsmEnv addEnv(ItsmEnv env);

    ItsmEnv updateEnv(ItsmEnv env);

    boolean removeEnv(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeEnvs(String[] id);

    NOptional<ItsmEnvRef> findEnvRefByName(String name);

    NOptional<ItsmEnvRef> findEnvRefById(String id);

    NOptional<ItsmEnv> findEnvById(String id);

    NOptional<ItsmEnv> findEnvByRef(ItsmEnvRef ref);

    NOptional<ItsmEnv> findEnvByName(String name);

    List<ItsmEnvRef> findEnvRefsByQuery(ItsmEnvQuery query);

    List<ItsmEnv> findEnvsByQuery(ItsmEnvQuery query);

    AppPaginated<ItsmEnv> findPaginatedEnvsByQuery(ItsmEnvQuery queryModel);

    /**
     * Env counting uses the ItsmEnvQuery shared with the list and tree methods, so counts and
     * lists can be taken with the same filter.
     */
    long countEnvsByQuery(ItsmEnvQuery queryModel);

    boolean isEmptyEnvsByQuery(ItsmEnvQuery queryModel);

    boolean existsEnvsByQuery(ItsmEnvQuery queryModel);

    List<AppTreeNode<ItsmEnvRef>> findEnvRefsTreeByQuery(ItsmEnvQuery query);

    NOptional<AppTreeNode<ItsmEnv>> findEnvNode(String id);

    List<AppTreeNode<ItsmEnv>> findEnvsTreeByQuery(ItsmEnvQuery query);

    /**
     * Env find-or-create takes a path alone; the versions of an env are created separately through
     * findOrCreateEnvVersion with an ItsmEnvRef.
     */
    NCreated<ItsmEnv> findOrCreateEnv(String path);

    /**
     * Env versions are the first family scoped by a parent: add and update take the version alone,
     * but name lookups and find-or-create also need an ItsmEnvRef.
     */
    ItsmEnvVersion addEnvVersion(ItsmEnvVersion envVersion);

    ItsmEnvVersion updateEnvVersion(ItsmEnvVersion envVersion);

    /**
     * Removal and the id and ref lookups of an env version take no ItsmEnvRef, so only the
     * name-based methods depend on the parent.
     */
    boolean removeEnvVersion(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeEnvVersions(String[] id);

    /**
     * A name alone does not select an env version here; the lookup takes the parent ItsmEnvRef as
     * a second argument.
     */
    NOptional<ItsmEnvVersionRef> findEnvVersionRefByName(String name, ItsmEnvRef env);

    NOptional<ItsmEnvVersionRef> findEnvVersionRefById(String id);

    NOptional<ItsmEnvVersion> findEnvVersionById(String id);

    NOptional<ItsmEnvVersion> findEnvVersionByRef(ItsmEnvVersionRef ref);

    NOptional<ItsmEnvVersion> findEnvVersionByName(String name, ItsmEnvRef env);

    /**
     * Version families stop at ref list, entity list and pagination: they declare no tree, count,
     * exists or isEmpty methods.
     */
    List<ItsmEnvVersionRef> findEnvVersionRefsByQuery(ItsmEnvVersionQuery query);

    List<ItsmEnvVersion> findEnvVersionsByQuery(ItsmEnvVersionQuery query);

    AppPaginated<ItsmEnvVersion> findPaginatedEnvVersionsByQuery(ItsmEnvVersionQuery queryModel);

    /**
     * Find-or-create tries the value as an id first, then as a name with the env, as the by-name
     * lookups above do.
     */
    NCreated<ItsmEnvVersion> findOrCreateEnvVersion(String idOrName,ItsmEnvRef env);
    /**
     * The OS family has the same shape as envs, with count, isEmpty, exists and tree views, and no
     * parent ref.
     */
    ItsmOs addOs(ItsmOs os);

    ItsmOs updateOs(ItsmOs os);

    boolean removeOs(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeOses(String[] id);

    NOptional<ItsmOsRef> findOsRefByName(String name);

    NOptional<ItsmOsRef> findOsRefById(String id);

    NOptional<ItsmOs> findOsById(String id);

    NOptional<ItsmOs> findOsByRef(ItsmOsRef ref);

    NOptional<ItsmOs> findOsByName(String name);

    List<ItsmOsRef> findOsRefsByQuery(ItsmOsQuery query);

    List<ItsmOs> findOsesByQuery(ItsmOsQuery query);

    AppPaginated<ItsmOs> findPaginatedOsesByQuery(ItsmOsQuery queryModel);

    long countOsesByQuery(ItsmOsQuery queryModel);

    boolean isEmptyOsesByQuery(ItsmOsQuery queryModel);

    boolean existsOsesByQuery(ItsmOsQuery queryModel);

    List<AppTreeNode<ItsmOsRef>> findOsRefsTreeByQuery(ItsmOsQuery query);

    NOptional<AppTreeNode<ItsmOs>> findOsNode(String id);

    List<AppTreeNode<ItsmOs>> findOsesTreeByQuery(ItsmOsQuery query);

    /**
     * OS find-or-create takes a path, while the OS version find-or-create below takes an id or
     * name plus an ItsmOsRef.
     */
    NCreated<ItsmOs> findOrCreateOs(String path);

    /**
     * OS versions are scoped by ItsmOsRef, named ref in the name lookups and os in find-or-create.
     */
    ItsmOsVersion addOsVersion(ItsmOsVersion osVersion);

    ItsmOsVersion updateOsVersion(ItsmOsVersion osVersion);

    boolean removeOsVersion(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeOsVersions(String[] id);

    /**
     * The name is resolved within the given OS, so both arguments are needed to pick one version.
     */
    NOptional<ItsmOsVersionRef> findOsVersionRefByName(String name, ItsmOsRef ref);

    NOptional<ItsmOsVersionRef> findOsVersionRefById(String id);

    NOptional<ItsmOsVersion> findOsVersionById(String id);

    NOptional<ItsmOsVersion> findOsVersionByRef(ItsmOsVersionRef ref);

    NOptional<ItsmOsVersion> findOsVersionByName(String name, ItsmOsRef ref);

    List<ItsmOsVersionRef> findOsVersionRefsByQuery(ItsmOsVersionQuery query);

    List<ItsmOsVersion> findOsVersionsByQuery(ItsmOsVersionQuery query);

    AppPaginated<ItsmOsVersion> findPaginatedOsVersionsByQuery(ItsmOsVersionQuery queryModel);

    /**
     * Find-or-create for OS versions needs the parent ItsmOsRef in the same way as the name
     * lookups.
     */
    NCreated<ItsmOsVersion> findOrCreateOsVersion(String idOrName,ItsmOsRef os);

    /**
     * Software versions follow the env and OS version pattern, scoped by an ItsmSoftwareRef in
     * name lookups and find-or-create.
     */
    ItsmSoftwareVersion addSoftwareVersion(ItsmSoftwareVersion softwareVersion);

    ItsmSoftwareVersion updateSoftwareVersion(ItsmSoftwareVersion softwareVersion);

    boolean removeSoftwareVersion(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSoftwareVersions(String[] id);

    NOptional<ItsmSoftwareVersionRef> findSoftwareVersionRefByName(String name, ItsmSoftwareRef ref);

    NOptional<ItsmSoftwareVersionRef> findSoftwareVersionRefById(String id);

    NOptional<ItsmSoftwareVersion> findSoftwareVersionById(String id);

    NOptional<ItsmSoftwareVersion> findSoftwareVersionByRef(ItsmSoftwareVersionRef ref);

    NOptional<ItsmSoftwareVersion> findSoftwareVersionByName(String name, ItsmSoftwareRef ref);

    List<ItsmSoftwareVersionRef> findSoftwareVersionRefsByQuery(ItsmSoftwareVersionQuery query);

    List<ItsmSoftwareVersion> findSoftwareVersionsByQuery(ItsmSoftwareVersionQuery query);

    AppPaginated<ItsmSoftwareVersion> findPaginatedSoftwareVersionsByQuery(ItsmSoftwareVersionQuery queryModel);

    /**
     * Software version find-or-create takes an id or name with the ItsmSoftwareRef, unlike
     * software itself, which uses a path.
     */
    NCreated<ItsmSoftwareVersion> findOrCreateSoftwareVersion(String idOrName,ItsmSoftwareRef software);

    /**
     * Hardware versions are scoped by ItsmHardwareRef in the same way, with no tree or count
     * methods.
     */
    ItsmHardwareVersion addHardwareVersion(ItsmHardwareVersion hardwareVersion);

    ItsmHardwareVersion updateHardwareVersion(ItsmHardwareVersion hardwareVersion);

    boolean removeHardwareVersion(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeHardwareVersions(String[] id);

    NOptional<ItsmHardwareVersionRef> findHardwareVersionRefByName(String name, ItsmHardwareRef ref);

    NOptional<ItsmHardwareVersionRef> findHardwareVersionRefById(String id);

    NOptional<ItsmHardwareVersion> findHardwareVersionById(String id);

    NOptional<ItsmHardwareVersion> findHardwareVersionByRef(ItsmHardwareVersionRef ref);

    NOptional<ItsmHardwareVersion> findHardwareVersionByName(String name, ItsmHardwareRef ref);

    List<ItsmHardwareVersionRef> findHardwareVersionRefsByQuery(ItsmHardwareVersionQuery query);

    List<ItsmHardwareVersion> findHardwareVersionsByQuery(ItsmHardwareVersionQuery query);

    AppPaginated<ItsmHardwareVersion> findPaginatedHardwareVersionsByQuery(ItsmHardwareVersionQuery queryModel);

    /**
     * Hardware version find-or-create takes the id or name together with the parent hardware ref.
     */
    NCreated<ItsmHardwareVersion> findOrCreateHardwareVersion(String idOrName,ItsmHardwareRef hardware);

    /**
     * Milestones are scoped to a project: name lookups and find-or-create take an ItsmProjectRef,
     * while id, ref and query lookups do not.
     */
    ItsmProjectMilestone addProjectMilestone(ItsmProjectMilestone projectMilestone);

    ItsmProjectMilestone updateProjectMilestone(ItsmProjectMilestone projectMilestone);

    boolean removeProjectMilestone(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeProjectMilestones(String[] id);

    /**
     * Resolves the milestone name within the given project ref, so the project is part of the key.
     */
    NOptional<ItsmProjectMilestoneRef> findProjectMilestoneRefByName(String name, ItsmProjectRef ref);

    NOptional<ItsmProjectMilestoneRef> findProjectMilestoneRefById(String id);

    NOptional<ItsmProjectMilestone> findProjectMilestoneById(String id);

    NOptional<ItsmProjectMilestone> findProjectMilestoneByRef(ItsmProjectMilestoneRef ref);

    NOptional<ItsmProjectMilestone> findProjectMilestoneByName(String name, ItsmProjectRef ref);

    List<ItsmProjectMilestoneRef> findProjectMilestoneRefsByQuery(ItsmProjectMilestoneQuery query);

    List<ItsmProjectMilestone> findProjectMilestonesByQuery(ItsmProjectMilestoneQuery query);

    AppPaginated<ItsmProjectMilestone> findPaginatedProjectMilestonesByQuery(ItsmProjectMilestoneQuery queryModel);

    /**
     * Milestone find-or-create takes an id or name plus the project, not a path.
     */
    NCreated<ItsmProjectMilestone> findOrCreateProjectMilestone(String idOrName,ItsmProjectRef project);

    /**
     * Project members use the same project scoping as milestones, with ItsmProjectRef in name
     * lookups and find-or-create.
     */
    ItsmProjectMember addProjectMember(ItsmProjectMember projectMember);

    ItsmProjectMember updateProjectMember(ItsmProjectMember projectMember);

    boolean removeProjectMember(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeProjectMembers(String[] id);

    /**
     * The member name is looked up within the given project, so the same call without a project
     * ref is not available.
     */
    NOptional<ItsmProjectMemberRef> findProjectMemberRefByName(String name, ItsmProjectRef ref);

    NOptional<ItsmProjectMemberRef> findProjectMemberRefById(String id);

    NOptional<ItsmProjectMember> findProjectMemberById(String id);

    NOptional<ItsmProjectMember> findProjectMemberByRef(ItsmProjectMemberRef ref);

    NOptional<ItsmProjectMember> findProjectMemberByName(String name, ItsmProjectRef ref);

    List<ItsmProjectMemberRef> findProjectMemberRefsByQuery(ItsmProjectMemberQuery query);

    List<ItsmProjectMember> findProjectMembersByQuery(ItsmProjectMemberQuery query);

    AppPaginated<ItsmProjectMember> findPaginatedProjectMembersByQuery(ItsmProjectMemberQuery queryModel);

    /**
     * Member find-or-create takes an id or name with the owning project ref.
     */
    NCreated<ItsmProjectMember> findOrCreateProjectMember(String idOrName,ItsmProjectRef project);

    /**
     * Role name lookups take no project ref, so a role name is resolved on its own.
     */
    ItsmProjectRole addProjectRole(ItsmProjectRole projectRole);

    ItsmProjectRole updateProjectRole(ItsmProjectRole projectRole);

    boolean removeProjectRole(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeProjectRoles(String[] id);

    NOptional<ItsmProjectRoleRef> findProjectRoleRefByName(String name);

    NOptional<ItsmProjectRoleRef> findProjectRoleRefById(String id);

    NOptional<ItsmProjectRole> findProjectRoleById(String id);

    NOptional<ItsmProjectRole> findProjectRoleByRef(ItsmProjectRoleRef ref);

    NOptional<ItsmProjectRole> findProjectRoleByName(String name);

    /**
     * The short-name lookup returns only the entity; no ref-returning variant exists for short
     * names, so a caller needing a ref uses the name or id lookups.
     */
    NOptional<ItsmProjectRole> findProjectRoleByShortName(String shortName);

    List<ItsmProjectRoleRef> findProjectRoleRefsByQuery(ItsmProjectRoleQuery query);

    List<ItsmProjectRole> findProjectRolesByQuery(ItsmProjectRoleQuery query);

    AppPaginated<ItsmProjectRole> findPaginatedProjectRolesByQuery(ItsmProjectRoleQuery queryModel);

    /**
     * Roles are not scoped to a project here; find-or-create takes the id or name alone.
     */
    NCreated<ItsmProjectRole> findOrCreateProjectRole(String idOrName);

    /**
     * Phases have the same shape as roles: no project ref in any lookup, and a short-name lookup
     * of their own.
     */
    ItsmProjectPhase addProjectPhase(ItsmProjectPhase projectPhase);

    ItsmProjectPhase updateProjectPhase(ItsmProjectPhase projectPhase);

    boolean removeProjectPhase(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeProjectPhases(String[] id);

    NOptional<ItsmProjectPhaseRef> findProjectPhaseRefByName(String name);

    NOptional<ItsmProjectPhaseRef> findProjectPhaseRefById(String id);

    NOptional<ItsmProjectPhase> findProjectPhaseById(String id);

    NOptional<ItsmProjectPhase> findProjectPhaseByRef(ItsmProjectPhaseRef ref);

    NOptional<ItsmProjectPhase> findProjectPhaseByName(String name);

    /**
     * As with roles, only an entity lookup by short name is declared, returned as NOptional.
     */
    NOptional<ItsmProjectPhase> findProjectPhaseByShortName(String shortName);

    List<ItsmProjectPhaseRef> findProjectPhaseRefsByQuery(ItsmProjectPhaseQuery query);

    List<ItsmProjectPhase> findProjectPhasesByQuery(ItsmProjectPhaseQuery query);

    AppPaginated<ItsmProjectPhase> findPaginatedProjectPhasesByQuery(ItsmProjectPhaseQuery queryModel);

    /**
     * Phases are not scoped to a project either; find-or-create takes the id or name alone.
     */
    NCreated<ItsmProjectPhase> findOrCreateProjectPhase(String idOrName);

    /**
     * Components combine two shapes: name lookups are scoped by an ItsmProjectRef like milestones,
     * and they also have tree views like projects.
     */
    ItsmComponent addComponent(ItsmComponent component);

    ItsmComponent updateComponent(ItsmComponent component);

    boolean removeComponent(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeComponents(String[] id);

    /**
     * The component name is resolved within the given project ref, so both arguments are needed.
     */
    NOptional<ItsmComponentRef> findComponentRefByName(String name, ItsmProjectRef ref);

    NOptional<ItsmComponentRef> findComponentRefById(String id);

    NOptional<ItsmComponent> findComponentById(String id);

    NOptional<ItsmComponent> findComponentByRef(ItsmComponentRef ref);

    NOptional<ItsmComponent> findComponentByName(String name, ItsmProjectRef ref);

    List<ItsmComponentRef> findComponentRefsByQuery(ItsmComponentQuery query);

    List<ItsmComponent> findComponentsByQuery(ItsmComponentQuery query);

    AppPaginated<ItsmComponent> findPaginatedComponentsByQuery(ItsmComponentQuery queryModel);

    /**
     * Component trees take an ItsmComponentQuery, so any project filtering for a tree goes through
     * the query rather than a separate ref argument.
     */
    List<AppTreeNode<ItsmComponentRef>> findComponentRefsTreeByQuery(ItsmComponentQuery query);

    NOptional<AppTreeNode<ItsmComponent>> findComponentNode(String id);

    List<AppTreeNode<ItsmComponent>> findComponentsTreeByQuery(ItsmComponentQuery query);

    /**
     * The only path-based find-or-create that also takes a parent ref: the path is resolved
     * together with the ItsmProjectRef.
     */
    NCreated<ItsmComponent> findOrCreateComponent(String path,ItsmProjectRef project);

    /**
     * Component versions are scoped by ItsmComponentRef rather than by project, in name lookups
     * and find-or-create.
     */
    ItsmComponentVersion addComponentVersion(ItsmComponentVersion componentVersion);

    ItsmComponentVersion updateComponentVersion(ItsmComponentVersion componentVersion);

    boolean removeComponentVersion(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeComponentVersions(String[] id);

    NOptional<ItsmComponentVersionRef> findComponentVersionRefByName(String name, ItsmComponentRef ref);

    NOptional<ItsmComponentVersionRef> findComponentVersionRefById(String id);

    NOptional<ItsmComponentVersion> findComponentVersionById(String id);

    NOptional<ItsmComponentVersion> findComponentVersionByRef(ItsmComponentVersionRef ref);

    NOptional<ItsmComponentVersion> findComponentVersionByName(String name, ItsmComponentRef ref);

    List<ItsmComponentVersionRef> findComponentVersionRefsByQuery(ItsmComponentVersionQuery query);

    List<ItsmComponentVersion> findComponentVersionsByQuery(ItsmComponentVersionQuery query);

    AppPaginated<ItsmComponentVersion> findPaginatedComponentVersionsByQuery(ItsmComponentVersionQuery queryModel);

    /**
     * Component version find-or-create takes an id or name with the parent component ref.
     */
    NCreated<ItsmComponentVersion> findOrCreateComponentVersion(String idOrName,ItsmComponentRef component);

    /**
     * The module config has no id: update takes and returns an ItsmProjectsConfigModel.
     */
    ItsmProjectsConfigModel updateModuleConfig(ItsmProjectsConfigModel projectsConfigModel);

    /**
     * Takes no arguments and returns the model directly rather than NOptional, unlike the entity
     * lookups.
     */
    ItsmProjectsConfigModel findModuleConfig();

    /**
     * Task lists take no parent ref and declare no tree, count, exists or isEmpty methods.
     */
    ItsmTaskList addTaskList(ItsmTaskList taskList);

    ItsmTaskList updateTaskList(ItsmTaskList taskList);

    boolean removeTaskList(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeTaskLists(String[] id);

    /**
     * The task list name is resolved with no scoping argument, so the name alone selects the list.
     */
    NOptional<ItsmTaskListRef> findTaskListRefByName(String name);

    NOptional<ItsmTaskListRef> findTaskListRefById(String id);

    NOptional<ItsmTaskList> findTaskListById(String id);

    NOptional<ItsmTaskList> findTaskListByRef(ItsmTaskListRef ref);

    NOptional<ItsmTaskList> findTaskListByName(String name);

    List<ItsmTaskListRef> findTaskListRefsByQuery(ItsmTaskListQuery query);

    List<ItsmTaskList> findTaskListsByQuery(ItsmTaskListQuery query);

    AppPaginated<ItsmTaskList> findPaginatedTaskListsByQuery(ItsmTaskListQuery queryModel);

    /**
     * Task lists are found or created by id or name alone, with no parent ref.
     */
    NCreated<ItsmTaskList> findOrCreateTaskList(String idOrName);

    /**
     * Task list statuses take no parent ref in any lookup, and they have no tree or count methods.
     */
    ItsmTaskListStatus addTaskListStatus(ItsmTaskListStatus taskListStatus);

    ItsmTaskListStatus updateTaskListStatus(ItsmTaskListStatus taskListStatus);

    boolean removeTaskListStatus(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeTaskListStatuses(String[] id);

    /**
     * Name lookups for statuses take no ItsmTaskListStatusType, so the type plays no part in
     * finding a status by name.
     */
    NOptional<ItsmTaskListStatusRef> findTaskListStatusRefByName(String name);

    NOptional<ItsmTaskListStatusRef> findTaskListStatusRefById(String id);

    NOptional<ItsmTaskListStatus> findTaskListStatusById(String id);

    NOptional<ItsmTaskListStatus> findTaskListStatusByRef(ItsmTaskListStatusRef ref);

    NOptional<ItsmTaskListStatus> findTaskListStatusByName(String name);

    List<ItsmTaskListStatusRef> findTaskListStatusRefsByQuery(ItsmTaskListStatusQuery query);

    List<ItsmTaskListStatus> findTaskListStatusesByQuery(ItsmTaskListStatusQuery query);

    AppPaginated<ItsmTaskListStatus> findPaginatedTaskListStatusesByQuery(ItsmTaskListStatusQuery queryModel);

    /**
     * Find-or-create needs an ItsmTaskListStatusType although no lookup method takes one, so
     * callers must supply a type even when the status may already exist.
     */
    NCreated<ItsmTaskListStatus> findOrCreateTaskListStatus(String idOrName,ItsmTaskListStatusType type);

    /**
     * Task list types, unlike task lists and statuses, declare tree views.
     */
    ItsmTaskListType addTaskListType(ItsmTaskListType taskListType);

    ItsmTaskListType updateTaskListType(ItsmTaskListType taskListType);

    boolean removeTaskListType(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeTaskListTypes(String[] id);

    NOptional<ItsmTaskListTypeRef> findTaskListTypeRefByName(String name);

    NOptional<ItsmTaskListTypeRef> findTaskListTypeRefById(String id);

    NOptional<ItsmTaskListType> findTaskListTypeById(String id);

    NOptional<ItsmTaskListType> findTaskListTypeByRef(ItsmTaskListTypeRef ref);

    NOptional<ItsmTaskListType> findTaskListTypeByName(String name);

    List<ItsmTaskListTypeRef> findTaskListTypeRefsByQuery(ItsmTaskListTypeQuery query);

    List<ItsmTaskListType> findTaskListTypesByQuery(ItsmTaskListTypeQuery query);

    AppPaginated<ItsmTaskListType> findPaginatedTaskListTypesByQuery(ItsmTaskListTypeQuery queryModel);

    /**
     * Tree views for task list types take an ItsmTaskListTypeQuery and return ref or entity nodes,
     * as for projects and components.
     */
    List<AppTreeNode<ItsmTaskListTypeRef>> findTaskListTypeRefsTreeByQuery(ItsmTaskListTypeQuery query);

    NOptional<AppTreeNode<ItsmTaskListType>> findTaskListTypeNode(String id);

    List<AppTreeNode<ItsmTaskListType>> findTaskListTypesTreeByQuery(ItsmTaskListTypeQuery query);

    /**
     * Task list types are found or created by a slash-separated path of names, with no parent ref.
     */
    NCreated<ItsmTaskListType> findOrCreateTaskListType(String path);
}
