package net.obnevex.protos.edu.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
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
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentInfoByVisitor;
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentOrIntent;
import net.obnevex.protos.edu.infra.model.EduCurriculumAppreciationType;
import net.obnevex.protos.edu.infra.model.EduProgramTree;
import net.obnevex.protos.edu.infra.model.EduStudentSubscriptionStatusType;
import net.obnevex.protos.edu.infra.model.EduTeacherSituationType;
import net.obnevex.protos.edu.infra.query.EduCertificationLevelQuery;
import net.obnevex.protos.edu.infra.query.EduCertificationLevelQueryData;
import net.obnevex.protos.edu.infra.query.EduCertificationQuery;
import net.obnevex.protos.edu.infra.query.EduCertificationQueryData;
import net.obnevex.protos.edu.infra.query.EduClassQuery;
import net.obnevex.protos.edu.infra.query.EduClassQueryData;
import net.obnevex.protos.edu.infra.query.EduClassTypeQuery;
import net.obnevex.protos.edu.infra.query.EduClassTypeQueryData;
import net.obnevex.protos.edu.infra.query.EduCompetencyCategoryQuery;
import net.obnevex.protos.edu.infra.query.EduCompetencyCategoryQueryData;
import net.obnevex.protos.edu.infra.query.EduCompetencyLevelQuery;
import net.obnevex.protos.edu.infra.query.EduCompetencyLevelQueryData;
import net.obnevex.protos.edu.infra.query.EduCompetencyQuery;
import net.obnevex.protos.edu.infra.query.EduCompetencyQueryData;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQuery;
import net.obnevex.protos.edu.infra.query.EduCourseGroupQueryData;
import net.obnevex.protos.edu.infra.query.EduCoursePlanQuery;
import net.obnevex.protos.edu.infra.query.EduCoursePlanQueryData;
import net.obnevex.protos.edu.infra.query.EduCoursePlanSyllabusQuery;
import net.obnevex.protos.edu.infra.query.EduCoursePlanSyllabusQueryData;
import net.obnevex.protos.edu.infra.query.EduCourseTypeQuery;
import net.obnevex.protos.edu.infra.query.EduCourseTypeQueryData;
import net.obnevex.protos.edu.infra.query.EduCurriculumAppreciationQuery;
import net.obnevex.protos.edu.infra.query.EduCurriculumAppreciationQueryData;
import net.obnevex.protos.edu.infra.query.EduCurriculumLevelQuery;
import net.obnevex.protos.edu.infra.query.EduCurriculumLevelQueryData;
import net.obnevex.protos.edu.infra.query.EduDisciplineQuery;
import net.obnevex.protos.edu.infra.query.EduDisciplineQueryData;
import net.obnevex.protos.edu.infra.query.EduOutcomeQuery;
import net.obnevex.protos.edu.infra.query.EduOutcomeQueryData;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreMemberQuery;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreMemberQueryData;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreQuery;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreQueryData;
import net.obnevex.protos.edu.infra.query.EduPeriodQuery;
import net.obnevex.protos.edu.infra.query.EduPeriodQueryData;
import net.obnevex.protos.edu.infra.query.EduPeriodTypeQuery;
import net.obnevex.protos.edu.infra.query.EduPeriodTypeQueryData;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQuery;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQueryData;
import net.obnevex.protos.edu.infra.query.EduProgramQuery;
import net.obnevex.protos.edu.infra.query.EduProgramQueryData;
import net.obnevex.protos.edu.infra.query.EduProgramTypeQuery;
import net.obnevex.protos.edu.infra.query.EduProgramTypeQueryData;
import net.obnevex.protos.edu.infra.query.EduStudentMilestoneQuery;
import net.obnevex.protos.edu.infra.query.EduStudentMilestoneQueryData;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionQuery;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionQueryData;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionStatusQuery;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionStatusQueryData;
import net.obnevex.protos.edu.infra.query.EduSyllabusPrerequisiteQuery;
import net.obnevex.protos.edu.infra.query.EduSyllabusPrerequisiteQueryData;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQueryData;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQueryData;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQueryData;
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
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.MediaType;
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
@TypeScriptService("Edu")
@TypeScriptAuthorized
@RequestMapping(value = "/edu")
@AppModuleWS(EduModule.class)
@Generated
public class EduWS extends AppModuleWSBase {
    @Autowired
    private EduModule edu;

    public EduWS() {
        super("Edu");
    }

    @PostMapping(value = "class")
    public ResponseEntity<EduClass> addClass(@RequestBody EduClass value) {
        return created(() -> edu.addClass(value));
    }

    @PutMapping(value = "class")
    public ResponseEntity<EduClass> updateClass(@RequestBody EduClass value) {
        return updated(() -> edu.updateClass(value));
    }

