/*
 * Declares the service contract for the education module: create, update, remove and look up
 * classes, class types, course groups, plans and types, disciplines, programs and their levels and
 * types, periods, curriculum records, certifications, syllabi, outcomes, competencies, pedagogical
 * cores, teacher records and student records, plus module configuration and a few builders of
 * composite views. Many entity kinds repeat one shape. Add and update take and return the entity.
 * Remove takes an id and a RemoveStrategy, and bulk remove takes an id array and returns a map.
 * Lookups return an NOptional, a list or an AppPaginated page, all driven by one query object per
 * kind. Some kinds scope their name lookups by a parent ref, and others are keyed by name alone.
 */
package net.obnevex.protos.edu.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.edu.infra.entity.EduCertification;
import net.obnevex.protos.edu.infra.entity.EduCertificationLevel;
import net.obnevex.protos.edu.infra.entity.EduClass;
import net.obnevex.protos.edu.infra.entity.EduClassType;
import net.obnevex.protos.edu.infra.entity.EduCompetency;
import net.obnevex.protos.edu.infra.entity.EduCompetencyCategory;
import net.obnevex.protos.edu.infra.entity.EduCompetencyLevel;
import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;
import net.obnevex.protos.edu.infra.entity.EduCourseGroup;
import net.obnevex.protos.edu.infra.entity.EduCourseIntent;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;
import net.obnevex.protos.edu.infra.entity.EduCoursePlanSyllabus;
import net.obnevex.protos.edu.infra.entity.EduCourseType;
import net.obnevex.protos.edu.infra.entity.EduCurriculumAppreciation;
import net.obnevex.protos.edu.infra.entity.EduCurriculumLevel;
import net.obnevex.protos.edu.infra.entity.EduDiscipline;
import net.obnevex.protos.edu.infra.entity.EduOutcome;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCore;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCoreMember;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduPeriodType;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.entity.EduProgramType;
import net.obnevex.protos.edu.infra.entity.EduStudentMilestone;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscriptionStatus;
import net.obnevex.protos.edu.infra.entity.EduSyllabusPrerequisite;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.entity.EduTeacherDegree;
import net.obnevex.protos.edu.infra.entity.EduTeacherSituation;
import net.obnevex.protos.edu.infra.model.AcademicCourseAssignmentInfo;
import net.obnevex.protos.edu.infra.model.CopyTeacherCommitmentsRequest;
import net.obnevex.protos.edu.infra.model.EduCertificationLevelType;
import net.obnevex.protos.edu.infra.model.EduCompetencyCategoryType;
import net.obnevex.protos.edu.infra.model.EduConfigModel;
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentInfoByVisitor;
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentOrIntent;
import net.obnevex.protos.edu.infra.model.EduCurriculumAppreciationType;
import net.obnevex.protos.edu.infra.model.EduProgramTree;
import net.obnevex.protos.edu.infra.model.EduStudentSubscriptionStatusType;
import net.obnevex.protos.edu.infra.model.EduTeacherSituationType;
import net.obnevex.protos.edu.infra.model.EduTeachersConfigModel;
import net.obnevex.protos.edu.infra.query.EduCertificationLevelQuery;
import net.obnevex.protos.edu.infra.query.EduCertificationQuery;
import net.obnevex.protos.edu.infra.query.EduClassQuery;
import net.obnevex.protos.edu.infra.query.EduClassTypeQuery;
import net.obnevex.protos.edu.infra.query.EduCompetencyCategoryQuery;
import net.obnevex.protos.edu.infra.query.EduCompetencyLevelQuery;
import net.obnevex.protos.edu.infra.query.EduCompetencyQuery;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQuery;
import net.obnevex.protos.edu.infra.query.EduCoursePlanQuery;
import net.obnevex.protos.edu.infra.query.EduCoursePlanSyllabusQuery;
import net.obnevex.protos.edu.infra.query.EduCourseTypeQuery;
import net.obnevex.protos.edu.infra.query.EduCurriculumAppreciationQuery;
import net.obnevex.protos.edu.infra.query.EduCurriculumLevelQuery;
import net.obnevex.protos.edu.infra.query.EduDisciplineQuery;
import net.obnevex.protos.edu.infra.query.EduOutcomeQuery;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreMemberQuery;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreQuery;
import net.obnevex.protos.edu.infra.query.EduPeriodQuery;
import net.obnevex.protos.edu.infra.query.EduPeriodTypeQuery;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQuery;
import net.obnevex.protos.edu.infra.query.EduProgramQuery;
import net.obnevex.protos.edu.infra.query.EduProgramTypeQuery;
import net.obnevex.protos.edu.infra.query.EduStudentMilestoneQuery;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionQuery;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionStatusQuery;
import net.obnevex.protos.edu.infra.query.EduSyllabusPrerequisiteQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQuery;
import net.obnevex.protos.edu.infra.ref.EduCertificationLevelRef;
import net.obnevex.protos.edu.infra.ref.EduCertificationRef;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduClassTypeRef;
import net.obnevex.protos.edu.infra.ref.EduCompetencyCategoryRef;
import net.obnevex.protos.edu.infra.ref.EduCompetencyLevelRef;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanSyllabusRef;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumLevelRef;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;
import net.obnevex.protos.edu.infra.ref.EduOutcomeRef;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreMemberRef;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.edu.infra.ref.EduStudentMilestoneRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;
import net.obnevex.protos.edu.infra.ref.EduSyllabusPrerequisiteRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherSituationRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

/**
 * Every method here is abstract, with no default bodies, so any implementing class must supply all
 * of them. A method added to this contract breaks every implementation until each one provides it.
 */