    @DeleteMapping(value = "class/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeClass(@PathVariable("id") String id,
                                               @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeClass(id, removeStrategy));
    }

    @DeleteMapping(value = "classes")
    public ResponseEntity<Map<String, Boolean>> removeClasses(@RequestBody String[] ids) {
        return removed(() -> edu.removeClasses(ids));
    }

    @GetMapping(value = "class-ref/name/{name}/{program}")
    public ResponseEntity<EduClassRef> findClassRefByName(@PathVariable("name") String name,

                                                          @PathVariable("program") String program) {
        return foundOptional(() -> edu.findClassRefByName(name, net.obnevex.protos.edu.infra.ref.EduProgramRef.of(program)));
    }

    @GetMapping(value = "class/id-ref/{id}")
    public ResponseEntity<EduClassRef> findClassRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findClassRefById(id));
    }

    @GetMapping(value = "class/id/{id}")
    public ResponseEntity<EduClass> findClassById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findClassById(id));
    }

    @GetMapping(value = "class/name/{name}/{program}")
    public ResponseEntity<EduClass> findClassByName(@PathVariable("name") String name,

                                                    @PathVariable("program") String program) {
        return foundOptional(() -> edu.findClassByName(name, net.obnevex.protos.edu.infra.ref.EduProgramRef.of(program)));
    }

    @PostMapping(value = "class/find-refs")
    public ResponseEntity<List<EduClassRef>> findClassRefsByQuery(@RequestBody EduClassQueryData query) {
        return foundList(() -> edu.findClassRefsByQuery(validateQuery(query, EduClassQueryData::new, EduClassQuery::new)));
    }

    @PostMapping(value = "class/find")
    public ResponseEntity<List<EduClass>> findClassesByQuery(@RequestBody EduClassQueryData query) {
        return foundList(() -> edu.findClassesByQuery(validateQuery(query, EduClassQueryData::new, EduClassQuery::new)));
    }

    @PostMapping(value = "class/find/paginated")
    public ResponseEntity<AppPaginated<EduClass>> findPaginatedClassesByQuery(@RequestBody EduClassQueryData query) {
        return found(() -> edu.findPaginatedClassesByQuery(validateQuery(query, EduClassQueryData::new, EduClassQuery::new)));
    }

    @PostMapping(value = "class/tree-refs")
    public ResponseEntity<List<AppTreeNode<EduClassRef>>> findClassRefsTreeByQuery(@RequestBody EduClassQueryData query) {
        return foundList(() -> edu.findClassRefsTreeByQuery(validateQuery(query, EduClassQueryData::new, EduClassQuery::new)));
    }

    @GetMapping(value = "class-node/{id}")
    public ResponseEntity<AppTreeNode<EduClass>> findClassNode(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findClassNode(id));
    }

    @PostMapping(value = "class/tree")
    public ResponseEntity<List<AppTreeNode<EduClass>>> findClassesTreeByQuery(@RequestBody EduClassQueryData query) {
        return foundList(() -> edu.findClassesTreeByQuery(validateQuery(query, EduClassQueryData::new, EduClassQuery::new)));
    }

    @PostMapping(value = "class/find-or-create/{path}/{program}")
    public ResponseEntity<NCreatedDto<EduClass>> findOrCreateClass(@PathVariable("path") String path,
                                                                   @PathVariable("program") String program) {
        return createdDto(() -> edu.findOrCreateClass(path, net.obnevex.protos.edu.infra.ref.EduProgramRef.of(program)));
    }

    @PostMapping(value = "class-type")
    public ResponseEntity<EduClassType> addClassType(@RequestBody EduClassType value) {
        return created(() -> edu.addClassType(value));
    }

    @PutMapping(value = "class-type")
    public ResponseEntity<EduClassType> updateClassType(@RequestBody EduClassType value) {
        return updated(() -> edu.updateClassType(value));
    }

    @DeleteMapping(value = "class-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeClassType(@PathVariable("id") String id,
                                                   @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeClassType(id, removeStrategy));
    }

    @DeleteMapping(value = "class-types")
    public ResponseEntity<Map<String, Boolean>> removeClassTypes(@RequestBody String[] ids) {
        return removed(() -> edu.removeClassTypes(ids));
    }

    @GetMapping(value = "class-type-ref/name/{name}")
    public ResponseEntity<EduClassTypeRef> findClassTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findClassTypeRefByName(name));
    }

    @GetMapping(value = "class-type/id-ref/{id}")
    public ResponseEntity<EduClassTypeRef> findClassTypeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findClassTypeRefById(id));
    }

    @GetMapping(value = "class-type/id/{id}")
    public ResponseEntity<EduClassType> findClassTypeById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findClassTypeById(id));
    }

    @GetMapping(value = "class-type/name/{name}")
    public ResponseEntity<EduClassType> findClassTypeByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findClassTypeByName(name));
    }

    @PostMapping(value = "class-type/find-refs")
    public ResponseEntity<List<EduClassTypeRef>> findClassTypeRefsByQuery(@RequestBody EduClassTypeQueryData query) {
        return foundList(() -> edu.findClassTypeRefsByQuery(validateQuery(query, EduClassTypeQueryData::new, EduClassTypeQuery::new)));
    }

    @PostMapping(value = "class-type/find")
    public ResponseEntity<List<EduClassType>> findClassTypesByQuery(@RequestBody EduClassTypeQueryData query) {
        return foundList(() -> edu.findClassTypesByQuery(validateQuery(query, EduClassTypeQueryData::new, EduClassTypeQuery::new)));
    }

    @PostMapping(value = "class-type/find/paginated")
    public ResponseEntity<AppPaginated<EduClassType>> findPaginatedClassTypesByQuery(@RequestBody EduClassTypeQueryData query) {
        return found(() -> edu.findPaginatedClassTypesByQuery(validateQuery(query, EduClassTypeQueryData::new, EduClassTypeQuery::new)));
    }

    @PostMapping(value = "class-type/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<EduClassType>> findOrCreateClassType(@PathVariable("idOrName") String idOrName) {
        return createdDto(() -> edu.findOrCreateClassType(idOrName));
    }

    @PostMapping(value = "course-group")
    public ResponseEntity<EduCourseGroup> addCourseGroup(@RequestBody EduCourseGroup value) {
        return created(() -> edu.addCourseGroup(value));
    }

    @PutMapping(value = "course-group")
    public ResponseEntity<EduCourseGroup> updateCourseGroup(@RequestBody EduCourseGroup value) {
        return updated(() -> edu.updateCourseGroup(value));
    }

    @DeleteMapping(value = "course-group/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCourseGroup(@PathVariable("id") String id,
                                                     @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCourseGroup(id, removeStrategy));
    }

    @DeleteMapping(value = "course-groups")
    public ResponseEntity<Map<String, Boolean>> removeCourseGroups(@RequestBody String[] ids) {
        return removed(() -> edu.removeCourseGroups(ids));
    }

    @GetMapping(value = "course-group-ref/name/{name}/{program}")
    public ResponseEntity<EduCourseGroupRef> findCourseGroupRefByName(@PathVariable("name") String name,

                                                                      @PathVariable("program") String program) {
        return foundOptional(() -> edu.findCourseGroupRefByName(name, net.obnevex.protos.edu.infra.ref.EduProgramRef.of(program)));
    }

    @GetMapping(value = "course-group/id-ref/{id}")
    public ResponseEntity<EduCourseGroupRef> findCourseGroupRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCourseGroupRefById(id));
    }

    @GetMapping(value = "course-group/id/{id}")
    public ResponseEntity<EduCourseGroup> findCourseGroupById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCourseGroupById(id));
    }

    @GetMapping(value = "course-group/name/{name}/{program}")
    public ResponseEntity<EduCourseGroup> findCourseGroupByName(@PathVariable("name") String name,

                                                                @PathVariable("program") String program) {
        return foundOptional(() -> edu.findCourseGroupByName(name, net.obnevex.protos.edu.infra.ref.EduProgramRef.of(program)));
    }

    @PostMapping(value = "course-group/find-refs")
    public ResponseEntity<List<EduCourseGroupRef>> findCourseGroupRefsByQuery(@RequestBody EduCourseGroupQueryData query) {
        return foundList(() -> edu.findCourseGroupRefsByQuery(validateQuery(query, EduCourseGroupQueryData::new, EduCourseGroupQuery::new)));
    }

    @PostMapping(value = "course-group/find")
    public ResponseEntity<List<EduCourseGroup>> findCourseGroupsByQuery(@RequestBody EduCourseGroupQueryData query) {
        return foundList(() -> edu.findCourseGroupsByQuery(validateQuery(query, EduCourseGroupQueryData::new, EduCourseGroupQuery::new)));
    }

    @PostMapping(value = "course-group/find/paginated")
    public ResponseEntity<AppPaginated<EduCourseGroup>> findPaginatedCourseGroupsByQuery(@RequestBody EduCourseGroupQueryData query) {
        return found(() -> edu.findPaginatedCourseGroupsByQuery(validateQuery(query, EduCourseGroupQueryData::new, EduCourseGroupQuery::new)));
    }

    @PostMapping(value = "course-group/find-or-create/{idOrName}/{program}")
    public ResponseEntity<NCreatedDto<EduCourseGroup>> findOrCreateCourseGroup(@PathVariable("idOrName") String idOrName,
                                                                               @PathVariable("program") String program) {
        return createdDto(() -> edu.findOrCreateCourseGroup(idOrName, net.obnevex.protos.edu.infra.ref.EduProgramRef.of(program)));
    }

    @PostMapping(value = "course-plan")
    public ResponseEntity<EduCoursePlan> addCoursePlan(@RequestBody EduCoursePlan value) {
        return created(() -> edu.addCoursePlan(value));
    }

    @PutMapping(value = "course-plan")
    public ResponseEntity<EduCoursePlan> updateCoursePlan(@RequestBody EduCoursePlan value) {
        return updated(() -> edu.updateCoursePlan(value));
    }

    @DeleteMapping(value = "course-plan/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCoursePlan(@PathVariable("id") String id,
                                                    @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCoursePlan(id, removeStrategy));
    }

    @DeleteMapping(value = "course-plans")
    public ResponseEntity<Map<String, Boolean>> removeCoursePlans(@RequestBody String[] ids) {
        return removed(() -> edu.removeCoursePlans(ids));
    }

    @GetMapping(value = "course-plan-ref/name/{name}/{programLevel}")
    public ResponseEntity<EduCoursePlanRef> findCoursePlanRefByName(@PathVariable("name") String name,

                                                                    @PathVariable("programLevel") String programLevel) {
        return foundOptional(() -> edu.findCoursePlanRefByName(name, net.obnevex.protos.edu.infra.ref.EduProgramLevelRef.of(programLevel)));
    }

    @GetMapping(value = "course-plan/id-ref/{id}")
    public ResponseEntity<EduCoursePlanRef> findCoursePlanRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCoursePlanRefById(id));
    }

    @GetMapping(value = "course-plan/id/{id}")
    public ResponseEntity<EduCoursePlan> findCoursePlanById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCoursePlanById(id));
    }

    @GetMapping(value = "course-plan/name/{name}/{programLevel}")
    public ResponseEntity<EduCoursePlan> findCoursePlanByName(@PathVariable("name") String name,

                                                              @PathVariable("programLevel") String programLevel) {
        return foundOptional(() -> edu.findCoursePlanByName(name, net.obnevex.protos.edu.infra.ref.EduProgramLevelRef.of(programLevel)));
    }

    @PostMapping(value = "course-plan/find-refs")
    public ResponseEntity<List<EduCoursePlanRef>> findCoursePlanRefsByQuery(@RequestBody EduCoursePlanQueryData query) {
        return foundList(() -> edu.findCoursePlanRefsByQuery(validateQuery(query, EduCoursePlanQueryData::new, EduCoursePlanQuery::new)));
    }

    @PostMapping(value = "course-plan/find")
    public ResponseEntity<List<EduCoursePlan>> findCoursePlansByQuery(@RequestBody EduCoursePlanQueryData query) {
        return foundList(() -> edu.findCoursePlansByQuery(validateQuery(query, EduCoursePlanQueryData::new, EduCoursePlanQuery::new)));
    }

    @PostMapping(value = "course-plan/find/paginated")
    public ResponseEntity<AppPaginated<EduCoursePlan>> findPaginatedCoursePlansByQuery(@RequestBody EduCoursePlanQueryData query) {
        return found(() -> edu.findPaginatedCoursePlansByQuery(validateQuery(query, EduCoursePlanQueryData::new, EduCoursePlanQuery::new)));
    }

    @PostMapping(value = "course-plan/find-or-create/{idOrName}/{programLevel}")
    public ResponseEntity<NCreatedDto<EduCoursePlan>> findOrCreateCoursePlan(@PathVariable("idOrName") String idOrName,
                                                                             @PathVariable("programLevel") String programLevel) {
        return createdDto(() -> edu.findOrCreateCoursePlan(idOrName, net.obnevex.protos.edu.infra.ref.EduProgramLevelRef.of(programLevel)));
    }

    @PostMapping(value = "course-type")
    public ResponseEntity<EduCourseType> addCourseType(@RequestBody EduCourseType value) {
        return created(() -> edu.addCourseType(value));
    }

    @PutMapping(value = "course-type")
    public ResponseEntity<EduCourseType> updateCourseType(@RequestBody EduCourseType value) {
        return updated(() -> edu.updateCourseType(value));
    }

    @DeleteMapping(value = "course-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCourseType(@PathVariable("id") String id,
                                                    @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCourseType(id, removeStrategy));
    }

    @DeleteMapping(value = "course-types")
    public ResponseEntity<Map<String, Boolean>> removeCourseTypes(@RequestBody String[] ids) {
        return removed(() -> edu.removeCourseTypes(ids));
    }

    @GetMapping(value = "course-type-ref/name/{name}")
    public ResponseEntity<EduCourseTypeRef> findCourseTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCourseTypeRefByName(name));
    }

    @GetMapping(value = "course-type/id-ref/{id}")
    public ResponseEntity<EduCourseTypeRef> findCourseTypeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCourseTypeRefById(id));
    }

    @GetMapping(value = "course-type/id/{id}")
    public ResponseEntity<EduCourseType> findCourseTypeById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCourseTypeById(id));
    }

    @GetMapping(value = "course-type/name/{name}")
    public ResponseEntity<EduCourseType> findCourseTypeByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCourseTypeByName(name));
    }

    @PostMapping(value = "course-type/find-refs")
    public ResponseEntity<List<EduCourseTypeRef>> findCourseTypeRefsByQuery(@RequestBody EduCourseTypeQueryData query) {
        return foundList(() -> edu.findCourseTypeRefsByQuery(validateQuery(query, EduCourseTypeQueryData::new, EduCourseTypeQuery::new)));
    }

    @PostMapping(value = "course-type/find")
    public ResponseEntity<List<EduCourseType>> findCourseTypesByQuery(@RequestBody EduCourseTypeQueryData query) {
        return foundList(() -> edu.findCourseTypesByQuery(validateQuery(query, EduCourseTypeQueryData::new, EduCourseTypeQuery::new)));
    }

    @PostMapping(value = "course-type/find/paginated")
    public ResponseEntity<AppPaginated<EduCourseType>> findPaginatedCourseTypesByQuery(@RequestBody EduCourseTypeQueryData query) {
        return found(() -> edu.findPaginatedCourseTypesByQuery(validateQuery(query, EduCourseTypeQueryData::new, EduCourseTypeQuery::new)));
    }

    @PostMapping(value = "course-type/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<EduCourseType>> findOrCreateCourseType(@PathVariable("idOrName") String idOrName) {
        return createdDto(() -> edu.findOrCreateCourseType(idOrName));
    }

    @PostMapping(value = "discipline")
    public ResponseEntity<EduDiscipline> addDiscipline(@RequestBody EduDiscipline value) {
        return created(() -> edu.addDiscipline(value));
    }

    @PutMapping(value = "discipline")
    public ResponseEntity<EduDiscipline> updateDiscipline(@RequestBody EduDiscipline value) {
        return updated(() -> edu.updateDiscipline(value));
    }

    @DeleteMapping(value = "discipline/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeDiscipline(@PathVariable("id") String id,
                                                    @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeDiscipline(id, removeStrategy));
    }

    @DeleteMapping(value = "disciplines")
    public ResponseEntity<Map<String, Boolean>> removeDisciplines(@RequestBody String[] ids) {
        return removed(() -> edu.removeDisciplines(ids));
    }

    @GetMapping(value = "discipline-ref/name/{name}")
    public ResponseEntity<EduDisciplineRef> findDisciplineRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findDisciplineRefByName(name));
    }

    @GetMapping(value = "discipline/id-ref/{id}")
    public ResponseEntity<EduDisciplineRef> findDisciplineRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findDisciplineRefById(id));
    }

    @GetMapping(value = "discipline/id/{id}")
    public ResponseEntity<EduDiscipline> findDisciplineById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findDisciplineById(id));
    }

    @GetMapping(value = "discipline/name/{name}")
    public ResponseEntity<EduDiscipline> findDisciplineByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findDisciplineByName(name));
    }

    @PostMapping(value = "discipline/find-refs")
    public ResponseEntity<List<EduDisciplineRef>> findDisciplineRefsByQuery(@RequestBody EduDisciplineQueryData query) {
        return foundList(() -> edu.findDisciplineRefsByQuery(validateQuery(query, EduDisciplineQueryData::new, EduDisciplineQuery::new)));
    }

    @PostMapping(value = "discipline/find")
    public ResponseEntity<List<EduDiscipline>> findDisciplinesByQuery(@RequestBody EduDisciplineQueryData query) {
        return foundList(() -> edu.findDisciplinesByQuery(validateQuery(query, EduDisciplineQueryData::new, EduDisciplineQuery::new)));
    }

    @PostMapping(value = "discipline/find/paginated")
    public ResponseEntity<AppPaginated<EduDiscipline>> findPaginatedDisciplinesByQuery(@RequestBody EduDisciplineQueryData query) {
        return found(() -> edu.findPaginatedDisciplinesByQuery(validateQuery(query, EduDisciplineQueryData::new, EduDisciplineQuery::new)));
    }

    @PostMapping(value = "discipline/tree-refs")
    public ResponseEntity<List<AppTreeNode<EduDisciplineRef>>> findDisciplineRefsTreeByQuery(@RequestBody EduDisciplineQueryData query) {
        return foundList(() -> edu.findDisciplineRefsTreeByQuery(validateQuery(query, EduDisciplineQueryData::new, EduDisciplineQuery::new)));
    }

    @GetMapping(value = "discipline-node/{id}")
    public ResponseEntity<AppTreeNode<EduDiscipline>> findDisciplineNode(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findDisciplineNode(id));
    }

    @PostMapping(value = "discipline/tree")
    public ResponseEntity<List<AppTreeNode<EduDiscipline>>> findDisciplinesTreeByQuery(@RequestBody EduDisciplineQueryData query) {
        return foundList(() -> edu.findDisciplinesTreeByQuery(validateQuery(query, EduDisciplineQueryData::new, EduDisciplineQuery::new)));
    }

    @PostMapping(value = "discipline/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<EduDiscipline>> findOrCreateDiscipline(@PathVariable("path") String path) {
        return createdDto(() -> edu.findOrCreateDiscipline(path));
    }

    @PostMapping(value = "program-level")
    public ResponseEntity<EduProgramLevel> addProgramLevel(@RequestBody EduProgramLevel value) {
        return created(() -> edu.addProgramLevel(value));
    }

    @PutMapping(value = "program-level")
    public ResponseEntity<EduProgramLevel> updateProgramLevel(@RequestBody EduProgramLevel value) {
        return updated(() -> edu.updateProgramLevel(value));
    }

    @DeleteMapping(value = "program-level/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeProgramLevel(@PathVariable("id") String id,
                                                      @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeProgramLevel(id, removeStrategy));
    }

    @DeleteMapping(value = "program-levels")
    public ResponseEntity<Map<String, Boolean>> removeProgramLevels(@RequestBody String[] ids) {
        return removed(() -> edu.removeProgramLevels(ids));
    }

    @GetMapping(value = "program-level-ref/name/{name}/{program}")
    public ResponseEntity<EduProgramLevelRef> findProgramLevelRefByName(@PathVariable("name") String name,

                                                                        @PathVariable("program") String program) {
        return foundOptional(() -> edu.findProgramLevelRefByName(name, net.obnevex.protos.edu.infra.ref.EduProgramRef.of(program)));
    }

    @GetMapping(value = "program-level/id-ref/{id}")
    public ResponseEntity<EduProgramLevelRef> findProgramLevelRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findProgramLevelRefById(id));
    }

    @GetMapping(value = "program-level/id/{id}")
    public ResponseEntity<EduProgramLevel> findProgramLevelById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findProgramLevelById(id));
    }

    @GetMapping(value = "program-level/name/{name}/{program}")
    public ResponseEntity<EduProgramLevel> findProgramLevelByName(@PathVariable("name") String name,

                                                                  @PathVariable("program") String program) {
        return foundOptional(() -> edu.findProgramLevelByName(name, net.obnevex.protos.edu.infra.ref.EduProgramRef.of(program)));
    }

    @PostMapping(value = "program-level/find-refs")
    public ResponseEntity<List<EduProgramLevelRef>> findProgramLevelRefsByQuery(@RequestBody EduProgramLevelQueryData query) {
        return foundList(() -> edu.findProgramLevelRefsByQuery(validateQuery(query, EduProgramLevelQueryData::new, EduProgramLevelQuery::new)));
    }

    @PostMapping(value = "program-level/find")
    public ResponseEntity<List<EduProgramLevel>> findProgramLevelsByQuery(@RequestBody EduProgramLevelQueryData query) {
        return foundList(() -> edu.findProgramLevelsByQuery(validateQuery(query, EduProgramLevelQueryData::new, EduProgramLevelQuery::new)));
    }

    @PostMapping(value = "program-level/find/paginated")
    public ResponseEntity<AppPaginated<EduProgramLevel>> findPaginatedProgramLevelsByQuery(@RequestBody EduProgramLevelQueryData query) {
        return found(() -> edu.findPaginatedProgramLevelsByQuery(validateQuery(query, EduProgramLevelQueryData::new, EduProgramLevelQuery::new)));
    }

    @PostMapping(value = "program-level/find-or-create/{idOrName}/{program}")
    public ResponseEntity<NCreatedDto<EduProgramLevel>> findOrCreateProgramLevel(@PathVariable("idOrName") String idOrName,
                                                                                 @PathVariable("program") String program) {
        return createdDto(() -> edu.findOrCreateProgramLevel(idOrName, net.obnevex.protos.edu.infra.ref.EduProgramRef.of(program)));
    }

    @PostMapping(value = "program")
    public ResponseEntity<EduProgram> addProgram(@RequestBody EduProgram value) {
        return created(() -> edu.addProgram(value));
    }

    @PutMapping(value = "program")
    public ResponseEntity<EduProgram> updateProgram(@RequestBody EduProgram value) {
        return updated(() -> edu.updateProgram(value));
    }

    @DeleteMapping(value = "program/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeProgram(@PathVariable("id") String id,
                                                 @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeProgram(id, removeStrategy));
    }

    @DeleteMapping(value = "programs")
    public ResponseEntity<Map<String, Boolean>> removePrograms(@RequestBody String[] ids) {
        return removed(() -> edu.removePrograms(ids));
    }

    @GetMapping(value = "program-ref/name/{name}/{institution}/{period}")
    public ResponseEntity<EduProgramRef> findProgramRefByName(@PathVariable("name") String name,
                                                              @PathVariable("institution") String institution,
                                                              @PathVariable("period") String period) {
        return foundOptional(() -> edu.findProgramRefByName(name, AppHomeInstitutionRef.of(institution), net.obnevex.protos.edu.infra.ref.EduPeriodRef.of(period)));
    }

    @GetMapping(value = "program/id-ref/{id}")
    public ResponseEntity<EduProgramRef> findProgramRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findProgramRefById(id));
    }

    @GetMapping(value = "program/id/{id}")
    public ResponseEntity<EduProgram> findProgramById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findProgramById(id));
    }

    @GetMapping(value = "program/name/{name}/{institution}/{period}")
    public ResponseEntity<EduProgram> findProgramByName(@PathVariable("name") String name,
                                                        @PathVariable("institution") String institution,
                                                        @PathVariable("period") String period) {
        return foundOptional(() -> edu.findProgramByName(name, AppHomeInstitutionRef.of(institution), net.obnevex.protos.edu.infra.ref.EduPeriodRef.of(period)));
    }

    @PostMapping(value = "program/find-refs")
    public ResponseEntity<List<EduProgramRef>> findProgramRefsByQuery(@RequestBody EduProgramQueryData query) {
        return foundList(() -> edu.findProgramRefsByQuery(validateQuery(query, EduProgramQueryData::new, EduProgramQuery::new)));
    }

    @PostMapping(value = "program/find")
    public ResponseEntity<List<EduProgram>> findProgramsByQuery(@RequestBody EduProgramQueryData query) {
        return foundList(() -> edu.findProgramsByQuery(validateQuery(query, EduProgramQueryData::new, EduProgramQuery::new)));
    }

    @PostMapping(value = "program/find/paginated")
    public ResponseEntity<AppPaginated<EduProgram>> findPaginatedProgramsByQuery(@RequestBody EduProgramQueryData query) {
        return found(() -> edu.findPaginatedProgramsByQuery(validateQuery(query, EduProgramQueryData::new, EduProgramQuery::new)));
    }

    @PostMapping(value = "program/find-or-create/{idOrName}/{institution}/{period}")
    public ResponseEntity<NCreatedDto<EduProgram>> findOrCreateProgram(@PathVariable("idOrName") String idOrName,
                                                                       @PathVariable("institution") String institution,
                                                                       @PathVariable("period") String period) {
        return createdDto(() -> edu.findOrCreateProgram(idOrName, AppHomeInstitutionRef.of(institution), net.obnevex.protos.edu.infra.ref.EduPeriodRef.of(period)));
    }

    @PostMapping(value = "program-type")
    public ResponseEntity<EduProgramType> addProgramType(@RequestBody EduProgramType value) {
        return created(() -> edu.addProgramType(value));
    }

    @PutMapping(value = "program-type")
    public ResponseEntity<EduProgramType> updateProgramType(@RequestBody EduProgramType value) {
        return updated(() -> edu.updateProgramType(value));
    }

    @DeleteMapping(value = "program-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeProgramType(@PathVariable("id") String id,
                                                     @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeProgramType(id, removeStrategy));
    }

    @DeleteMapping(value = "program-types")
    public ResponseEntity<Map<String, Boolean>> removeProgramTypes(@RequestBody String[] ids) {
        return removed(() -> edu.removeProgramTypes(ids));
    }

    @GetMapping(value = "program-type-ref/name/{name}/{institution}")
    public ResponseEntity<EduProgramTypeRef> findProgramTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findProgramTypeRefByName(name));
    }

    @GetMapping(value = "program-type/id-ref/{id}")
    public ResponseEntity<EduProgramTypeRef> findProgramTypeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findProgramTypeRefById(id));
    }

    @GetMapping(value = "program-type/id/{id}")
    public ResponseEntity<EduProgramType> findProgramTypeById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findProgramTypeById(id));
    }

    @GetMapping(value = "program-type/name/{name}/{institution}")
    public ResponseEntity<EduProgramType> findProgramTypeByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findProgramTypeByName(name));
    }

    @PostMapping(value = "program-type/find-refs")
    public ResponseEntity<List<EduProgramTypeRef>> findProgramTypeRefsByQuery(@RequestBody EduProgramTypeQueryData query) {
        return foundList(() -> edu.findProgramTypeRefsByQuery(validateQuery(query, EduProgramTypeQueryData::new, EduProgramTypeQuery::new)));
    }

    @PostMapping(value = "program-type/find")
    public ResponseEntity<List<EduProgramType>> findProgramTypesByQuery(@RequestBody EduProgramTypeQueryData query) {
        return foundList(() -> edu.findProgramTypesByQuery(validateQuery(query, EduProgramTypeQueryData::new, EduProgramTypeQuery::new)));
    }

    @PostMapping(value = "program-type/find/paginated")
    public ResponseEntity<AppPaginated<EduProgramType>> findPaginatedProgramTypesByQuery(@RequestBody EduProgramTypeQueryData query) {
        return found(() -> edu.findPaginatedProgramTypesByQuery(validateQuery(query, EduProgramTypeQueryData::new, EduProgramTypeQuery::new)));
    }

    @PostMapping(value = "program-type/find-or-create/{idOrName}/{institution}")
    public ResponseEntity<NCreatedDto<EduProgramType>> findOrCreateProgramType(@PathVariable("idOrName") String idOrName
    ) {
        return createdDto(() -> edu.findOrCreateProgramType(idOrName));
    }

    @GeneratorKeep
    @PostMapping(value = "institution/enable/{id}/{enable}")
    public ResponseEntity<Boolean> enableInstitutionWithEdu(@PathVariable("id") String id,
                                                            @PathVariable(value = "enable", required = false) Boolean enable) {
        return updated((()->edu.enableInstitutionWithEdu(new AppHomeInstitutionRef(id,id),enable==null || enable)));
    }

    @GetMapping(value = "institution-refs-with-edu")
    public ResponseEntity<List<AppHomeInstitutionRef>> findInstitutionRefsWithEdu() {
        return foundList(() -> edu.findInstitutionRefsWithEdu());
    }

    @GetMapping(value = "action/enable-department-with-edu/{institution}/{enable}")
    public ResponseEntity<Boolean> enableDepartmentWithEdu(
        @PathVariable("institution") String institution,
        @PathVariable("enable") boolean enable) {
        return okVoid(() -> edu.enableDepartmentWithEdu(net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef.of(institution),enable));
    }

    @GetMapping(value = "department-refs-with-edu")
    public ResponseEntity<List<AppInstitutionDepartmentRef>> findDepartmentRefsWithEdu() {
        return foundList(() -> edu.findDepartmentRefsWithEdu());
    }

    @PostMapping(value = "curriculum-appreciation")
    public ResponseEntity<EduCurriculumAppreciation> addCurriculumAppreciation(@RequestBody EduCurriculumAppreciation value) {
        return created(() -> edu.addCurriculumAppreciation(value));
    }

    @PutMapping(value = "curriculum-appreciation")
    public ResponseEntity<EduCurriculumAppreciation> updateCurriculumAppreciation(@RequestBody EduCurriculumAppreciation value) {
        return updated(() -> edu.updateCurriculumAppreciation(value));
    }

    @DeleteMapping(value = "curriculum-appreciation/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCurriculumAppreciation(@PathVariable("id") String id,
                                                                @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCurriculumAppreciation(id, removeStrategy));
    }

    @DeleteMapping(value = "curriculum-appreciations")
    public ResponseEntity<Map<String, Boolean>> removeCurriculumAppreciations(@RequestBody String[] ids) {
        return removed(() -> edu.removeCurriculumAppreciations(ids));
    }

    @GetMapping(value = "curriculum-appreciation-ref/name/{name}")
    public ResponseEntity<EduCurriculumAppreciationRef> findCurriculumAppreciationRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCurriculumAppreciationRefByName(name));
    }

    @GetMapping(value = "curriculum-appreciation/id-ref/{id}")
    public ResponseEntity<EduCurriculumAppreciationRef> findCurriculumAppreciationRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCurriculumAppreciationRefById(id));
    }

    @GetMapping(value = "curriculum-appreciation/id/{id}")
    public ResponseEntity<EduCurriculumAppreciation> findCurriculumAppreciationById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCurriculumAppreciationById(id));
    }

    @GetMapping(value = "curriculum-appreciation/name/{name}")
    public ResponseEntity<EduCurriculumAppreciation> findCurriculumAppreciationByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCurriculumAppreciationByName(name));
    }

    @PostMapping(value = "curriculum-appreciation/find-refs")
    public ResponseEntity<List<EduCurriculumAppreciationRef>> findCurriculumAppreciationRefsByQuery(@RequestBody EduCurriculumAppreciationQueryData query) {
        return foundList(() -> edu.findCurriculumAppreciationRefsByQuery(validateQuery(query, EduCurriculumAppreciationQueryData::new, EduCurriculumAppreciationQuery::new)));
    }

    @PostMapping(value = "curriculum-appreciation/find")
    public ResponseEntity<List<EduCurriculumAppreciation>> findCurriculumAppreciationsByQuery(@RequestBody EduCurriculumAppreciationQueryData query) {
        return foundList(() -> edu.findCurriculumAppreciationsByQuery(validateQuery(query, EduCurriculumAppreciationQueryData::new, EduCurriculumAppreciationQuery::new)));
    }

    @PostMapping(value = "curriculum-appreciation/find/paginated")
    public ResponseEntity<AppPaginated<EduCurriculumAppreciation>> findPaginatedCurriculumAppreciationsByQuery(@RequestBody EduCurriculumAppreciationQueryData query) {
        return found(() -> edu.findPaginatedCurriculumAppreciationsByQuery(validateQuery(query, EduCurriculumAppreciationQueryData::new, EduCurriculumAppreciationQuery::new)));
    }

    @PostMapping(value = "curriculum-appreciation/find-or-create/{idOrName}/{type}")
    public ResponseEntity<NCreatedDto<EduCurriculumAppreciation>> findOrCreateCurriculumAppreciation(@PathVariable("idOrName") String idOrName,
                                                                                                     @PathVariable("type") EduCurriculumAppreciationType type) {
        return createdDto(() -> edu.findOrCreateCurriculumAppreciation(idOrName, type));
    }

    @PostMapping(value = "curriculum-level")
    public ResponseEntity<EduCurriculumLevel> addCurriculumLevel(@RequestBody EduCurriculumLevel value) {
        return created(() -> edu.addCurriculumLevel(value));
    }

    @PutMapping(value = "curriculum-level")
    public ResponseEntity<EduCurriculumLevel> updateCurriculumLevel(@RequestBody EduCurriculumLevel value) {
        return updated(() -> edu.updateCurriculumLevel(value));
    }

    @DeleteMapping(value = "curriculum-level/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCurriculumLevel(@PathVariable("id") String id,
                                                         @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCurriculumLevel(id, removeStrategy));
    }

    @DeleteMapping(value = "curriculum-levels")
    public ResponseEntity<Map<String, Boolean>> removeCurriculumLevels(@RequestBody String[] ids) {
        return removed(() -> edu.removeCurriculumLevels(ids));
    }

    @GetMapping(value = "curriculum-level-ref/name/{name}")
    public ResponseEntity<EduCurriculumLevelRef> findCurriculumLevelRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCurriculumLevelRefByName(name));
    }

    @GetMapping(value = "curriculum-level/id-ref/{id}")
    public ResponseEntity<EduCurriculumLevelRef> findCurriculumLevelRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCurriculumLevelRefById(id));
    }

    @GetMapping(value = "curriculum-level/id/{id}")
    public ResponseEntity<EduCurriculumLevel> findCurriculumLevelById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCurriculumLevelById(id));
    }

    @GetMapping(value = "curriculum-level/name/{name}")
    public ResponseEntity<EduCurriculumLevel> findCurriculumLevelByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCurriculumLevelByName(name));
    }

    @PostMapping(value = "curriculum-level/find-refs")
    public ResponseEntity<List<EduCurriculumLevelRef>> findCurriculumLevelRefsByQuery(@RequestBody EduCurriculumLevelQueryData query) {
        return foundList(() -> edu.findCurriculumLevelRefsByQuery(validateQuery(query, EduCurriculumLevelQueryData::new, EduCurriculumLevelQuery::new)));
    }

    @PostMapping(value = "curriculum-level/find")
    public ResponseEntity<List<EduCurriculumLevel>> findCurriculumLevelsByQuery(@RequestBody EduCurriculumLevelQueryData query) {
        return foundList(() -> edu.findCurriculumLevelsByQuery(validateQuery(query, EduCurriculumLevelQueryData::new, EduCurriculumLevelQuery::new)));
    }

    @PostMapping(value = "curriculum-level/find/paginated")
    public ResponseEntity<AppPaginated<EduCurriculumLevel>> findPaginatedCurriculumLevelsByQuery(@RequestBody EduCurriculumLevelQueryData query) {
        return found(() -> edu.findPaginatedCurriculumLevelsByQuery(validateQuery(query, EduCurriculumLevelQueryData::new, EduCurriculumLevelQuery::new)));
    }

    @PostMapping(value = "curriculum-level/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<EduCurriculumLevel>> findOrCreateCurriculumLevel(@PathVariable("idOrName") String idOrName) {
        return createdDto(() -> edu.findOrCreateCurriculumLevel(idOrName));
    }

    @PostMapping(value = "period")
    public ResponseEntity<EduPeriod> addPeriod(@RequestBody EduPeriod value) {
        return created(() -> edu.addPeriod(value));
    }

    @PutMapping(value = "period")
    public ResponseEntity<EduPeriod> updatePeriod(@RequestBody EduPeriod value) {
        return updated(() -> edu.updatePeriod(value));
    }

    @DeleteMapping(value = "period/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removePeriod(@PathVariable("id") String id,
                                                @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removePeriod(id, removeStrategy));
    }

    @DeleteMapping(value = "periods")
    public ResponseEntity<Map<String, Boolean>> removePeriods(@RequestBody String[] ids) {
        return removed(() -> edu.removePeriods(ids));
    }

    @GetMapping(value = "period-ref/name/{name}/{institution}")
    public ResponseEntity<EduPeriodRef> findPeriodRefByName(@PathVariable("name") String name,
                                                            @PathVariable("institution") String institution) {
        return foundOptional(() -> edu.findPeriodRefByName(name, AppHomeInstitutionRef.of(institution)));
    }

    @GetMapping(value = "period/id-ref/{id}")
    public ResponseEntity<EduPeriodRef> findPeriodRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findPeriodRefById(id));
    }

    @GetMapping(value = "period/id/{id}")
    public ResponseEntity<EduPeriod> findPeriodById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findPeriodById(id));
    }

    @GetMapping(value = "period/name/{name}/{institution}")
    public ResponseEntity<EduPeriod> findPeriodByName(@PathVariable("name") String name,
                                                      @PathVariable("institution") String institution) {
        return foundOptional(() -> edu.findPeriodByName(name, AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping(value = "period/find-refs")
    public ResponseEntity<List<EduPeriodRef>> findPeriodRefsByQuery(@RequestBody EduPeriodQueryData query) {
        return foundList(() -> edu.findPeriodRefsByQuery(validateQuery(query, EduPeriodQueryData::new, EduPeriodQuery::new)));
    }

    @PostMapping(value = "period/find")
    public ResponseEntity<List<EduPeriod>> findPeriodsByQuery(@RequestBody EduPeriodQueryData query) {
        return foundList(() -> edu.findPeriodsByQuery(validateQuery(query, EduPeriodQueryData::new, EduPeriodQuery::new)));
    }

    @PostMapping(value = "period/find/paginated")
    public ResponseEntity<AppPaginated<EduPeriod>> findPaginatedPeriodsByQuery(@RequestBody EduPeriodQueryData query) {
        return found(() -> edu.findPaginatedPeriodsByQuery(validateQuery(query, EduPeriodQueryData::new, EduPeriodQuery::new)));
    }

    @PostMapping(value = "period/tree-refs")
    public ResponseEntity<List<AppTreeNode<EduPeriodRef>>> findPeriodRefsTreeByQuery(@RequestBody EduPeriodQueryData query) {
        return foundList(() -> edu.findPeriodRefsTreeByQuery(validateQuery(query, EduPeriodQueryData::new, EduPeriodQuery::new)));
    }

    @GetMapping(value = "period-node/{id}")
    public ResponseEntity<AppTreeNode<EduPeriod>> findPeriodNode(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findPeriodNode(id));
    }

    @PostMapping(value = "period/tree")
    public ResponseEntity<List<AppTreeNode<EduPeriod>>> findPeriodsTreeByQuery(@RequestBody EduPeriodQueryData query) {
        return foundList(() -> edu.findPeriodsTreeByQuery(validateQuery(query, EduPeriodQueryData::new, EduPeriodQuery::new)));
    }

    @PostMapping(value = "period/find-or-create/{path}/{institution}")
    public ResponseEntity<NCreatedDto<EduPeriod>> findOrCreatePeriod(@PathVariable("path") String path,
                                                                     @PathVariable("institution") String institution) {
        return createdDto(() -> edu.findOrCreatePeriod(path, AppHomeInstitutionRef.of(institution)));
    }

    @PostMapping(value = "period-type")
    public ResponseEntity<EduPeriodType> addPeriodType(@RequestBody EduPeriodType value) {
        return created(() -> edu.addPeriodType(value));
    }

    @PutMapping(value = "period-type")
    public ResponseEntity<EduPeriodType> updatePeriodType(@RequestBody EduPeriodType value) {
        return updated(() -> edu.updatePeriodType(value));
    }

    @DeleteMapping(value = "period-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removePeriodType(@PathVariable("id") String id,
                                                    @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removePeriodType(id, removeStrategy));
    }

    @DeleteMapping(value = "period-types")
    public ResponseEntity<Map<String, Boolean>> removePeriodTypes(@RequestBody String[] ids) {
        return removed(() -> edu.removePeriodTypes(ids));
    }

    @GetMapping(value = "period-type-ref/name/{name}/{institution}")
    public ResponseEntity<EduPeriodTypeRef> findPeriodTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findPeriodTypeRefByName(name));
    }

    @GetMapping(value = "period-type/id-ref/{id}")
    public ResponseEntity<EduPeriodTypeRef> findPeriodTypeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findPeriodTypeRefById(id));
    }

    @GetMapping(value = "period-type/id/{id}")
    public ResponseEntity<EduPeriodType> findPeriodTypeById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findPeriodTypeById(id));
    }

    @GetMapping(value = "period-type/name/{name}")
    public ResponseEntity<EduPeriodType> findPeriodTypeByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findPeriodTypeByName(name));
    }

    @PostMapping(value = "period-type/find-refs")
    public ResponseEntity<List<EduPeriodTypeRef>> findPeriodTypeRefsByQuery(@RequestBody EduPeriodTypeQueryData query) {
        return foundList(() -> edu.findPeriodTypeRefsByQuery(validateQuery(query, EduPeriodTypeQueryData::new, EduPeriodTypeQuery::new)));
    }

    @PostMapping(value = "period-type/find")
    public ResponseEntity<List<EduPeriodType>> findPeriodTypesByQuery(@RequestBody EduPeriodTypeQueryData query) {
        return foundList(() -> edu.findPeriodTypesByQuery(validateQuery(query, EduPeriodTypeQueryData::new, EduPeriodTypeQuery::new)));
    }

    @PostMapping(value = "period-type/find/paginated")
    public ResponseEntity<AppPaginated<EduPeriodType>> findPaginatedPeriodTypesByQuery(@RequestBody EduPeriodTypeQueryData query) {
        return found(() -> edu.findPaginatedPeriodTypesByQuery(validateQuery(query, EduPeriodTypeQueryData::new, EduPeriodTypeQuery::new)));
    }

    @PostMapping(value = "period-type/find-or-create/{idOrName}/{institution}")
    public ResponseEntity<NCreatedDto<EduPeriodType>> findOrCreatePeriodType(@PathVariable("idOrName") String idOrName
        , @PathVariable("institution") String institution) {
        return createdDto(() -> edu.findOrCreatePeriodType(idOrName));
    }

    @GetMapping(value = "program-tree/id/{programId}")
    public ResponseEntity<EduProgramTree> findProgramTreeById(@PathVariable("programId") String programId) {
        return foundOptional(() -> edu.findProgramTreeById(programId));
    }

    @PostMapping(value = "program-tree")
    public ResponseEntity<EduProgramTree> addProgramTree(@RequestBody EduProgramTree tree) {
        return created(() -> edu.addProgramTree(tree));
    }

    @PutMapping(value = "program-tree")
    public ResponseEntity<EduProgramTree> updateProgramTree(@RequestBody EduProgramTree tree) {
        return updated(() -> edu.updateProgramTree(tree));
    }
    @GeneratorKeep
    @GetMapping(value = "institution/find-refs")
    public ResponseEntity<List<AppHomeInstitutionRef>> findInstitutionRefsWithEmployees() {
        return foundList(() -> edu.findInstitutionRefsWithEdu());
    }

    @PostMapping(value = "certification-level")
    public ResponseEntity<EduCertificationLevel> addCertificationLevel(@RequestBody EduCertificationLevel value) {
        return created(() -> edu.addCertificationLevel(value));
    }

    @PutMapping(value = "certification-level")
    public ResponseEntity<EduCertificationLevel> updateCertificationLevel(@RequestBody EduCertificationLevel value) {
        return updated(() -> edu.updateCertificationLevel(value));
    }

    @DeleteMapping(value = "certification-level/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCertificationLevel(@PathVariable("id") String id,
                                                            @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCertificationLevel(id, removeStrategy));
    }

    @DeleteMapping(value = "certification-levels")
    public ResponseEntity<Map<String, Boolean>> removeCertificationLevels(@RequestBody String[] ids) {
        return removed(() -> edu.removeCertificationLevels(ids));
    }

    @GetMapping(value = "certification-level-ref/name/{name}")
    public ResponseEntity<EduCertificationLevelRef> findCertificationLevelRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCertificationLevelRefByName(name));
    }

    @GetMapping(value = "certification-level/id-ref/{id}")
    public ResponseEntity<EduCertificationLevelRef> findCertificationLevelRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCertificationLevelRefById(id));
    }

    @GetMapping(value = "certification-level/id/{id}")
    public ResponseEntity<EduCertificationLevel> findCertificationLevelById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCertificationLevelById(id));
    }

    @GetMapping(value = "certification-level/name/{name}")
    public ResponseEntity<EduCertificationLevel> findCertificationLevelByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCertificationLevelByName(name));
    }

    @PostMapping(value = "certification-level/find-refs")
    public ResponseEntity<List<EduCertificationLevelRef>> findCertificationLevelRefsByQuery(@RequestBody EduCertificationLevelQueryData query) {
        return foundList(() -> edu.findCertificationLevelRefsByQuery(validateQuery(query, EduCertificationLevelQueryData::new, EduCertificationLevelQuery::new)));
    }

    @PostMapping(value = "certification-level/find")
    public ResponseEntity<List<EduCertificationLevel>> findCertificationLevelsByQuery(@RequestBody EduCertificationLevelQueryData query) {
        return foundList(() -> edu.findCertificationLevelsByQuery(validateQuery(query, EduCertificationLevelQueryData::new, EduCertificationLevelQuery::new)));
    }

    @PostMapping(value = "certification-level/find/paginated")
    public ResponseEntity<AppPaginated<EduCertificationLevel>> findPaginatedCertificationLevelsByQuery(@RequestBody EduCertificationLevelQueryData query) {
        return found(() -> edu.findPaginatedCertificationLevelsByQuery(validateQuery(query, EduCertificationLevelQueryData::new, EduCertificationLevelQuery::new)));
    }

    @PostMapping(value = "certification-level/find-or-create/{idOrName}/{type}")
    public ResponseEntity<NCreatedDto<EduCertificationLevel>> findOrCreateCertificationLevel(@PathVariable("idOrName") String idOrName,
                                                                                             @PathVariable("type") EduCertificationLevelType type) {
        return createdDto(() -> edu.findOrCreateCertificationLevel(idOrName, type));
    }

    @PostMapping(value = "certification")
    public ResponseEntity<EduCertification> addCertification(@RequestBody EduCertification value) {
        return created(() -> edu.addCertification(value));
    }

    @PutMapping(value = "certification")
    public ResponseEntity<EduCertification> updateCertification(@RequestBody EduCertification value) {
        return updated(() -> edu.updateCertification(value));
    }

    @DeleteMapping(value = "certification/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCertification(@PathVariable("id") String id,
                                                       @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCertification(id, removeStrategy));
    }

    @DeleteMapping(value = "certifications")
    public ResponseEntity<Map<String, Boolean>> removeCertifications(@RequestBody String[] ids) {
        return removed(() -> edu.removeCertifications(ids));
    }

    @GetMapping(value = "certification-ref/name/{name}")
    public ResponseEntity<EduCertificationRef> findCertificationRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCertificationRefByName(name));
    }

    @GetMapping(value = "certification/id-ref/{id}")
    public ResponseEntity<EduCertificationRef> findCertificationRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCertificationRefById(id));
    }

    @GetMapping(value = "certification/id/{id}")
    public ResponseEntity<EduCertification> findCertificationById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCertificationById(id));
    }

    @GetMapping(value = "certification/name/{name}")
    public ResponseEntity<EduCertification> findCertificationByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCertificationByName(name));
    }

    @PostMapping(value = "certification/find-refs")
    public ResponseEntity<List<EduCertificationRef>> findCertificationRefsByQuery(@RequestBody EduCertificationQueryData query) {
        return foundList(() -> edu.findCertificationRefsByQuery(validateQuery(query, EduCertificationQueryData::new, EduCertificationQuery::new)));
    }

    @PostMapping(value = "certification/find")
    public ResponseEntity<List<EduCertification>> findCertificationsByQuery(@RequestBody EduCertificationQueryData query) {
        return foundList(() -> edu.findCertificationsByQuery(validateQuery(query, EduCertificationQueryData::new, EduCertificationQuery::new)));
    }

    @PostMapping(value = "certification/find/paginated")
    public ResponseEntity<AppPaginated<EduCertification>> findPaginatedCertificationsByQuery(@RequestBody EduCertificationQueryData query) {
        return found(() -> edu.findPaginatedCertificationsByQuery(validateQuery(query, EduCertificationQueryData::new, EduCertificationQuery::new)));
    }

    @PostMapping(value = "course-plan-syllabus")
    public ResponseEntity<EduCoursePlanSyllabus> addCoursePlanSyllabus(@RequestBody EduCoursePlanSyllabus value) {
        return created(() -> edu.addCoursePlanSyllabus(value));
    }

    @PutMapping(value = "course-plan-syllabus")
    public ResponseEntity<EduCoursePlanSyllabus> updateCoursePlanSyllabus(@RequestBody EduCoursePlanSyllabus value) {
        return updated(() -> edu.updateCoursePlanSyllabus(value));
    }

    @DeleteMapping(value = "course-plan-syllabus/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCoursePlanSyllabus(@PathVariable("id") String id,
                                                            @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCoursePlanSyllabus(id, removeStrategy));
    }

    @DeleteMapping(value = "course-plan-syllabuses")
    public ResponseEntity<Map<String, Boolean>> removeCoursePlanSyllabuses(@RequestBody String[] ids) {
        return removed(() -> edu.removeCoursePlanSyllabuses(ids));
    }

    @GetMapping(value = "course-plan-syllabus-ref/name/{name}")
    public ResponseEntity<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCoursePlanSyllabusRefByName(name));
    }

    @GetMapping(value = "course-plan-syllabus/id-ref/{id}")
    public ResponseEntity<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCoursePlanSyllabusRefById(id));
    }

    @GetMapping(value = "course-plan-syllabus/id/{id}")
    public ResponseEntity<EduCoursePlanSyllabus> findCoursePlanSyllabusById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCoursePlanSyllabusById(id));
    }

    @GetMapping(value = "course-plan-syllabus/name/{name}")
    public ResponseEntity<EduCoursePlanSyllabus> findCoursePlanSyllabusByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCoursePlanSyllabusByName(name));
    }

    @PostMapping(value = "course-plan-syllabus/find-refs")
    public ResponseEntity<List<EduCoursePlanSyllabusRef>> findCoursePlanSyllabusRefsByQuery(@RequestBody EduCoursePlanSyllabusQueryData query) {
        return foundList(() -> edu.findCoursePlanSyllabusRefsByQuery(validateQuery(query, EduCoursePlanSyllabusQueryData::new, EduCoursePlanSyllabusQuery::new)));
    }

    @PostMapping(value = "course-plan-syllabus/find")
    public ResponseEntity<List<EduCoursePlanSyllabus>> findCoursePlanSyllabusesByQuery(@RequestBody EduCoursePlanSyllabusQueryData query) {
        return foundList(() -> edu.findCoursePlanSyllabusesByQuery(validateQuery(query, EduCoursePlanSyllabusQueryData::new, EduCoursePlanSyllabusQuery::new)));
    }

    @PostMapping(value = "course-plan-syllabus/find/paginated")
    public ResponseEntity<AppPaginated<EduCoursePlanSyllabus>> findPaginatedCoursePlanSyllabusesByQuery(@RequestBody EduCoursePlanSyllabusQueryData query) {
        return found(() -> edu.findPaginatedCoursePlanSyllabusesByQuery(validateQuery(query, EduCoursePlanSyllabusQueryData::new, EduCoursePlanSyllabusQuery::new)));
    }

    @PostMapping(value = "syllabus-prerequisite")
    public ResponseEntity<EduSyllabusPrerequisite> addSyllabusPrerequisite(@RequestBody EduSyllabusPrerequisite value) {
        return created(() -> edu.addSyllabusPrerequisite(value));
    }

    @PutMapping(value = "syllabus-prerequisite")
    public ResponseEntity<EduSyllabusPrerequisite> updateSyllabusPrerequisite(@RequestBody EduSyllabusPrerequisite value) {
        return updated(() -> edu.updateSyllabusPrerequisite(value));
    }

    @DeleteMapping(value = "syllabus-prerequisite/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSyllabusPrerequisite(@PathVariable("id") String id,
                                                              @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeSyllabusPrerequisite(id, removeStrategy));
    }

    @DeleteMapping(value = "syllabus-prerequisites")
    public ResponseEntity<Map<String, Boolean>> removeSyllabusPrerequisites(@RequestBody String[] ids) {
        return removed(() -> edu.removeSyllabusPrerequisites(ids));
    }

    @GetMapping(value = "syllabus-prerequisite-ref/name/{name}")
    public ResponseEntity<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findSyllabusPrerequisiteRefByName(name));
    }

    @GetMapping(value = "syllabus-prerequisite/id-ref/{id}")
    public ResponseEntity<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findSyllabusPrerequisiteRefById(id));
    }

    @GetMapping(value = "syllabus-prerequisite/id/{id}")
    public ResponseEntity<EduSyllabusPrerequisite> findSyllabusPrerequisiteById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findSyllabusPrerequisiteById(id));
    }

    @GetMapping(value = "syllabus-prerequisite/name/{name}")
    public ResponseEntity<EduSyllabusPrerequisite> findSyllabusPrerequisiteByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findSyllabusPrerequisiteByName(name));
    }

    @PostMapping(value = "syllabus-prerequisite/find-refs")
    public ResponseEntity<List<EduSyllabusPrerequisiteRef>> findSyllabusPrerequisiteRefsByQuery(@RequestBody EduSyllabusPrerequisiteQueryData query) {
        return foundList(() -> edu.findSyllabusPrerequisiteRefsByQuery(validateQuery(query, EduSyllabusPrerequisiteQueryData::new, EduSyllabusPrerequisiteQuery::new)));
    }

    @PostMapping(value = "syllabus-prerequisite/find")
    public ResponseEntity<List<EduSyllabusPrerequisite>> findSyllabusPrerequisitesByQuery(@RequestBody EduSyllabusPrerequisiteQueryData query) {
        return foundList(() -> edu.findSyllabusPrerequisitesByQuery(validateQuery(query, EduSyllabusPrerequisiteQueryData::new, EduSyllabusPrerequisiteQuery::new)));
    }

    @PostMapping(value = "syllabus-prerequisite/find/paginated")
    public ResponseEntity<AppPaginated<EduSyllabusPrerequisite>> findPaginatedSyllabusPrerequisitesByQuery(@RequestBody EduSyllabusPrerequisiteQueryData query) {
        return found(() -> edu.findPaginatedSyllabusPrerequisitesByQuery(validateQuery(query, EduSyllabusPrerequisiteQueryData::new, EduSyllabusPrerequisiteQuery::new)));
    }

    @PostMapping(value = "outcome")
    public ResponseEntity<EduOutcome> addOutcome(@RequestBody EduOutcome value) {
        return created(() -> edu.addOutcome(value));
    }

    @PutMapping(value = "outcome")
    public ResponseEntity<EduOutcome> updateOutcome(@RequestBody EduOutcome value) {
        return updated(() -> edu.updateOutcome(value));
    }

    @DeleteMapping(value = "outcome/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeOutcome(@PathVariable("id") String id,
                                                 @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeOutcome(id, removeStrategy));
    }

    @DeleteMapping(value = "outcomes")
    public ResponseEntity<Map<String, Boolean>> removeOutcomes(@RequestBody String[] ids) {
        return removed(() -> edu.removeOutcomes(ids));
    }

    @GetMapping(value = "outcome-ref/name/{name}")
    public ResponseEntity<EduOutcomeRef> findOutcomeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findOutcomeRefByName(name));
    }

    @GetMapping(value = "outcome/id-ref/{id}")
    public ResponseEntity<EduOutcomeRef> findOutcomeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findOutcomeRefById(id));
    }

    @GetMapping(value = "outcome/id/{id}")
    public ResponseEntity<EduOutcome> findOutcomeById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findOutcomeById(id));
    }

    @GetMapping(value = "outcome/name/{name}")
    public ResponseEntity<EduOutcome> findOutcomeByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findOutcomeByName(name));
    }

    @PostMapping(value = "outcome/find-refs")
    public ResponseEntity<List<EduOutcomeRef>> findOutcomeRefsByQuery(@RequestBody EduOutcomeQueryData query) {
        return foundList(() -> edu.findOutcomeRefsByQuery(validateQuery(query, EduOutcomeQueryData::new, EduOutcomeQuery::new)));
    }

    @PostMapping(value = "outcome/find")
    public ResponseEntity<List<EduOutcome>> findOutcomesByQuery(@RequestBody EduOutcomeQueryData query) {
        return foundList(() -> edu.findOutcomesByQuery(validateQuery(query, EduOutcomeQueryData::new, EduOutcomeQuery::new)));
    }

    @PostMapping(value = "outcome/find/paginated")
    public ResponseEntity<AppPaginated<EduOutcome>> findPaginatedOutcomesByQuery(@RequestBody EduOutcomeQueryData query) {
        return found(() -> edu.findPaginatedOutcomesByQuery(validateQuery(query, EduOutcomeQueryData::new, EduOutcomeQuery::new)));
    }

    @PostMapping(value = "competency")
    public ResponseEntity<EduCompetency> addOutcome(@RequestBody EduCompetency value) {
        return created(() -> edu.addCompetency(value));
    }

    @PutMapping(value = "competency")
    public ResponseEntity<EduCompetency> updateCompetency(@RequestBody EduCompetency value) {
        return updated(() -> edu.updateCompetency(value));
    }

    @DeleteMapping(value = "competency/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCompetency(@PathVariable("id") String id,
                                                    @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCompetency(id, removeStrategy));
    }

    @DeleteMapping(value = "competencies")
    public ResponseEntity<Map<String, Boolean>> removeCompetencies(@RequestBody String[] ids) {
        return removed(() -> edu.removeCompetencies(ids));
    }

    @GetMapping(value = "competency-ref/name/{name}")
    public ResponseEntity<EduCompetencyRef> findCompetencyRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCompetencyRefByName(name));
    }

    @GetMapping(value = "competency/id-ref/{id}")
    public ResponseEntity<EduCompetencyRef> findCompetencyRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCompetencyRefById(id));
    }

    @GetMapping(value = "competency/id/{id}")
    public ResponseEntity<EduCompetency> findCompetencyById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCompetencyById(id));
    }

    @GetMapping(value = "competency/name/{name}")
    public ResponseEntity<EduCompetency> findCompetencyByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCompetencyByName(name));
    }

    @PostMapping(value = "competency/find-refs")
    public ResponseEntity<List<EduCompetencyRef>> findCompetencyRefsByQuery(@RequestBody EduCompetencyQueryData query) {
        return foundList(() -> edu.findCompetencyRefsByQuery(validateQuery(query, EduCompetencyQueryData::new, EduCompetencyQuery::new)));
    }

    @PostMapping(value = "competency/find")
    public ResponseEntity<List<EduCompetency>> findEduCompetenciesByQuery(@RequestBody EduCompetencyQueryData query) {
        return foundList(() -> edu.findCompetenciesByQuery(validateQuery(query, EduCompetencyQueryData::new, EduCompetencyQuery::new)));
    }

    @PostMapping(value = "competency/find/paginated")
    public ResponseEntity<AppPaginated<EduCompetency>> findPaginatedEduCompetenciesByQuery(@RequestBody EduCompetencyQueryData query) {
        return found(() -> edu.findPaginatedCompetenciesByQuery(validateQuery(query, EduCompetencyQueryData::new, EduCompetencyQuery::new)));
    }

    @PostMapping(value = "competency-level")
    public ResponseEntity<EduCompetencyLevel> addCompetencyLevel(@RequestBody EduCompetencyLevel value) {
        return created(() -> edu.addCompetencyLevel(value));
    }

    @PutMapping(value = "competency-level")
    public ResponseEntity<EduCompetencyLevel> updateCompetencyLevel(@RequestBody EduCompetencyLevel value) {
        return updated(() -> edu.updateCompetencyLevel(value));
    }

    @DeleteMapping(value = "competency-level/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCompetencyLevel(@PathVariable("id") String id,
                                                         @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCompetencyLevel(id, removeStrategy));
    }

    @DeleteMapping(value = "competency-levels")
    public ResponseEntity<Map<String, Boolean>> removeCompetencyLevels(@RequestBody String[] ids) {
        return removed(() -> edu.removeCompetencyLevels(ids));
    }

    @GetMapping(value = "competency-level/id-ref/{id}")
    public ResponseEntity<EduCompetencyLevelRef> findCompetencyLevelRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCompetencyLevelRefById(id));
    }

    @GetMapping(value = "competency-level/id/{id}")
    public ResponseEntity<EduCompetencyLevel> findCompetencyLevelById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCompetencyLevelById(id));
    }

    @GetMapping(value = "competency-level/name/{name}")
    public ResponseEntity<EduCompetencyLevel> findCompetencyLevelByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCompetencyLevelByName(name));
    }

    @PostMapping(value = "competency-level/find-refs")
    public ResponseEntity<List<EduCompetencyLevelRef>> findCompetencyLevelRefsByQuery(@RequestBody EduCompetencyLevelQueryData query) {
        return foundList(() -> edu.findCompetencyLevelRefsByQuery(validateQuery(query, EduCompetencyLevelQueryData::new, EduCompetencyLevelQuery::new)));
    }

    @PostMapping(value = "competency-level/find")
    public ResponseEntity<List<EduCompetencyLevel>> findCompetencyLevelsByQuery(@RequestBody EduCompetencyLevelQueryData query) {
        return foundList(() -> edu.findCompetencyLevelsByQuery(validateQuery(query, EduCompetencyLevelQueryData::new, EduCompetencyLevelQuery::new)));
    }

    @PostMapping(value = "competency-level/find/paginated")
    public ResponseEntity<AppPaginated<EduCompetencyLevel>> findPaginatedCompetencyLevelsByQuery(@RequestBody EduCompetencyLevelQueryData query) {
        return found(() -> edu.findPaginatedCompetencyLevelsByQuery(validateQuery(query, EduCompetencyLevelQueryData::new, EduCompetencyLevelQuery::new)));
    }

    @PostMapping(value = "competency-category")
    public ResponseEntity<EduCompetencyCategory> addCompetencyCategory(@RequestBody EduCompetencyCategory value) {
        return created(() -> edu.addCompetencyCategory(value));
    }

    @PutMapping(value = "competency-category")
    public ResponseEntity<EduCompetencyCategory> updateCompetencyCategory(@RequestBody EduCompetencyCategory value) {
        return updated(() -> edu.updateCompetencyCategory(value));
    }

    @DeleteMapping(value = "competency-category/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeCompetencyCategory(@PathVariable("id") String id,
                                                            @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeCompetencyCategory(id, removeStrategy));
    }

    @DeleteMapping(value = "competency-categories")
    public ResponseEntity<Map<String, Boolean>> removeCompetencyCategories(@RequestBody String[] ids) {
        return removed(() -> edu.removeCompetencyCategories(ids));
    }

    @GetMapping(value = "competency-category-ref/name/{name}")
    public ResponseEntity<EduCompetencyCategoryRef> findCompetencyCategoryRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCompetencyCategoryRefByName(name));
    }

    @GetMapping(value = "competency-category/id-ref/{id}")
    public ResponseEntity<EduCompetencyCategoryRef> findCompetencyCategoryRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCompetencyCategoryRefById(id));
    }

    @GetMapping(value = "competency-category/id/{id}")
    public ResponseEntity<EduCompetencyCategory> findCompetencyCategoryById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findCompetencyCategoryById(id));
    }

    @GetMapping(value = "competency-category/name/{name}")
    public ResponseEntity<EduCompetencyCategory> findCompetencyCategoryByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findCompetencyCategoryByName(name));
    }

    @PostMapping(value = "competency-category/find-refs")
    public ResponseEntity<List<EduCompetencyCategoryRef>> findCompetencyCategoryRefsByQuery(@RequestBody EduCompetencyCategoryQueryData query) {
        return foundList(() -> edu.findCompetencyCategoryRefsByQuery(validateQuery(query, EduCompetencyCategoryQueryData::new, EduCompetencyCategoryQuery::new)));
    }

    @PostMapping(value = "competency-category/find")
    public ResponseEntity<List<EduCompetencyCategory>> findCompetencyCategoriesByQuery(@RequestBody EduCompetencyCategoryQueryData query) {
        return foundList(() -> edu.findCompetencyCategoriesByQuery(validateQuery(query, EduCompetencyCategoryQueryData::new, EduCompetencyCategoryQuery::new)));
    }

    @PostMapping(value = "competency-category/find/paginated")
    public ResponseEntity<AppPaginated<EduCompetencyCategory>> findPaginatedCompetencyCategoriesByQuery(@RequestBody EduCompetencyCategoryQueryData query) {
        return found(() -> edu.findPaginatedCompetencyCategoriesByQuery(validateQuery(query, EduCompetencyCategoryQueryData::new, EduCompetencyCategoryQuery::new)));
    }

    @PostMapping(value = "competency-category/find-or-create/{idOrName}/{type}")
    public ResponseEntity<NCreatedDto<EduCompetencyCategory>> findOrCreateCompetencyCategory(@PathVariable("idOrName") String idOrName,
                                                                                             @PathVariable("type") EduCompetencyCategoryType type) {
        return createdDto(() -> edu.findOrCreateCompetencyCategory(idOrName, type));
    }

    @PostMapping(value = "pedagogical-core")
    public ResponseEntity<EduPedagogicalCore> addPedagogicalCore(@RequestBody EduPedagogicalCore value) {
        return created(() -> edu.addPedagogicalCore(value));
    }

    @PutMapping(value = "pedagogical-core")
    public ResponseEntity<EduPedagogicalCore> updatePedagogicalCore(@RequestBody EduPedagogicalCore value) {
        return updated(() -> edu.updatePedagogicalCore(value));
    }

    @DeleteMapping(value = "pedagogical-core/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removePedagogicalCore(@PathVariable("id") String id,
                                                         @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removePedagogicalCore(id, removeStrategy));
    }

    @DeleteMapping(value = "pedagogical-cores")
    public ResponseEntity<Map<String, Boolean>> removePedagogicalCores(@RequestBody String[] ids) {
        return removed(() -> edu.removePedagogicalCores(ids));
    }

    @GetMapping(value = "pedagogical-core-ref/name/{name}")
    public ResponseEntity<EduPedagogicalCoreRef> findPedagogicalCoreRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findPedagogicalCoreRefByName(name));
    }

    @GetMapping(value = "pedagogical-core/id-ref/{id}")
    public ResponseEntity<EduPedagogicalCoreRef> findPedagogicalCoreRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findPedagogicalCoreRefById(id));
    }

    @GetMapping(value = "pedagogical-core/id/{id}")
    public ResponseEntity<EduPedagogicalCore> findPedagogicalCoreById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findPedagogicalCoreById(id));
    }

    @GetMapping(value = "pedagogical-core/name/{name}")
    public ResponseEntity<EduPedagogicalCore> findPedagogicalCoreByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findPedagogicalCoreByName(name));
    }

    @PostMapping(value = "pedagogical-core/find-refs")
    public ResponseEntity<List<EduPedagogicalCoreRef>> findPedagogicalCoreRefsByQuery(@RequestBody EduPedagogicalCoreQueryData query) {
        return foundList(() -> edu.findPedagogicalCoreRefsByQuery(validateQuery(query, EduPedagogicalCoreQueryData::new, EduPedagogicalCoreQuery::new)));
    }

    @PostMapping(value = "pedagogical-core/find")
    public ResponseEntity<List<EduPedagogicalCore>> findPedagogicalCoresByQuery(@RequestBody EduPedagogicalCoreQueryData query) {
        return foundList(() -> edu.findPedagogicalCoresByQuery(validateQuery(query, EduPedagogicalCoreQueryData::new, EduPedagogicalCoreQuery::new)));
    }

    @PostMapping(value = "pedagogical-core/find/paginated")
    public ResponseEntity<AppPaginated<EduPedagogicalCore>> findPaginatedPedagogicalCoresByQuery(@RequestBody EduPedagogicalCoreQueryData query) {
        return found(() -> edu.findPaginatedPedagogicalCoresByQuery(validateQuery(query, EduPedagogicalCoreQueryData::new, EduPedagogicalCoreQuery::new)));
    }

    @PostMapping(value = "pedagogical-core-member")
    public ResponseEntity<EduPedagogicalCoreMember> addPedagogicalCoreMember(@RequestBody EduPedagogicalCoreMember value) {
        return created(() -> edu.addPedagogicalCoreMember(value));
    }

    @PutMapping(value = "pedagogical-core-member")
    public ResponseEntity<EduPedagogicalCoreMember> updatePedagogicalCoreMember(@RequestBody EduPedagogicalCoreMember value) {
        return updated(() -> edu.updatePedagogicalCoreMember(value));
    }

    @DeleteMapping(value = "pedagogical-core-member/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removePedagogicalCoreMember(@PathVariable("id") String id,
                                                               @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removePedagogicalCoreMember(id, removeStrategy));
    }

    @DeleteMapping(value = "pedagogical-core-members")
    public ResponseEntity<Map<String, Boolean>> removePedagogicalCoreMembers(@RequestBody String[] ids) {
        return removed(() -> edu.removePedagogicalCoreMembers(ids));
    }

    @GetMapping(value = "pedagogical-core-member-ref/name/{name}")
    public ResponseEntity<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findPedagogicalCoreMemberRefByName(name));
    }

    @GetMapping(value = "pedagogical-core-member/id-ref/{id}")
    public ResponseEntity<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findPedagogicalCoreMemberRefById(id));
    }

    @GetMapping(value = "pedagogical-core-member/id/{id}")
    public ResponseEntity<EduPedagogicalCoreMember> findPedagogicalCoreMemberById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findPedagogicalCoreMemberById(id));
    }

    @GetMapping(value = "pedagogical-core-member/name/{name}")
    public ResponseEntity<EduPedagogicalCoreMember> findPedagogicalCoreMemberByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findPedagogicalCoreMemberByName(name));
    }

    @PostMapping(value = "pedagogical-core-member/find-refs")
    public ResponseEntity<List<EduPedagogicalCoreMemberRef>> findPedagogicalCoreMemberRefsByQuery(@RequestBody EduPedagogicalCoreMemberQueryData query) {
        return foundList(() -> edu.findPedagogicalCoreMemberRefsByQuery(validateQuery(query, EduPedagogicalCoreMemberQueryData::new, EduPedagogicalCoreMemberQuery::new)));
    }

    @PostMapping(value = "pedagogical-core-member/find")
    public ResponseEntity<List<EduPedagogicalCoreMember>> findPedagogicalCoreMembersByQuery(@RequestBody EduPedagogicalCoreMemberQueryData query) {
        return foundList(() -> edu.findPedagogicalCoreMembersByQuery(validateQuery(query, EduPedagogicalCoreMemberQueryData::new, EduPedagogicalCoreMemberQuery::new)));
    }

    @PostMapping(value = "pedagogical-core-member/find/paginated")
    public ResponseEntity<AppPaginated<EduPedagogicalCoreMember>> findPaginatedPedagogicalCoreMembersByQuery(@RequestBody EduPedagogicalCoreMemberQueryData query) {
        return found(() -> edu.findPaginatedPedagogicalCoreMembersByQuery(validateQuery(query, EduPedagogicalCoreMemberQueryData::new, EduPedagogicalCoreMemberQuery::new)));
    }

    @PostMapping(value = "assignment-or-intent-by-intent/add")
    public ResponseEntity<EduCourseAssignmentOrIntent> createAssignmentOrIntentByIntent(@RequestBody EduCourseIntent i) {
        return created(() -> edu.createAssignmentOrIntentByIntent(i));
    }

    @PostMapping(value = "assignment-info-by-visitor/add/{visitor}/{equivValue}")
    public ResponseEntity<EduCourseAssignmentInfoByVisitor> createAssignmentInfoByVisitor(@RequestBody AcademicCourseAssignmentInfo value
        , @PathVariable("visitor") String visitor
        , @PathVariable("equivValue") double equivValue

    ) {
        return created(() -> edu.createAssignmentInfoByVisitor(value, visitor, equivValue));
    }

    @PostMapping(value = "assignment-or-intent-by-assignment/add")
    public ResponseEntity<EduCourseAssignmentOrIntent> createAssignmentOrIntentByAssignment(@RequestBody EduCourseAssignment a) {
        return created(() -> edu.createAssignmentOrIntentByAssignment(a));
    }

    @PostMapping(value = "teacher-degree")
    public ResponseEntity<EduTeacherDegree> addTeacherDegree(@RequestBody EduTeacherDegree value) {
        return created(() -> edu.addTeacherDegree(value));
    }

    @PutMapping(value = "teacher-degree")
    public ResponseEntity<EduTeacherDegree> updateTeacherDegree(@RequestBody EduTeacherDegree value) {
        return updated(() -> edu.updateTeacherDegree(value));
    }

    @DeleteMapping(value = "teacher-degree/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeTeacherDegree(@PathVariable("id") String id,
                                                       @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeTeacherDegree(id, removeStrategy));
    }

    @DeleteMapping(value = "teacher-degrees")
    public ResponseEntity<Map<String, Boolean>> removeTeacherDegrees(@RequestBody String[] ids) {
        return removed(() -> edu.removeTeacherDegrees(ids));
    }

    @GetMapping(value = "teacher-degree-ref/name/{name}")
    public ResponseEntity<EduTeacherDegreeRef> findTeacherDegreeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findTeacherDegreeRefByName(name));
    }

    @GetMapping(value = "teacher-degree/id-ref/{id}")
    public ResponseEntity<EduTeacherDegreeRef> findTeacherDegreeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findTeacherDegreeRefById(id));
    }

    @GetMapping(value = "teacher-degree/id/{id}")
    public ResponseEntity<EduTeacherDegree> findTeacherDegreeById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findTeacherDegreeById(id));
    }

    @GetMapping(value = "teacher-degree/name/{name}")
    public ResponseEntity<EduTeacherDegree> findTeacherDegreeByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findTeacherDegreeByName(name));
    }

    @PostMapping(value = "teacher-degree/find-refs")
    public ResponseEntity<List<EduTeacherDegreeRef>> findTeacherDegreeRefsByQuery(@RequestBody EduTeacherDegreeQueryData query) {
        return foundList(() -> edu.findTeacherDegreeRefsByQuery(validateQuery(query, EduTeacherDegreeQueryData::new, EduTeacherDegreeQuery::new)));
    }

    @PostMapping(value = "teacher-degree/find")
    public ResponseEntity<List<EduTeacherDegree>> findTeacherDegreesByQuery(@RequestBody EduTeacherDegreeQueryData query) {
        return foundList(() -> edu.findTeacherDegreesByQuery(validateQuery(query, EduTeacherDegreeQueryData::new, EduTeacherDegreeQuery::new)));
    }

    @PostMapping(value = "teacher-degree/find/paginated")
    public ResponseEntity<AppPaginated<EduTeacherDegree>> findPaginatedTeacherDegreesByQuery(@RequestBody EduTeacherDegreeQueryData query) {
        return found(() -> edu.findPaginatedTeacherDegreesByQuery(validateQuery(query, EduTeacherDegreeQueryData::new, EduTeacherDegreeQuery::new)));
    }

    @PostMapping(value = "teacher-degree/find-or-create/{idOrName}")
    public ResponseEntity<NCreatedDto<EduTeacherDegree>> findOrCreateTeacherDegree(@PathVariable("idOrName") String idOrName) {
        return createdDto(() -> edu.findOrCreateTeacherDegree(idOrName));
    }

    @PostMapping(value = "teacher-situation")
    public ResponseEntity<EduTeacherSituation> addTeacherSituation(@RequestBody EduTeacherSituation value) {
        return created(() -> edu.addTeacherSituation(value));
    }

    @PutMapping(value = "teacher-situation")
    public ResponseEntity<EduTeacherSituation> updateTeacherSituation(@RequestBody EduTeacherSituation value) {
        return updated(() -> edu.updateTeacherSituation(value));
    }

    @DeleteMapping(value = "teacher-situation/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeTeacherSituation(@PathVariable("id") String id,
                                                          @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeTeacherSituation(id, removeStrategy));
    }

    @DeleteMapping(value = "teacher-situations")
    public ResponseEntity<Map<String, Boolean>> removeTeacherSituations(@RequestBody String[] ids) {
        return removed(() -> edu.removeTeacherSituations(ids));
    }

    @GetMapping(value = "teacher-situation-ref/name/{name}")
    public ResponseEntity<EduTeacherSituationRef> findTeacherSituationRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findTeacherSituationRefByName(name));
    }

    @GetMapping(value = "teacher-situation/id-ref/{id}")
    public ResponseEntity<EduTeacherSituationRef> findTeacherSituationRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findTeacherSituationRefById(id));
    }

    @GetMapping(value = "teacher-situation/id/{id}")
    public ResponseEntity<EduTeacherSituation> findTeacherSituationById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findTeacherSituationById(id));
    }

    @GetMapping(value = "teacher-situation/name/{name}")
    public ResponseEntity<EduTeacherSituation> findTeacherSituationByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findTeacherSituationByName(name));
    }

    @PostMapping(value = "teacher-situation/find-refs")
    public ResponseEntity<List<EduTeacherSituationRef>> findTeacherSituationRefsByQuery(@RequestBody EduTeacherSituationQueryData query) {
        return foundList(() -> edu.findTeacherSituationRefsByQuery(validateQuery(query, EduTeacherSituationQueryData::new, EduTeacherSituationQuery::new)));
    }

    @PostMapping(value = "teacher-situation/find")
    public ResponseEntity<List<EduTeacherSituation>> findTeacherSituationsByQuery(@RequestBody EduTeacherSituationQueryData query) {
        return foundList(() -> edu.findTeacherSituationsByQuery(validateQuery(query, EduTeacherSituationQueryData::new, EduTeacherSituationQuery::new)));
    }

    @PostMapping(value = "teacher-situation/find/paginated")
    public ResponseEntity<AppPaginated<EduTeacherSituation>> findPaginatedTeacherSituationsByQuery(@RequestBody EduTeacherSituationQueryData query) {
        return found(() -> edu.findPaginatedTeacherSituationsByQuery(validateQuery(query, EduTeacherSituationQueryData::new, EduTeacherSituationQuery::new)));
    }

    @PostMapping(value = "teacher-situation/find-or-create/{idOrName}/{situationType}")
    public ResponseEntity<NCreatedDto<EduTeacherSituation>> findOrCreateTeacherSituation(@PathVariable("idOrName") String idOrName,
                                                                                         @PathVariable("situationType") EduTeacherSituationType situationType) {
        return createdDto(() -> edu.findOrCreateTeacherSituation(idOrName, situationType));
    }

    @PostMapping(value = "teacher-commitment")
    public ResponseEntity<EduTeacherCommitment> addTeacherCommitment(@RequestBody EduTeacherCommitment value) {
        return created(() -> edu.addTeacherCommitment(value));
    }

    @PutMapping(value = "teacher-commitment")
    public ResponseEntity<EduTeacherCommitment> updateTeacherCommitment(@RequestBody EduTeacherCommitment value) {
        return updated(() -> edu.updateTeacherCommitment(value));
    }

    @DeleteMapping(value = "teacher-commitment/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeTeacherCommitment(@PathVariable("id") String id,
                                                           @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeTeacherCommitment(id, removeStrategy));
    }

    @DeleteMapping(value = "teacher-commitments")
    public ResponseEntity<Map<String, Boolean>> removeTeacherCommitments(@RequestBody String[] ids) {
        return removed(() -> edu.removeTeacherCommitments(ids));
    }

    @GetMapping(value = "teacher-commitment-ref/name/{name}")
    public ResponseEntity<EduTeacherCommitmentRef> findTeacherCommitmentRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findTeacherCommitmentRefByName(name));
    }

    @GetMapping(value = "teacher-commitment/id-ref/{id}")
    public ResponseEntity<EduTeacherCommitmentRef> findTeacherCommitmentRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findTeacherCommitmentRefById(id));
    }

    @GetMapping(value = "teacher-commitment/id/{id}")
    public ResponseEntity<EduTeacherCommitment> findTeacherCommitmentById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findTeacherCommitmentById(id));
    }

    @GetMapping(value = "teacher-commitment/name/{name}")
    public ResponseEntity<EduTeacherCommitment> findTeacherCommitmentByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findTeacherCommitmentByName(name));
    }

    @PostMapping(value = "teacher-commitment/find-refs")
    public ResponseEntity<List<EduTeacherCommitmentRef>> findTeacherCommitmentRefsByQuery(@RequestBody EduTeacherCommitmentQueryData query) {
        return foundList(() -> edu.findTeacherCommitmentRefsByQuery(validateQuery(query, EduTeacherCommitmentQueryData::new, EduTeacherCommitmentQuery::new)));
    }

    @PostMapping(value = "teacher-commitment/find")
    public ResponseEntity<List<EduTeacherCommitment>> findTeacherCommitmentsByQuery(@RequestBody EduTeacherCommitmentQueryData query) {
        return foundList(() -> edu.findTeacherCommitmentsByQuery(validateQuery(query, EduTeacherCommitmentQueryData::new, EduTeacherCommitmentQuery::new)));
    }

    @PostMapping(value = "teacher-commitment/find/paginated")
    public ResponseEntity<AppPaginated<EduTeacherCommitment>> findPaginatedTeacherCommitmentsByQuery(@RequestBody EduTeacherCommitmentQueryData query) {
        return found(() -> edu.findPaginatedTeacherCommitmentsByQuery(validateQuery(query, EduTeacherCommitmentQueryData::new, EduTeacherCommitmentQuery::new)));
    }

    @PostMapping(value = "action/copy-teacher-commitments")
    public ResponseEntity<Integer> copyTeacherCommitments(@RequestBody CopyTeacherCommitmentsRequest request
    ) {
        return foundOne(() -> edu.copyTeacherCommitments(request));
    }

    @PostMapping(value = "course-plan/pdf")
    public ResponseEntity<Resource> generateCoursePlanPdf(@RequestBody EduCoursePlanRef coursePlanRef) {
        return foundResponseEntity(() -> {
            FsResource f = edu.generateCoursePlanPdf(coursePlanRef);
            InputStreamResource resource = new InputStreamResource(f.getInputStream());
            return ResponseEntity.ok()
                    .contentLength(f.getSize())
                    .contentType(MediaType.valueOf(f.getContentType()))
                    .header("Content-Disposition", "attachment;filename=\"" + f.getOriginalFilename() + "\"")
                    .body(resource);
        });
    }

    @PostMapping(value = "student-subscription")
    public ResponseEntity<EduStudentSubscription> addStudentSubscription(@RequestBody EduStudentSubscription value) {
        return created(() -> edu.addStudentSubscription(value));
    }

    @PutMapping(value = "student-subscription")
    public ResponseEntity<EduStudentSubscription> updateStudentSubscription(@RequestBody EduStudentSubscription value) {
        return updated(() -> edu.updateStudentSubscription(value));
    }

    @DeleteMapping(value = "student-subscription/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeStudentSubscription(@PathVariable("id") String id,
                                                             @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeStudentSubscription(id, removeStrategy));
    }

    @DeleteMapping(value = "student-subscriptions")
    public ResponseEntity<Map<String, Boolean>> removeStudentSubscriptions(@RequestBody String[] ids) {
        return removed(() -> edu.removeStudentSubscriptions(ids));
    }

    @GetMapping(value = "student-subscription-ref/name/{name}")
    public ResponseEntity<EduStudentSubscriptionRef> findStudentSubscriptionRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findStudentSubscriptionRefByName(name));
    }

    @GetMapping(value = "student-subscription/id-ref/{id}")
    public ResponseEntity<EduStudentSubscriptionRef> findStudentSubscriptionRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findStudentSubscriptionRefById(id));
    }

    @GetMapping(value = "student-subscription/id/{id}")
    public ResponseEntity<EduStudentSubscription> findStudentSubscriptionById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findStudentSubscriptionById(id));
    }

    @GetMapping(value = "student-subscription/name/{name}")
    public ResponseEntity<EduStudentSubscription> findStudentSubscriptionByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findStudentSubscriptionByName(name));
    }

    @PostMapping(value = "student-subscription/find-refs")
    public ResponseEntity<List<EduStudentSubscriptionRef>> findStudentSubscriptionRefsByQuery(@RequestBody EduStudentSubscriptionQueryData query) {
        return foundList(() -> edu.findStudentSubscriptionRefsByQuery(validateQuery(query, EduStudentSubscriptionQueryData::new, EduStudentSubscriptionQuery::new)));
    }

    @PostMapping(value = "student-subscription/find")
    public ResponseEntity<List<EduStudentSubscription>> findStudentSubscriptionsByQuery(@RequestBody EduStudentSubscriptionQueryData query) {
        return foundList(() -> edu.findStudentSubscriptionsByQuery(validateQuery(query, EduStudentSubscriptionQueryData::new, EduStudentSubscriptionQuery::new)));
    }

    @PostMapping(value = "student-subscription/find/paginated")
    public ResponseEntity<AppPaginated<EduStudentSubscription>> findPaginatedStudentSubscriptionsByQuery(@RequestBody EduStudentSubscriptionQueryData query) {
        return found(() -> edu.findPaginatedStudentSubscriptionsByQuery(validateQuery(query, EduStudentSubscriptionQueryData::new, EduStudentSubscriptionQuery::new)));
    }

    @PostMapping(value = "student-subscription-status")
    public ResponseEntity<EduStudentSubscriptionStatus> addStudentSubscriptionStatus(@RequestBody EduStudentSubscriptionStatus value) {
        return created(() -> edu.addStudentSubscriptionStatus(value));
    }

    @PutMapping(value = "student-subscription-status")
    public ResponseEntity<EduStudentSubscriptionStatus> updateStudentSubscriptionStatus(@RequestBody EduStudentSubscriptionStatus value) {
        return updated(() -> edu.updateStudentSubscriptionStatus(value));
    }

    @DeleteMapping(value = "student-subscription-status/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeStudentSubscriptionStatus(@PathVariable("id") String id,
                                                                   @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeStudentSubscriptionStatus(id, removeStrategy));
    }

    @DeleteMapping(value = "student-subscription-statuses")
    public ResponseEntity<Map<String, Boolean>> removeStudentSubscriptionStatuses(@RequestBody String[] ids) {
        return removed(() -> edu.removeStudentSubscriptionStatuses(ids));
    }

    @GetMapping(value = "student-subscription-status-ref/name/{name}")
    public ResponseEntity<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findStudentSubscriptionStatusRefByName(name));
    }

    @GetMapping(value = "student-subscription-status/id-ref/{id}")
    public ResponseEntity<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findStudentSubscriptionStatusRefById(id));
    }

    @GetMapping(value = "student-subscription-status/id/{id}")
    public ResponseEntity<EduStudentSubscriptionStatus> findStudentSubscriptionStatusById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findStudentSubscriptionStatusById(id));
    }

    @GetMapping(value = "student-subscription-status/name/{name}")
    public ResponseEntity<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findStudentSubscriptionStatusByName(name));
    }

    @PostMapping(value = "student-subscription-status/find-refs")
    public ResponseEntity<List<EduStudentSubscriptionStatusRef>> findStudentSubscriptionStatusRefsByQuery(@RequestBody EduStudentSubscriptionStatusQueryData query) {
        return foundList(() -> edu.findStudentSubscriptionStatusRefsByQuery(validateQuery(query, EduStudentSubscriptionStatusQueryData::new, EduStudentSubscriptionStatusQuery::new)));
    }

    @PostMapping(value = "student-subscription-status/find")
    public ResponseEntity<List<EduStudentSubscriptionStatus>> findStudentSubscriptionStatusesByQuery(@RequestBody EduStudentSubscriptionStatusQueryData query) {
        return foundList(() -> edu.findStudentSubscriptionStatusesByQuery(validateQuery(query, EduStudentSubscriptionStatusQueryData::new, EduStudentSubscriptionStatusQuery::new)));
    }

    @PostMapping(value = "student-subscription-status/find/paginated")
    public ResponseEntity<AppPaginated<EduStudentSubscriptionStatus>> findPaginatedStudentSubscriptionStatusesByQuery(@RequestBody EduStudentSubscriptionStatusQueryData query) {
        return found(() -> edu.findPaginatedStudentSubscriptionStatusesByQuery(validateQuery(query, EduStudentSubscriptionStatusQueryData::new, EduStudentSubscriptionStatusQuery::new)));
    }

    @PostMapping(value = "student-subscription-status/find-or-create/{idOrName}/{type}")
    public ResponseEntity<NCreatedDto<EduStudentSubscriptionStatus>> findOrCreateStudentSubscriptionStatus(@PathVariable("idOrName") String idOrName,
                                                                                                           @PathVariable("type") EduStudentSubscriptionStatusType type) {
        return createdDto(() -> edu.findOrCreateStudentSubscriptionStatus(idOrName, type));
    }

    @PostMapping(value = "student-milestone")
    public ResponseEntity<EduStudentMilestone> addStudentMilestone(@RequestBody EduStudentMilestone value) {
        return created(() -> edu.addStudentMilestone(value));
    }

    @PutMapping(value = "student-milestone")
    public ResponseEntity<EduStudentMilestone> updateStudentMilestone(@RequestBody EduStudentMilestone value) {
        return updated(() -> edu.updateStudentMilestone(value));
    }

    @DeleteMapping(value = "student-milestone/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeStudentMilestone(@PathVariable("id") String id,
                                                          @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> edu.removeStudentMilestone(id, removeStrategy));
    }

    @DeleteMapping(value = "student-milestones")
    public ResponseEntity<Map<String, Boolean>> removeStudentMilestones(@RequestBody String[] ids) {
        return removed(() -> edu.removeStudentMilestones(ids));
    }

    @GetMapping(value = "student-milestone-ref/name/{name}")
    public ResponseEntity<EduStudentMilestoneRef> findStudentMilestoneRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findStudentMilestoneRefByName(name));
    }

    @GetMapping(value = "student-milestone/id-ref/{id}")
    public ResponseEntity<EduStudentMilestoneRef> findStudentMilestoneRefById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findStudentMilestoneRefById(id));
    }

    @GetMapping(value = "student-milestone/id/{id}")
    public ResponseEntity<EduStudentMilestone> findStudentMilestoneById(@PathVariable("id") String id) {
        return foundOptional(() -> edu.findStudentMilestoneById(id));
    }

    @GetMapping(value = "student-milestone/name/{name}")
    public ResponseEntity<EduStudentMilestone> findStudentMilestoneByName(@PathVariable("name") String name) {
        return foundOptional(() -> edu.findStudentMilestoneByName(name));
    }

    @PostMapping(value = "student-milestone/find-refs")
    public ResponseEntity<List<EduStudentMilestoneRef>> findStudentMilestoneRefsByQuery(@RequestBody EduStudentMilestoneQueryData query) {
        return foundList(() -> edu.findStudentMilestoneRefsByQuery(validateQuery(query, EduStudentMilestoneQueryData::new, EduStudentMilestoneQuery::new)));
    }

    @PostMapping(value = "student-milestone/find")
    public ResponseEntity<List<EduStudentMilestone>> findStudentMilestonesByQuery(@RequestBody EduStudentMilestoneQueryData query) {
        return foundList(() -> edu.findStudentMilestonesByQuery(validateQuery(query, EduStudentMilestoneQueryData::new, EduStudentMilestoneQuery::new)));
    }

    @PostMapping(value = "student-milestone/find/paginated")
    public ResponseEntity<AppPaginated<EduStudentMilestone>> findPaginatedStudentMilestonesByQuery(@RequestBody EduStudentMilestoneQueryData query) {
        return found(() -> edu.findPaginatedStudentMilestonesByQuery(validateQuery(query, EduStudentMilestoneQueryData::new, EduStudentMilestoneQuery::new)));
    }

}