public interface EduModule {
    /**
     * The add and update pair both return the entity type rather than void. That lets an
     * implementation hand back a different instance than the one passed in, for example one
     * carrying values assigned while saving. A caller that keeps using only its argument can miss
     * those values.
     */
    EduClass addClass(EduClass eduClass);
    EduClass updateClass(EduClass eduClass);
    /**
     * The single removal takes a RemoveStrategy and reports the outcome as a boolean. The bulk
     * form on the next line takes only ids, so the strategy used for bulk removal is whatever the
     * implementation picks.
     */
    boolean removeClass(String id, RemoveStrategy removeStrategy);
    /**
     * The result is a Map keyed by String beside a String array of ids, so each requested id can
     * carry its own success flag. A caller should read the flag for each id rather than assume the
     * whole batch either succeeded or failed.
     */
    Map<String,Boolean> removeClasses(String[] ids);
    /**
     * Class names are resolved within an EduProgramRef, so the program is part of the lookup key.
     * The same name under two different programs gives two separate lookups.
     */
    NOptional<EduClassRef> findClassRefByName(String name, EduProgramRef program);
    /**
     * The by-id lookups come in two result types: a lightweight EduClassRef or the full EduClass.
     * Both are wrapped in NOptional, so callers must handle the case where nothing is returned.
     */
    NOptional<EduClassRef> findClassRefById(String id);
    NOptional<EduClass> findClassById(String id);
    /**
     * Converts a ref obtained from any of the ref-returning lookups into the full entity. Listing
     * refs and then loading only the entities actually needed is therefore possible without a
     * second query.
     */
    NOptional<EduClass> findClassByRef(EduClassRef classRef);
    NOptional<EduClass> findClassByName(String name, EduProgramRef program);
    /**
     * A single EduClassQuery feeds the ref list, the entity list, the paginated page and both tree
     * forms below. A filter built once can be reused across all five result shapes.
     */
    List<EduClassRef> findClassRefsByQuery(EduClassQuery q);
    List<EduClass> findClassesByQuery(EduClassQuery q);
    AppPaginated<EduClass> findPaginatedClassesByQuery(EduClassQuery q);
    /**
     * The tree forms return a List of AppTreeNode values rather than a single root. The result
     * type therefore allows a query to produce several top-level nodes. Refs and full entities are
     * offered as separate methods, as with the flat lookups.
     */
    List<AppTreeNode<EduClassRef>> findClassRefsTreeByQuery(EduClassQuery q);
    /**
     * Fetches the tree node for one id, wrapped in NOptional like the other id lookups. It is the
     * single-node counterpart of the tree queries around it.
     */
    NOptional<AppTreeNode<EduClass>> findClassNode(String id);
    List<AppTreeNode<EduClass>> findClassesTreeByQuery(EduClassQuery q);
    /**
     * Takes exactly the parameters of findClassByName, so the lookup it performs and any class it
     * creates share the same name and program key. It returns an NCreated wrapper instead of the
     * bare EduClass or the NOptional used by the pure lookups.
     */
    NCreated<EduClass> findOrCreateClass(String name, EduProgramRef program);
    /**
     * Class types have no parent scope. Every name lookup and the find-or-create below take only a
     * name, unlike classes, which need a program.
     */
    EduClassType addClassType(EduClassType eduClassType);
    EduClassType updateClassType(EduClassType eduClassType);
    boolean removeClassType(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeClassTypes(String[] ids);
    NOptional<EduClassTypeRef> findClassTypeRefByName(String name);
    NOptional<EduClassTypeRef> findClassTypeRefById(String id);
    NOptional<EduClassType> findClassTypeById(String id);
    NOptional<EduClassType> findClassTypeByRef(EduClassTypeRef classTypeRef);
    NOptional<EduClassType> findClassTypeByName(String name);
    List<EduClassTypeRef> findClassTypeRefsByQuery(EduClassTypeQuery q);
    List<EduClassType> findClassTypesByQuery(EduClassTypeQuery q);
    AppPaginated<EduClassType> findPaginatedClassTypesByQuery(EduClassTypeQuery q);
    NCreated<EduClassType> findOrCreateClassType(String name);
    /**
     * Course groups follow the same scoping as classes. Name lookups and find-or-create all take
     * an EduProgramRef beside the name.
     */
    EduCourseGroup addCourseGroup(EduCourseGroup eduCourseGroup);
    EduCourseGroup updateCourseGroup(EduCourseGroup eduCourseGroup);
    boolean removeCourseGroup(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCourseGroups(String[] ids);
    NOptional<EduCourseGroupRef> findCourseGroupRefByName(String name, EduProgramRef program);
    NOptional<EduCourseGroupRef> findCourseGroupRefById(String id);
    NOptional<EduCourseGroup> findCourseGroupById(String id);
    NOptional<EduCourseGroup> findCourseGroupByRef(EduCourseGroupRef courseGroupRef);
    NOptional<EduCourseGroup> findCourseGroupByName(String name, EduProgramRef program);
    List<EduCourseGroupRef> findCourseGroupRefsByQuery(EduCourseGroupQuery q);
    List<EduCourseGroup> findCourseGroupsByQuery(EduCourseGroupQuery q);
    AppPaginated<EduCourseGroup> findPaginatedCourseGroupsByQuery(EduCourseGroupQuery q);
    /**
     * As with classes, the name and program pair passed here matches the key used by the course
     * group name lookups above.
     */
    NCreated<EduCourseGroup> findOrCreateCourseGroup(String name, EduProgramRef program);
    /**
     * Course plans are scoped by an EduProgramLevelRef rather than a program. A plan name is
     * resolved inside one program level, a finer parent than the one used for classes and course
     * groups.
     */
    EduCoursePlan addCoursePlan(EduCoursePlan eduCoursePlan);
    EduCoursePlan updateCoursePlan(EduCoursePlan eduCoursePlan);
    boolean removeCoursePlan(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCoursePlans(String[] ids);
    NOptional<EduCoursePlanRef> findCoursePlanRefByName(String name, EduProgramLevelRef programLevel);
    NOptional<EduCoursePlanRef> findCoursePlanRefById(String id);
    NOptional<EduCoursePlan> findCoursePlanById(String id);
    NOptional<EduCoursePlan> findCoursePlanByRef(EduCoursePlanRef coursePlanRef);
    NOptional<EduCoursePlan> findCoursePlanByName(String name, EduProgramLevelRef programLevel);
    List<EduCoursePlanRef> findCoursePlanRefsByQuery(EduCoursePlanQuery q);
    List<EduCoursePlan> findCoursePlansByQuery(EduCoursePlanQuery q);
    AppPaginated<EduCoursePlan> findPaginatedCoursePlansByQuery(EduCoursePlanQuery q);
    /**
     * Takes the same name and program level pair as the plan name lookups, so a plan created here
     * lands under that program level.
     */
    NCreated<EduCoursePlan> findOrCreateCoursePlan(String name, EduProgramLevelRef programLevel);
    /**
     * Course types are keyed by name alone, with no parent ref on any of their lookups.
     */
    EduCourseType addCourseType(EduCourseType eduCourseType);
    EduCourseType updateCourseType(EduCourseType eduCourseType);
    boolean removeCourseType(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCourseTypes(String[] ids);
    NOptional<EduCourseTypeRef> findCourseTypeRefByName(String name);
    NOptional<EduCourseTypeRef> findCourseTypeRefById(String id);
    NOptional<EduCourseType> findCourseTypeById(String id);
    NOptional<EduCourseType> findCourseTypeByRef(EduCourseTypeRef courseTypeRef);
    NOptional<EduCourseType> findCourseTypeByName(String name);
    List<EduCourseTypeRef> findCourseTypeRefsByQuery(EduCourseTypeQuery q);
    List<EduCourseType> findCourseTypesByQuery(EduCourseTypeQuery q);
    AppPaginated<EduCourseType> findPaginatedCourseTypesByQuery(EduCourseTypeQuery q);
    NCreated<EduCourseType> findOrCreateCourseType(String name);
    /**
     * Disciplines are keyed by name alone but, unlike class types and course types, also offer the
     * tree queries and single-node lookup that classes and periods have.
     */
    EduDiscipline addDiscipline(EduDiscipline eduDiscipline);
    EduDiscipline updateDiscipline(EduDiscipline eduDiscipline);
    boolean removeDiscipline(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeDisciplines(String[] ids);
    NOptional<EduDisciplineRef> findDisciplineRefByName(String name);
    NOptional<EduDisciplineRef> findDisciplineRefById(String id);
    NOptional<EduDiscipline> findDisciplineById(String id);
    NOptional<EduDiscipline> findDisciplineByRef(EduDisciplineRef disciplineRef);
    NOptional<EduDiscipline> findDisciplineByName(String name);
    List<EduDisciplineRef> findDisciplineRefsByQuery(EduDisciplineQuery q);
    List<EduDiscipline> findDisciplinesByQuery(EduDisciplineQuery q);
    AppPaginated<EduDiscipline> findPaginatedDisciplinesByQuery(EduDisciplineQuery q);
    /**
     * The discipline tree methods reuse EduDisciplineQuery, so the same filter yields a flat list,
     * a page or a tree of refs or full entities.
     */
    List<AppTreeNode<EduDisciplineRef>> findDisciplineRefsTreeByQuery(EduDisciplineQuery q);
    NOptional<AppTreeNode<EduDiscipline>> findDisciplineNode(String id);
    List<AppTreeNode<EduDiscipline>> findDisciplinesTreeByQuery(EduDisciplineQuery q);
    /**
     * Takes only a name, matching the unscoped discipline name lookups.
     */
    NCreated<EduDiscipline> findOrCreateDiscipline(String name);

    /**
     * Program levels are resolved within an EduProgramRef. This is the parent that course plans in
     * turn hang from through EduProgramLevelRef.
     */
    EduProgramLevel addProgramLevel(EduProgramLevel eduProgramLevel);
    EduProgramLevel updateProgramLevel(EduProgramLevel eduProgramLevel);
    boolean removeProgramLevel(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeProgramLevels(String[] ids);
    NOptional<EduProgramLevelRef> findProgramLevelRefByName(String name, EduProgramRef program);
    NOptional<EduProgramLevelRef> findProgramLevelRefById(String id);
    NOptional<EduProgramLevel> findProgramLevelById(String id);
    NOptional<EduProgramLevel> findProgramLevelByRef(EduProgramLevelRef programLevelRef);
    NOptional<EduProgramLevel> findProgramLevelByName(String name, EduProgramRef program);
    List<EduProgramLevelRef> findProgramLevelRefsByQuery(EduProgramLevelQuery q);
    List<EduProgramLevel> findProgramLevelsByQuery(EduProgramLevelQuery q);
    AppPaginated<EduProgramLevel> findPaginatedProgramLevelsByQuery(EduProgramLevelQuery q);
    /**
     * Takes the program level's name and its program, the same pair its name lookups use.
     */
    NCreated<EduProgramLevel> findOrCreateProgramLevel(String name, EduProgramRef program);
    /**
     * Programs carry the widest name key in this contract: a name plus an AppHomeInstitutionRef
     * and an EduPeriodRef. For example, one program name under one institution in two different
     * periods resolves to two separate programs.
     */
    EduProgram addProgram(EduProgram eduProgram);
    EduProgram updateProgram(EduProgram eduProgram);
    boolean removeProgram(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removePrograms(String[] ids);
    /**
     * Both the ref and the entity name lookups for programs require the institution and period
     * together. A caller holding only a program name cannot use these methods and must build an
     * EduProgramQuery instead.
     */
    NOptional<EduProgramRef> findProgramRefByName(String name, AppHomeInstitutionRef institution, EduPeriodRef period);
    NOptional<EduProgramRef> findProgramRefById(String id);
    NOptional<EduProgram> findProgramById(String id);
    NOptional<EduProgram> findProgramByRef(EduProgramRef programRef);
    NOptional<EduProgram> findProgramByName(String name, AppHomeInstitutionRef institution, EduPeriodRef period);
    List<EduProgramRef> findProgramRefsByQuery(EduProgramQuery q);
    List<EduProgram> findProgramsByQuery(EduProgramQuery q);
    AppPaginated<EduProgram> findPaginatedProgramsByQuery(EduProgramQuery q);
    /**
     * Takes the same three-part key as the program name lookups, so a program it creates is tied
     * to that institution and period.
     */
    NCreated<EduProgram> findOrCreateProgram(String name, AppHomeInstitutionRef institution, EduPeriodRef period);
    /**
     * Program types are keyed by name only.
     */
    EduProgramType addProgramType(EduProgramType eduProgramType);
    EduProgramType updateProgramType(EduProgramType eduProgramType);
    boolean removeProgramType(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeProgramTypes(String[] ids);
    NOptional<EduProgramTypeRef> findProgramTypeRefByName(String name);
    NOptional<EduProgramTypeRef> findProgramTypeRefById(String id);
    NOptional<EduProgramType> findProgramTypeById(String id);
    NOptional<EduProgramType> findProgramTypeByRef(EduProgramTypeRef programTypeRef);
    NOptional<EduProgramType> findProgramTypeByName(String name);
    List<EduProgramTypeRef> findProgramTypeRefsByQuery(EduProgramTypeQuery q);
    List<EduProgramType> findProgramTypesByQuery(EduProgramTypeQuery q);
    AppPaginated<EduProgramType> findPaginatedProgramTypesByQuery(EduProgramTypeQuery q);
    NCreated<EduProgramType> findOrCreateProgramType(String name);
    /**
     * updateModuleConfig is overloaded here with an EduConfigModel and later with an
     * EduTeachersConfigModel. Java picks the overload from the argument's static type. A bare null
     * literal matches both, so the call will not compile without a cast.
     */
    EduConfigModel updateModuleConfig(EduConfigModel config);
    /**
     * Reads the EduConfigModel only. No matching find method for EduTeachersConfigModel is
     * declared in this interface.
     */
    EduConfigModel findModuleConfig();
    /**
     * Turning the module on for an institution returns a boolean. The department counterpart below
     * returns nothing, so only institution changes report a result to the caller.
     */
    boolean enableInstitutionWithEdu(AppHomeInstitutionRef institution, boolean enabled);
    /**
     * Lists the institutions that carry the module as refs only. A caller needing full institution
     * data must resolve each ref elsewhere.
     */
    List<AppHomeInstitutionRef> findInstitutionRefsWithEdu();
    void enableDepartmentWithEdu(AppInstitutionDepartmentRef department, boolean enabled);
    List<AppInstitutionDepartmentRef> findDepartmentRefsWithEdu();
    /**
     * Curriculum appreciations add an emptiness check driven by the same query type used by their
     * list and page lookups.
     */
    EduCurriculumAppreciation addCurriculumAppreciation(EduCurriculumAppreciation eduCurriculumAppreciation);
    EduCurriculumAppreciation updateCurriculumAppreciation(EduCurriculumAppreciation eduCurriculumAppreciation);
    /**
     * Answers whether an EduCurriculumAppreciationQuery matches anything, without returning rows.
     * This avoids loading a list just to test its size.
     */
    boolean isEmptyEduCurriculumAppreciationByQuery(EduCurriculumAppreciationQuery q);
    boolean removeCurriculumAppreciation(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCurriculumAppreciations(String[] ids);
    /**
     * Name lookups for curriculum appreciations take only a name, with no type or parent.
     */
    NOptional<EduCurriculumAppreciationRef> findCurriculumAppreciationRefByName(String name);
    NOptional<EduCurriculumAppreciationRef> findCurriculumAppreciationRefById(String id);
    NOptional<EduCurriculumAppreciation> findCurriculumAppreciationById(String id);
    NOptional<EduCurriculumAppreciation> findCurriculumAppreciationByRef(EduCurriculumAppreciationRef curriculumAppreciationRef);
    NOptional<EduCurriculumAppreciation> findCurriculumAppreciationByName(String name);
    List<EduCurriculumAppreciationRef> findCurriculumAppreciationRefsByQuery(EduCurriculumAppreciationQuery q);
    List<EduCurriculumAppreciation> findCurriculumAppreciationsByQuery(EduCurriculumAppreciationQuery q);
    AppPaginated<EduCurriculumAppreciation> findPaginatedCurriculumAppreciationsByQuery(EduCurriculumAppreciationQuery q);
    /**
     * Find-or-create takes an EduCurriculumAppreciationType beside the name, but the name lookups
     * above do not. The type therefore only enters through this method, while the name alone is
     * what the plain lookups use.
     */
    NCreated<EduCurriculumAppreciation> findOrCreateCurriculumAppreciation(String name, EduCurriculumAppreciationType type);
    /**
     * Curriculum levels are keyed by name alone, with find-or-create taking just that name.
     */
    EduCurriculumLevel addCurriculumLevel(EduCurriculumLevel eduCurriculumLevel);
    EduCurriculumLevel updateCurriculumLevel(EduCurriculumLevel eduCurriculumLevel);
    boolean removeCurriculumLevel(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCurriculumLevels(String[] ids);
    NOptional<EduCurriculumLevelRef> findCurriculumLevelRefByName(String name);
    NOptional<EduCurriculumLevelRef> findCurriculumLevelRefById(String id);
    NOptional<EduCurriculumLevel> findCurriculumLevelById(String id);
    NOptional<EduCurriculumLevel> findCurriculumLevelByRef(EduCurriculumLevelRef curriculumLevelRef);
    NOptional<EduCurriculumLevel> findCurriculumLevelByName(String name);
    List<EduCurriculumLevelRef> findCurriculumLevelRefsByQuery(EduCurriculumLevelQuery q);
    List<EduCurriculumLevel> findCurriculumLevelsByQuery(EduCurriculumLevelQuery q);
    AppPaginated<EduCurriculumLevel> findPaginatedCurriculumLevelsByQuery(EduCurriculumLevelQuery q);
    NCreated<EduCurriculumLevel> findOrCreateCurriculumLevel(String name);
    /**
     * Periods are resolved within an AppHomeInstitutionRef. The same period name under two
     * institutions is looked up separately.
     */
    EduPeriod addPeriod(EduPeriod eduPeriod);
    EduPeriod updatePeriod(EduPeriod eduPeriod);
    boolean removePeriod(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removePeriods(String[] ids);
    NOptional<EduPeriodRef> findPeriodRefByName(String name, AppHomeInstitutionRef institution);
    NOptional<EduPeriodRef> findPeriodRefById(String id);
    NOptional<EduPeriod> findPeriodById(String id);
    NOptional<EduPeriod> findPeriodByRef(EduPeriodRef periodRef);
    NOptional<EduPeriod> findPeriodByName(String name, AppHomeInstitutionRef institution);
    List<EduPeriodRef> findPeriodRefsByQuery(EduPeriodQuery q);
    List<EduPeriod> findPeriodsByQuery(EduPeriodQuery q);
    AppPaginated<EduPeriod> findPaginatedPeriodsByQuery(EduPeriodQuery q);
    /**
     * Periods, like classes and disciplines, offer ref trees, entity trees and a single-node
     * lookup, all driven by EduPeriodQuery.
     */
    List<AppTreeNode<EduPeriodRef>> findPeriodRefsTreeByQuery(EduPeriodQuery q);
    NOptional<AppTreeNode<EduPeriod>> findPeriodNode(String id);
    List<AppTreeNode<EduPeriod>> findPeriodsTreeByQuery(EduPeriodQuery q);
    /**
     * Takes the name and institution pair used by the period name lookups.
     */
    NCreated<EduPeriod> findOrCreatePeriod(String name, AppHomeInstitutionRef institution);
    /**
     * Period types are keyed by name only.
     */
    EduPeriodType addPeriodType(EduPeriodType eduPeriodType);
    EduPeriodType updatePeriodType(EduPeriodType eduPeriodType);
    boolean removePeriodType(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removePeriodTypes(String[] ids);
    NOptional<EduPeriodTypeRef> findPeriodTypeRefByName(String name);
    NOptional<EduPeriodTypeRef> findPeriodTypeRefById(String id);
    NOptional<EduPeriodType> findPeriodTypeById(String id);
    NOptional<EduPeriodType> findPeriodTypeByRef(EduPeriodTypeRef periodTypeRef);
    NOptional<EduPeriodType> findPeriodTypeByName(String name);
    List<EduPeriodTypeRef> findPeriodTypeRefsByQuery(EduPeriodTypeQuery q);
    List<EduPeriodType> findPeriodTypesByQuery(EduPeriodTypeQuery q);
    AppPaginated<EduPeriodType> findPaginatedPeriodTypesByQuery(EduPeriodTypeQuery q);
    NCreated<EduPeriodType> findOrCreatePeriodType(String name);
    /**
     * EduProgramTree has only lookup by id, add and update. No query, removal or name lookup is
     * declared for it, so it is reached solely through a known id.
     */
    NOptional<EduProgramTree> findProgramTreeById(String id);
    /**
     * Add and update both return the tree model, following the same pattern as the entity add and
     * update methods.
     */
    EduProgramTree addProgramTree(EduProgramTree programTree);
    EduProgramTree updateProgramTree(EduProgramTree programTree);
    /**
     * Certification levels combine the usual lookups with emptiness checks and a typed
     * find-or-create.
     */
    EduCertificationLevel addCertificationLevel(EduCertificationLevel eduCertificationLevel);
    EduCertificationLevel updateCertificationLevel(EduCertificationLevel eduCertificationLevel);
    /**
     * Checks whether an EduCertificationLevelQuery matches nothing. Another emptiness check later
     * in this group takes the same query type, and the interface does not relate the two.
     */
    boolean isEmptyEduCertificationLevelByQuery(EduCertificationLevelQuery q);
    boolean removeCertificationLevel(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCertificationLevels(String[] ids);
    NOptional<EduCertificationLevelRef> findCertificationLevelRefByName(String name);
    NOptional<EduCertificationLevelRef> findCertificationLevelRefById(String id);
    NOptional<EduCertificationLevel> findCertificationLevelById(String id);
    NOptional<EduCertificationLevel> findCertificationLevelByRef(EduCertificationLevelRef certificationLevelRef);
    NOptional<EduCertificationLevel> findCertificationLevelByName(String name);
    List<EduCertificationLevelRef> findCertificationLevelRefsByQuery(EduCertificationLevelQuery q);
    List<EduCertificationLevel> findCertificationLevelsByQuery(EduCertificationLevelQuery q);
    AppPaginated<EduCertificationLevel> findPaginatedCertificationLevelsByQuery(EduCertificationLevelQuery q);
    /**
     * Find-or-create takes an EduCertificationLevelType, while the name lookups take only a name.
     */
    NCreated<EduCertificationLevel> findOrCreateCertificationLevel(String name, EduCertificationLevelType type);
    /**
     * Takes the same EduCertificationLevelQuery as the emptiness check earlier in this group.
     * Which one to call depends on what the implementation does for each.
     */
    boolean isEmptyCertificationLevelsByQuery(EduCertificationLevelQuery q);
    /**
     * Certifications have the full lookup set but no find-or-create, so new ones enter only
     * through add.
     */
    EduCertification addCertification(EduCertification eduCertification);
    EduCertification updateCertification(EduCertification eduCertification);
    boolean removeCertification(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCertifications(String[] ids);
    NOptional<EduCertificationRef> findCertificationRefByName(String name);
    NOptional<EduCertificationRef> findCertificationRefById(String id);
    NOptional<EduCertification> findCertificationById(String id);
    NOptional<EduCertification> findCertificationByRef(EduCertificationRef certificationRef);
    NOptional<EduCertification> findCertificationByName(String name);
    List<EduCertificationRef> findCertificationRefsByQuery(EduCertificationQuery q);
    List<EduCertification> findCertificationsByQuery(EduCertificationQuery q);
    AppPaginated<EduCertification> findPaginatedCertificationsByQuery(EduCertificationQuery q);
    /**
     * Course plan syllabi are looked up by name alone, with no EduCoursePlanRef argument, even
     * though course plans themselves are scoped by program level.
     */
    EduCoursePlanSyllabus addCoursePlanSyllabus(EduCoursePlanSyllabus eduCoursePlanSyllabus);
    EduCoursePlanSyllabus updateCoursePlanSyllabus(EduCoursePlanSyllabus eduCoursePlanSyllabus);
    boolean removeCoursePlanSyllabus(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCoursePlanSyllabuses(String[] ids);
    NOptional<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefByName(String name);
    NOptional<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefById(String id);
    NOptional<EduCoursePlanSyllabus> findCoursePlanSyllabusById(String id);
    NOptional<EduCoursePlanSyllabus> findCoursePlanSyllabusByRef(EduCoursePlanSyllabusRef coursePlanSyllabusRef);
    NOptional<EduCoursePlanSyllabus> findCoursePlanSyllabusByName(String name);
    List<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefsByQuery(EduCoursePlanSyllabusQuery q);
    List<EduCoursePlanSyllabus> findCoursePlanSyllabusesByQuery(EduCoursePlanSyllabusQuery q);
    AppPaginated<EduCoursePlanSyllabus> findPaginatedCoursePlanSyllabusesByQuery(EduCoursePlanSyllabusQuery q);
    /**
     * Takes only a name, so it resolves against the same unscoped key as the syllabus name
     * lookups.
     */
    NCreated<EduCoursePlanSyllabus> findOrCreateCoursePlanSyllabus(String name);
    /**
     * Syllabus prerequisites follow the plain name-keyed shape, with find-or-create by name.
     */
    EduSyllabusPrerequisite addSyllabusPrerequisite(EduSyllabusPrerequisite eduSyllabusPrerequisite);
    EduSyllabusPrerequisite updateSyllabusPrerequisite(EduSyllabusPrerequisite eduSyllabusPrerequisite);
    boolean removeSyllabusPrerequisite(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeSyllabusPrerequisites(String[] ids);
    NOptional<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefByName(String name);
    NOptional<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefById(String id);
    NOptional<EduSyllabusPrerequisite> findSyllabusPrerequisiteById(String id);
    NOptional<EduSyllabusPrerequisite> findSyllabusPrerequisiteByRef(EduSyllabusPrerequisiteRef syllabusPrerequisiteRef);
    NOptional<EduSyllabusPrerequisite> findSyllabusPrerequisiteByName(String name);
    List<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefsByQuery(EduSyllabusPrerequisiteQuery q);
    List<EduSyllabusPrerequisite> findSyllabusPrerequisitesByQuery(EduSyllabusPrerequisiteQuery q);
    AppPaginated<EduSyllabusPrerequisite> findPaginatedSyllabusPrerequisitesByQuery(EduSyllabusPrerequisiteQuery q);
    NCreated<EduSyllabusPrerequisite> findOrCreateSyllabusPrerequisite(String name);
    /**
     * Outcomes follow the same plain name-keyed shape, with add, update, removal, lookups and
     * find-or-create by name.
     */
    EduOutcome addOutcome(EduOutcome eduOutcome);
    EduOutcome updateOutcome(EduOutcome eduOutcome);
    boolean removeOutcome(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeOutcomes(String[] ids);
    NOptional<EduOutcomeRef> findOutcomeRefByName(String name);
    NOptional<EduOutcomeRef> findOutcomeRefById(String id);
    NOptional<EduOutcome> findOutcomeById(String id);
    NOptional<EduOutcome> findOutcomeByRef(EduOutcomeRef outcomeRef);
    NOptional<EduOutcome> findOutcomeByName(String name);
    List<EduOutcomeRef> findOutcomeRefsByQuery(EduOutcomeQuery q);
    List<EduOutcome> findOutcomesByQuery(EduOutcomeQuery q);
    AppPaginated<EduOutcome> findPaginatedOutcomesByQuery(EduOutcomeQuery q);
    NCreated<EduOutcome> findOrCreateOutcome(String name);
    /**
     * Competency categories carry a type on find-or-create, like curriculum appreciations and
     * certification levels.
     */
    EduCompetencyCategory addCompetencyCategory(EduCompetencyCategory eduCompetencyCategory);
    EduCompetencyCategory updateCompetencyCategory(EduCompetencyCategory eduCompetencyCategory);
    boolean removeCompetencyCategory(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCompetencyCategories(String[] ids);
    NOptional<EduCompetencyCategoryRef> findCompetencyCategoryRefByName(String name);
    NOptional<EduCompetencyCategoryRef> findCompetencyCategoryRefById(String id);
    NOptional<EduCompetencyCategory> findCompetencyCategoryById(String id);
    NOptional<EduCompetencyCategory> findCompetencyCategoryByRef(EduCompetencyCategoryRef competencyCategoryRef);
    NOptional<EduCompetencyCategory> findCompetencyCategoryByName(String name);
    List<EduCompetencyCategoryRef> findCompetencyCategoryRefsByQuery(EduCompetencyCategoryQuery q);
    List<EduCompetencyCategory> findCompetencyCategoriesByQuery(EduCompetencyCategoryQuery q);
    AppPaginated<EduCompetencyCategory> findPaginatedCompetencyCategoriesByQuery(EduCompetencyCategoryQuery q);
    /**
     * The EduCompetencyCategoryType is supplied only here. The name lookups and the query-driven
     * lists do not take it as a separate argument.
     */
    NCreated<EduCompetencyCategory> findOrCreateCompetencyCategory(String name, EduCompetencyCategoryType type);
    /**
     * Two emptiness checks follow, both taking EduCompetencyCategoryQuery. The declaration gives
     * no distinction between them.
     */
    boolean isEmptyCompetencyCategoriesByQuery(EduCompetencyCategoryQuery q);
    boolean isEmptyCompetencyCategoryByQuery(EduCompetencyCategoryQuery q);
    /**
     * Competencies place find-or-create right after add. Its key pairs the name with an
     * AppIdentityRef owner, which none of the other find-or-create methods take.
     */
    EduCompetency addCompetency(EduCompetency eduCompetency);
    /**
     * The name lookups for competencies take only a name, while this method also takes an owner.
     * The owner therefore shapes creation but is not part of the plain name lookup.
     */
    NCreated<EduCompetency> findOrCreateCompetency(String name, AppIdentityRef owner);
    EduCompetency updateCompetency(EduCompetency eduCompetency);
    boolean removeCompetency(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCompetencies(String[] ids);
    NOptional<EduCompetencyRef> findCompetencyRefByName(String name);
    NOptional<EduCompetencyRef> findCompetencyRefById(String id);
    NOptional<EduCompetency> findCompetencyById(String id);
    NOptional<EduCompetency> findCompetencyByRef(EduCompetencyRef competencyRef);
    NOptional<EduCompetency> findCompetencyByName(String name);
    List<EduCompetencyRef> findCompetencyRefsByQuery(EduCompetencyQuery q);
    List<EduCompetency> findCompetenciesByQuery(EduCompetencyQuery q);
    AppPaginated<EduCompetency> findPaginatedCompetenciesByQuery(EduCompetencyQuery q);
    /**
     * Competency levels have add, update, removal and lookups but no find-or-create.
     */
    EduCompetencyLevel addCompetencyLevel(EduCompetencyLevel eduCompetencyLevel);
    EduCompetencyLevel updateCompetencyLevel(EduCompetencyLevel eduCompetencyLevel);
    boolean removeCompetencyLevel(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeCompetencyLevels(String[] ids);
    NOptional<EduCompetencyLevelRef> findCompetencyLevelRefByName(String name);
    NOptional<EduCompetencyLevelRef> findCompetencyLevelRefById(String id);
    NOptional<EduCompetencyLevel> findCompetencyLevelById(String id);
    NOptional<EduCompetencyLevel> findCompetencyLevelByRef(EduCompetencyLevelRef competencyLevelRef);
    NOptional<EduCompetencyLevel> findCompetencyLevelByName(String name);
    List<EduCompetencyLevelRef> findCompetencyLevelRefsByQuery(EduCompetencyLevelQuery q);
    List<EduCompetencyLevel> findCompetencyLevelsByQuery(EduCompetencyLevelQuery q);
    AppPaginated<EduCompetencyLevel> findPaginatedCompetencyLevelsByQuery(EduCompetencyLevelQuery q);
    /**
     * Pedagogical cores, like competency levels, have no find-or-create; new cores enter only
     * through add.
     */
    EduPedagogicalCore addPedagogicalCore(EduPedagogicalCore eduPedagogicalCore);
    EduPedagogicalCore updatePedagogicalCore(EduPedagogicalCore eduPedagogicalCore);
    boolean removePedagogicalCore(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removePedagogicalCores(String[] ids);
    NOptional<EduPedagogicalCoreRef> findPedagogicalCoreRefByName(String name);
    NOptional<EduPedagogicalCoreRef> findPedagogicalCoreRefById(String id);
    NOptional<EduPedagogicalCore> findPedagogicalCoreById(String id);
    NOptional<EduPedagogicalCore> findPedagogicalCoreByRef(EduPedagogicalCoreRef pedagogicalCoreRef);
    NOptional<EduPedagogicalCore> findPedagogicalCoreByName(String name);
    List<EduPedagogicalCoreRef> findPedagogicalCoreRefsByQuery(EduPedagogicalCoreQuery q);
    List<EduPedagogicalCore> findPedagogicalCoresByQuery(EduPedagogicalCoreQuery q);
    AppPaginated<EduPedagogicalCore> findPaginatedPedagogicalCoresByQuery(EduPedagogicalCoreQuery q);
    /**
     * Members of a pedagogical core are managed as their own kind, with the same lookup set and no
     * find-or-create. Nothing in these signatures ties a member lookup to a particular core.
     */
    EduPedagogicalCoreMember addPedagogicalCoreMember(EduPedagogicalCoreMember eduPedagogicalCoreMember);
    EduPedagogicalCoreMember updatePedagogicalCoreMember(EduPedagogicalCoreMember eduPedagogicalCoreMember);
    boolean removePedagogicalCoreMember(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removePedagogicalCoreMembers(String[] ids);
    NOptional<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefByName(String name);
    NOptional<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefById(String id);
    NOptional<EduPedagogicalCoreMember> findPedagogicalCoreMemberById(String id);
    NOptional<EduPedagogicalCoreMember> findPedagogicalCoreMemberByRef(EduPedagogicalCoreMemberRef pedagogicalCoreMemberRef);
    NOptional<EduPedagogicalCoreMember> findPedagogicalCoreMemberByName(String name);
    List<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefsByQuery(EduPedagogicalCoreMemberQuery q);
    List<EduPedagogicalCoreMember> findPedagogicalCoreMembersByQuery(EduPedagogicalCoreMemberQuery q);
    AppPaginated<EduPedagogicalCoreMember> findPaginatedPedagogicalCoreMembersByQuery(EduPedagogicalCoreMemberQuery q);
    /**
     * These builders do not persist anything through the shown signatures; they turn an intent or
     * an assignment into model objects. Both the intent and assignment forms return
     * EduCourseAssignmentOrIntent, so callers can treat either source through one type.
     */
    EduCourseAssignmentOrIntent createAssignmentOrIntentByIntent(EduCourseIntent courseIntent);
    /**
     * Takes an AcademicCourseAssignmentInfo, a String and a double factor, and returns
     * EduCourseAssignmentInfoByVisitor. The parameter names are as declared, and the meaning of
     * the factor is set by the implementation.
     */
    EduCourseAssignmentInfoByVisitor createAssignmentInfoByVisitor(AcademicCourseAssignmentInfo courseIntent, String courseAssignment, double factor);
    /**
     * Counterpart of the intent-based builder, taking an EduCourseAssignment and yielding the same
     * combined type.
     */
    EduCourseAssignmentOrIntent createAssignmentOrIntentByAssignment(EduCourseAssignment courseAssignment);
    /**
     * Teacher degrees use the plain name-keyed shape with find-or-create by name.
     */
    EduTeacherDegree addTeacherDegree(EduTeacherDegree eduTeacherDegree);
    EduTeacherDegree updateTeacherDegree(EduTeacherDegree eduTeacherDegree);
    boolean removeTeacherDegree(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeTeacherDegrees(String[] ids);
    NOptional<EduTeacherDegreeRef> findTeacherDegreeRefByName(String name);
    NOptional<EduTeacherDegreeRef> findTeacherDegreeRefById(String id);
    NOptional<EduTeacherDegree> findTeacherDegreeById(String id);
    NOptional<EduTeacherDegree> findTeacherDegreeByRef(EduTeacherDegreeRef teacherDegreeRef);
    NOptional<EduTeacherDegree> findTeacherDegreeByName(String name);
    List<EduTeacherDegreeRef> findTeacherDegreeRefsByQuery(EduTeacherDegreeQuery q);
    List<EduTeacherDegree> findTeacherDegreesByQuery(EduTeacherDegreeQuery q);
    AppPaginated<EduTeacherDegree> findPaginatedTeacherDegreesByQuery(EduTeacherDegreeQuery q);
    NCreated<EduTeacherDegree> findOrCreateTeacherDegree(String name);
    /**
     * Teacher situations take an EduTeacherSituationType on find-or-create only, matching the
     * pattern of other typed kinds.
     */
    EduTeacherSituation addTeacherSituation(EduTeacherSituation eduTeacherSituation);
    EduTeacherSituation updateTeacherSituation(EduTeacherSituation eduTeacherSituation);
    boolean removeTeacherSituation(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeTeacherSituations(String[] ids);
    NOptional<EduTeacherSituationRef> findTeacherSituationRefByName(String name);
    NOptional<EduTeacherSituationRef> findTeacherSituationRefById(String id);
    NOptional<EduTeacherSituation> findTeacherSituationById(String id);
    NOptional<EduTeacherSituation> findTeacherSituationByRef(EduTeacherSituationRef teacherSituationRef);
    NOptional<EduTeacherSituation> findTeacherSituationByName(String name);
    List<EduTeacherSituationRef> findTeacherSituationRefsByQuery(EduTeacherSituationQuery q);
    List<EduTeacherSituation> findTeacherSituationsByQuery(EduTeacherSituationQuery q);
    AppPaginated<EduTeacherSituation> findPaginatedTeacherSituationsByQuery(EduTeacherSituationQuery q);
    NCreated<EduTeacherSituation> findOrCreateTeacherSituation(String name, EduTeacherSituationType type);
    /**
     * Teacher commitments add count, existence and emptiness checks over the same query, and a
     * bulk copy. They have no find-or-create.
     */
    EduTeacherCommitment addTeacherCommitment(EduTeacherCommitment eduTeacherCommitment);
    EduTeacherCommitment updateTeacherCommitment(EduTeacherCommitment eduTeacherCommitment);
    boolean removeTeacherCommitment(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeTeacherCommitments(String[] ids);
    NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefByName(String name);
    NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefById(String id);
    NOptional<EduTeacherCommitment> findTeacherCommitmentById(String id);
    NOptional<EduTeacherCommitment> findTeacherCommitmentByRef(EduTeacherCommitmentRef teacherCommitmentRef);
    NOptional<EduTeacherCommitment> findTeacherCommitmentByName(String name);
    List<EduTeacherCommitmentRef> findTeacherCommitmentRefsByQuery(EduTeacherCommitmentQuery q);
    List<EduTeacherCommitment> findTeacherCommitmentsByQuery(EduTeacherCommitmentQuery q);
    AppPaginated<EduTeacherCommitment> findPaginatedTeacherCommitmentsByQuery(EduTeacherCommitmentQuery q);
    /**
     * Returns a long count, so callers that only need a number avoid loading the list or a page.
     */
    long countTeacherCommitmentsByQuery(EduTeacherCommitmentQuery q);
    /**
     * The existence and emptiness checks both take the same EduTeacherCommitmentQuery and return
     * booleans. A caller can pick whichever reads more naturally at the call site.
     */
    boolean existsTeacherCommitmentsByQuery(EduTeacherCommitmentQuery q);
    boolean isEmptyTeacherCommitmentsByQuery(EduTeacherCommitmentQuery q);
    /**
     * This second updateModuleConfig overload is chosen when the argument's static type is
     * EduTeachersConfigModel. Code that passes a variable typed as a common supertype will not
     * reach it without a cast.
     */
    EduTeachersConfigModel updateModuleConfig(EduTeachersConfigModel config);
    /**
     * Copying is driven by a CopyTeacherCommitmentsRequest and returns an int rather than the
     * copied entities. Callers that need the new records must query for them afterwards.
     */
    int copyTeacherCommitments(CopyTeacherCommitmentsRequest request);
    /**
     * Produces an FsResource from an EduCoursePlanRef alone, so only the ref, not a loaded
     * EduCoursePlan, is needed to request the document.
     */
    FsResource generateCoursePlanPdf(EduCoursePlanRef coursePlan);
    /**
     * Student subscriptions carry count, emptiness and existence checks like teacher commitments.
     * They have no find-or-create.
     */
    EduStudentSubscription addStudentSubscription(EduStudentSubscription eduStudentSubscription);
    EduStudentSubscription updateStudentSubscription(EduStudentSubscription eduStudentSubscription);
    boolean removeStudentSubscription(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeStudentSubscriptions(String[] ids);
    NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefByName(String name);
    NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefById(String id);
    NOptional<EduStudentSubscription> findStudentSubscriptionById(String id);
    NOptional<EduStudentSubscription> findStudentSubscriptionByRef(EduStudentSubscriptionRef studentSubscriptionRef);
    NOptional<EduStudentSubscription> findStudentSubscriptionByName(String name);
    List<EduStudentSubscriptionRef> findStudentSubscriptionRefsByQuery(EduStudentSubscriptionQuery q);
    List<EduStudentSubscription> findStudentSubscriptionsByQuery(EduStudentSubscriptionQuery q);
    AppPaginated<EduStudentSubscription> findPaginatedStudentSubscriptionsByQuery(EduStudentSubscriptionQuery q);
    /**
     * Count, emptiness and existence checks all take EduStudentSubscriptionQuery. Here emptiness
     * is declared before existence, the reverse of the teacher commitment group.
     */
    long countStudentSubscriptionsByQuery(EduStudentSubscriptionQuery q);
    boolean isEmptyStudentSubscriptionsByQuery(EduStudentSubscriptionQuery q);
    boolean existsStudentSubscriptionsByQuery(EduStudentSubscriptionQuery q);
    /**
     * Subscription statuses add the same count and boolean checks, plus find-or-create with an
     * EduStudentSubscriptionStatusType.
     */
    EduStudentSubscriptionStatus addStudentSubscriptionStatus(EduStudentSubscriptionStatus eduStudentSubscriptionStatus);
    EduStudentSubscriptionStatus updateStudentSubscriptionStatus(EduStudentSubscriptionStatus eduStudentSubscriptionStatus);
    boolean removeStudentSubscriptionStatus(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeStudentSubscriptionStatuses(String[] ids);
    NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefByName(String name);
    NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefById(String id);
    NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusById(String id);
    NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByRef(EduStudentSubscriptionStatusRef studentSubscriptionStatusRef);
    NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByName(String name);
    List<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefsByQuery(EduStudentSubscriptionStatusQuery q);
    List<EduStudentSubscriptionStatus> findStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery q);
    AppPaginated<EduStudentSubscriptionStatus> findPaginatedStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery q);
    long countStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery q);
    boolean isEmptyStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery q);
    boolean existsStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery q);
    /**
     * The status type is given only on find-or-create; the name lookups above take the name alone.
     */
    NCreated<EduStudentSubscriptionStatus> findOrCreateStudentSubscriptionStatus(String name, EduStudentSubscriptionStatusType type);
    /**
     * Student milestones repeat the subscription shape: full lookups and count, emptiness and
     * existence checks, with no find-or-create.
     */
    EduStudentMilestone addStudentMilestone(EduStudentMilestone eduStudentMilestone);
    EduStudentMilestone updateStudentMilestone(EduStudentMilestone eduStudentMilestone);
    boolean removeStudentMilestone(String id, RemoveStrategy removeStrategy);
    Map<String,Boolean> removeStudentMilestones(String[] ids);
    NOptional<EduStudentMilestoneRef> findStudentMilestoneRefByName(String name);
    NOptional<EduStudentMilestoneRef> findStudentMilestoneRefById(String id);
    NOptional<EduStudentMilestone> findStudentMilestoneById(String id);
    NOptional<EduStudentMilestone> findStudentMilestoneByRef(EduStudentMilestoneRef studentMilestoneRef);
    NOptional<EduStudentMilestone> findStudentMilestoneByName(String name);
    List<EduStudentMilestoneRef> findStudentMilestoneRefsByQuery(EduStudentMilestoneQuery q);
    List<EduStudentMilestone> findStudentMilestonesByQuery(EduStudentMilestoneQuery q);
    AppPaginated<EduStudentMilestone> findPaginatedStudentMilestonesByQuery(EduStudentMilestoneQuery q);
    /**
     * These three checks each take EduStudentMilestoneQuery and answer without returning milestone
     * rows. The long count suits callers that need a number, and the booleans suit callers that
     * only test for a match.
     */
    long countStudentMilestonesByQuery(EduStudentMilestoneQuery q);
    boolean isEmptyStudentMilestonesByQuery(EduStudentMilestoneQuery q);
    boolean existsStudentMilestonesByQuery(EduStudentMilestoneQuery q);
}
