package net.obnevex.protos.edu.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.edu.service.impl.business.AppEduBusiness;
import net.obnevex.protos.edu.service.impl.business.EduCoursePlanBusiness;
import net.obnevex.protos.edu.service.impl.business.EduProgramBusiness;
import net.obnevex.protos.edu.service.impl.business.EduTeacherAssignmentBusiness;
import net.obnevex.protos.edu.service.impl.business.EduTeacherCommitmentBusiness;
import net.obnevex.protos.edu.service.impl.entity.EduCertificationLevelService;
import net.obnevex.protos.edu.service.impl.entity.EduCertificationService;
import net.obnevex.protos.edu.service.impl.entity.EduClassService;
import net.obnevex.protos.edu.service.impl.entity.EduClassTypeService;
import net.obnevex.protos.edu.service.impl.entity.EduCompetencyCategoryService;
import net.obnevex.protos.edu.service.impl.entity.EduCompetencyLevelService;
import net.obnevex.protos.edu.service.impl.entity.EduCompetencyService;
import net.obnevex.protos.edu.service.impl.entity.EduConfigModuleService;
import net.obnevex.protos.edu.service.impl.entity.EduCourseGroupService;
import net.obnevex.protos.edu.service.impl.entity.EduCoursePlanService;
import net.obnevex.protos.edu.service.impl.entity.EduCoursePlanSyllabusService;
import net.obnevex.protos.edu.service.impl.entity.EduCourseTypeService;
import net.obnevex.protos.edu.service.impl.entity.EduCurriculumAppreciationService;
import net.obnevex.protos.edu.service.impl.entity.EduCurriculumLevelService;
import net.obnevex.protos.edu.service.impl.entity.EduDisciplineService;
import net.obnevex.protos.edu.service.impl.entity.EduOutcomeService;
import net.obnevex.protos.edu.service.impl.entity.EduPedagogicalCoreMemberService;
import net.obnevex.protos.edu.service.impl.entity.EduPedagogicalCoreService;
import net.obnevex.protos.edu.service.impl.entity.EduPeriodService;
import net.obnevex.protos.edu.service.impl.entity.EduPeriodTypeService;
import net.obnevex.protos.edu.service.impl.entity.EduProgramLevelService;
import net.obnevex.protos.edu.service.impl.entity.EduProgramService;
import net.obnevex.protos.edu.service.impl.entity.EduProgramTypeService;
import net.obnevex.protos.edu.service.impl.entity.EduStudentSubscriptionService;
import net.obnevex.protos.edu.service.impl.entity.EduStudentSubscriptionStatusService;
import net.obnevex.protos.edu.service.impl.entity.EduStudentsMilestoneService;
import net.obnevex.protos.edu.service.impl.entity.EduSyllabusPrerequisiteService;
import net.obnevex.protos.edu.service.impl.entity.EduTeacherCommitmentService;
import net.obnevex.protos.edu.service.impl.entity.EduTeacherDegreeService;
import net.obnevex.protos.edu.service.impl.entity.EduTeacherSituationService;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(
        name = "Edu",
        dependencies = {
                "Institutions",
                "Users",
                "UserIdentities",
        },
        moduleType = AppModuleType.MAIN
)
@PulledUp
public class EduModuleImpl implements EduModule {

    //<editor-fold desc="Fields">
    @Autowired
    private EduCertificationLevelService eduCertificationLevelService;
    @Autowired
    private EduCertificationService eduCertificationService;
    @Autowired
    private EduSyllabusPrerequisiteService eduSyllabusPrerequisiteService;
    @Autowired
    private EduCoursePlanSyllabusService eduCoursePlanSyllabusService;
    @Autowired
    private EduClassService classService;
    @Autowired
    private EduClassTypeService classTypeService;
    @Autowired
    private EduCourseGroupService courseGroupService;
    @Autowired
    private EduCoursePlanService coursePlanService;
    @Autowired
    private EduCourseTypeService courseTypeService;
    @Autowired
    private EduDisciplineService disciplineService;
    @Autowired
    private EduProgramLevelService programLevelService;
    @Autowired
    private EduProgramService programService;
    @Autowired
    private EduProgramTypeService programTypeService;
    @Autowired
    private EduConfigModuleService configModuleService;
    @Autowired
    private AppEduBusiness eduExtraService;
    @Autowired
    private EduCurriculumAppreciationService curriculumAppreciationService;
    @Autowired
    private EduCurriculumLevelService curriculumLevelService;
    @Autowired
    private EduPeriodService periodService;
    @Autowired
    private EduPeriodTypeService periodTypeService;
    @Autowired
    private EduProgramBusiness programBusiness;
    @Autowired
    private EduOutcomeService OutcomeService;
    @Autowired
    private EduCompetencyService competencyService;
    @Autowired
    private EduCompetencyCategoryService competencyCategoryService;
    @Autowired
    private EduCompetencyLevelService competencyLevelService;
    @Autowired
    private EduPedagogicalCoreService pedagogicalCoreService;
    @Autowired
    private EduPedagogicalCoreMemberService pedagogicalCoreMemberService;
    @Autowired
    private EduTeacherAssignmentBusiness teacherAssignmentService;
    @Autowired
    private EduTeacherDegreeService teacherDegreeService;
    @Autowired
    private EduTeacherSituationService teacherSituationService;
    @Autowired
    private EduTeacherCommitmentService teacherCommitmentService;
    @Autowired
    private EduTeacherConfigModuleService updateModuleConfig;
    @Autowired
    private EduTeacherCommitmentBusiness teacherCommitmentBusiness;
    @Autowired
    private EduCoursePlanBusiness coursePlanBusiness;
    @Autowired
    private EduStudentSubscriptionService subscriptionService;
    @Autowired
    private EduStudentSubscriptionStatusService subscriptionStatusService;
    @Autowired
    private EduStudentsMilestoneService milestoneService;
    //</editor-fold>

    //<editor-fold desc="Implementation">
    @Override
    @Generated
    public EduCertificationLevel addCertificationLevel(EduCertificationLevel e) {
        return eduCertificationLevelService.addCertificationLevel(e);
    }

    @Override
    @Generated
    public boolean isEmptyCertificationLevelsByQuery(EduCertificationLevelQuery eduCertificationLevelQuery) {
        return eduCertificationLevelService.isEmptyCertificationLevelsByQuery(eduCertificationLevelQuery);
    }

    @Generated
    public EduCertificationLevel updateCertificationLevel(EduCertificationLevel e) {
        return eduCertificationLevelService.updateCertificationLevel(e);
    }

    @Generated
    public boolean removeCertificationLevel(String id, RemoveStrategy removeStrategy) {
        return eduCertificationLevelService.removeCertificationLevel(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCertificationLevels(String[] ids) {
        return eduCertificationLevelService.removeCertificationLevels(ids);
    }

    @Generated
    public NOptional<EduCertificationLevelRef> findCertificationLevelRefByName(String name) {
        return eduCertificationLevelService.findCertificationLevelRefByName(name);
    }

    @Generated
    public NOptional<EduCertificationLevelRef> findCertificationLevelRefById(String id) {
        return eduCertificationLevelService.findCertificationLevelRefById(id);
    }

    @Generated
    public NOptional<EduCertificationLevel> findCertificationLevelById(String id) {
        return eduCertificationLevelService.findCertificationLevelById(id);
    }

    @Generated
    public NOptional<EduCertificationLevel> findCertificationLevelByRef(EduCertificationLevelRef ref) {
        return eduCertificationLevelService.findCertificationLevelByRef(ref);
    }

    @Generated
    public NOptional<EduCertificationLevel> findCertificationLevelByName(String id) {
        return eduCertificationLevelService.findCertificationLevelByName(id);
    }

    @Generated
    public List<EduCertificationLevelRef> findCertificationLevelRefsByQuery(EduCertificationLevelQuery eduCertificationLevelQuery) {
        return eduCertificationLevelService.findCertificationLevelRefsByQuery(eduCertificationLevelQuery);
    }

    @Generated
    public List<EduCertificationLevel> findCertificationLevelsByQuery(EduCertificationLevelQuery eduCertificationLevelQuery) {
        return eduCertificationLevelService.findCertificationLevelsByQuery(eduCertificationLevelQuery);
    }

    @Generated
    public AppPaginated<EduCertificationLevel> findPaginatedCertificationLevelsByQuery(EduCertificationLevelQuery eduCertificationLevelQuery) {
        return eduCertificationLevelService.findPaginatedCertificationLevelsByQuery(eduCertificationLevelQuery);
    }

    @Generated
    public boolean isEmptyEduCertificationLevelByQuery(EduCertificationLevelQuery eduCertificationLevelQuery) {
        return eduCertificationLevelService.isEmptyEduCertificationLevelByQuery(eduCertificationLevelQuery);
    }

    @Generated
    public NCreated<EduCertificationLevel> findOrCreateCertificationLevel(String idOrName, EduCertificationLevelType type) {
        return eduCertificationLevelService.findOrCreateCertificationLevel(idOrName, type);
    }

    @Generated
    public EduCertification addCertification(EduCertification e) {
        return eduCertificationService.addCertification(e);
    }

    @Generated
    public EduCertification updateCertification(EduCertification e) {
        return eduCertificationService.updateCertification(e);
    }

    @Generated
    public boolean removeCertification(String id, RemoveStrategy removeStrategy) {
        return eduCertificationService.removeCertification(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCertifications(String[] ids) {
        return eduCertificationService.removeCertifications(ids);
    }

    @Generated
    public NOptional<EduCertificationRef> findCertificationRefByName(String name) {
        return eduCertificationService.findCertificationRefByName(name);
    }

    @Generated
    public NOptional<EduCertificationRef> findCertificationRefById(String id) {
        return eduCertificationService.findCertificationRefById(id);
    }

    @Generated
    public NOptional<EduCertification> findCertificationById(String id) {
        return eduCertificationService.findCertificationById(id);
    }

    @Generated
    public NOptional<EduCertification> findCertificationByRef(EduCertificationRef id) {
        return eduCertificationService.findCertificationByRef(id);
    }

    @Generated
    public NOptional<EduCertification> findCertificationByName(String id) {
        return eduCertificationService.findCertificationByName(id);
    }

    @Generated
    public List<EduCertificationRef> findCertificationRefsByQuery(EduCertificationQuery eduCertificationQuery) {
        return eduCertificationService.findCertificationRefsByQuery(eduCertificationQuery);
    }

    @Generated
    public List<EduCertification> findCertificationsByQuery(EduCertificationQuery eduCertificationQuery) {
        return eduCertificationService.findCertificationsByQuery(eduCertificationQuery);
    }

    @Generated
    public AppPaginated<EduCertification> findPaginatedCertificationsByQuery(EduCertificationQuery eduCertificationQuery) {
        return eduCertificationService.findPaginatedCertificationsByQuery(eduCertificationQuery);
    }


    @Generated
    public NCreated<EduCertification> findOrCreateCertification(String name, AppIdentityRef program) {
        return eduCertificationService.findOrCreateCertification(name, program);
    }

    @Generated
    public EduSyllabusPrerequisite addSyllabusPrerequisite(EduSyllabusPrerequisite e) {
        return eduSyllabusPrerequisiteService.addSyllabusPrerequisite(e);
    }

    @Generated
    public EduSyllabusPrerequisite updateSyllabusPrerequisite(EduSyllabusPrerequisite e) {
        return eduSyllabusPrerequisiteService.updateSyllabusPrerequisite(e);
    }

    @Generated
    public boolean removeSyllabusPrerequisite(String id, RemoveStrategy removeStrategy) {
        return eduSyllabusPrerequisiteService.removeSyllabusPrerequisite(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeSyllabusPrerequisites(String[] ids) {
        return eduSyllabusPrerequisiteService.removeSyllabusPrerequisites(ids);
    }

    @Generated
    public NOptional<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefByName(String name) {
        return eduSyllabusPrerequisiteService.findSyllabusPrerequisiteRefByName(name);
    }

    @Generated
    public NOptional<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefById(String id) {
        return eduSyllabusPrerequisiteService.findSyllabusPrerequisiteRefById(id);
    }

    @Generated
    public NOptional<EduSyllabusPrerequisite> findSyllabusPrerequisiteById(String id) {
        return eduSyllabusPrerequisiteService.findSyllabusPrerequisiteById(id);
    }

    @Generated
    public NOptional<EduSyllabusPrerequisite> findSyllabusPrerequisiteByRef(EduSyllabusPrerequisiteRef id) {
        return eduSyllabusPrerequisiteService.findSyllabusPrerequisiteByRef(id);
    }

    @Generated
    public NOptional<EduSyllabusPrerequisite> findSyllabusPrerequisiteByName(String id) {
        return eduSyllabusPrerequisiteService.findSyllabusPrerequisiteByName(id);
    }

    @Generated
    public List<EduSyllabusPrerequisiteRef> findSyllabusPrerequisiteRefsByQuery(EduSyllabusPrerequisiteQuery eduSyllabusPrerequisiteQuery) {
        return eduSyllabusPrerequisiteService.findSyllabusPrerequisiteRefsByQuery(eduSyllabusPrerequisiteQuery);
    }

    @Override
    @Generated
    public List<EduSyllabusPrerequisite> findSyllabusPrerequisitesByQuery(EduSyllabusPrerequisiteQuery eduSyllabusPrerequisiteQuery) {
        return eduSyllabusPrerequisiteService.findSyllabusPrerequisitesByQuery(eduSyllabusPrerequisiteQuery);
    }

    @Generated
    public AppPaginated<EduSyllabusPrerequisite> findPaginatedSyllabusPrerequisitesByQuery(EduSyllabusPrerequisiteQuery eduSyllabusPrerequisiteQuery) {
        return eduSyllabusPrerequisiteService.findPaginatedSyllabusPrerequisitesByQuery(eduSyllabusPrerequisiteQuery);
    }


    @Generated
    public NCreated<EduSyllabusPrerequisite> findOrCreateSyllabusPrerequisite(String name) {
        return eduSyllabusPrerequisiteService.findOrCreateSyllabusPrerequisite(name);
    }

    @Generated
    public EduCoursePlanSyllabus addCoursePlanSyllabus(EduCoursePlanSyllabus e) {
        return eduCoursePlanSyllabusService.addCoursePlanSyllabus(e);
    }

    @Generated
    public EduCoursePlanSyllabus removeCoursePlanSyllabus(EduCoursePlanSyllabus e) {
        return eduCoursePlanSyllabusService.removeCoursePlanSyllabus(e);
    }

    @Generated
    public EduCoursePlanSyllabus updateCoursePlanSyllabus(EduCoursePlanSyllabus e) {
        return eduCoursePlanSyllabusService.updateCoursePlanSyllabus(e);
    }

    @Generated
    public boolean removeCoursePlanSyllabus(String id, RemoveStrategy removeStrategy) {
        return eduCoursePlanSyllabusService.removeCoursePlanSyllabus(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCoursePlanSyllabuses(String[] ids) {
        return eduCoursePlanSyllabusService.removeCoursePlanSyllabuses(ids);
    }

    @Generated
    public NOptional<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefByName(String name) {
        return eduCoursePlanSyllabusService.findCoursePlanSyllabusRefByName(name);
    }

    @Generated
    public NOptional<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefById(String id) {
        return eduCoursePlanSyllabusService.findCoursePlanSyllabusRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduCoursePlanSyllabus> findCoursePlanSyllabusById(String id) {
        return eduCoursePlanSyllabusService.findCoursePlanSyllabusById(id);
    }

    @Generated
    public NOptional<EduCoursePlanSyllabus> findCoursePlanSyllabusByRef(EduCoursePlanSyllabusRef id) {
        return eduCoursePlanSyllabusService.findCoursePlanSyllabusByRef(id);
    }

    @Generated
    public NOptional<EduCoursePlanSyllabus> findCoursePlanSyllabusByName(String id) {
        return eduCoursePlanSyllabusService.findCoursePlanSyllabusByName(id);
    }

    @Generated
    public List<EduCoursePlanSyllabusRef> findCoursePlanSyllabusRefsByQuery(EduCoursePlanSyllabusQuery eduCoursePlanSyllabusQuery) {
        return eduCoursePlanSyllabusService.findCoursePlanSyllabusRefsByQuery(eduCoursePlanSyllabusQuery);
    }

    @Generated
    public List<EduCoursePlanSyllabus> findCoursePlanSyllabusesByQuery(EduCoursePlanSyllabusQuery eduCoursePlanSyllabusQuery) {
        return eduCoursePlanSyllabusService.findCoursePlanSyllabusesByQuery(eduCoursePlanSyllabusQuery);
    }

    @Generated
    public AppPaginated<EduCoursePlanSyllabus> findPaginatedCoursePlanSyllabusesByQuery(EduCoursePlanSyllabusQuery eduCoursePlanSyllabusQuery) {
        return eduCoursePlanSyllabusService.findPaginatedCoursePlanSyllabusesByQuery(eduCoursePlanSyllabusQuery);
    }


    @Generated
    public NCreated<EduCoursePlanSyllabus> findOrCreateCoursePlanSyllabus(String name) {
        return eduCoursePlanSyllabusService.findOrCreateCoursePlanSyllabus(name);
    }

    @Generated
    public EduClass addClass(EduClass e) {
        return classService.addClass(e);
    }

    @Generated
    public EduClass updateClass(EduClass e) {
        return classService.updateClass(e);
    }

    @Override
    @Generated
    public boolean removeClass(String id, RemoveStrategy removeStrategy) {
        return classService.removeClass(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeClasses(String[] ids) {
        return classService.removeClasses(ids);
    }

    @Generated
    public NOptional<EduClassRef> findClassRefByName(String name, EduProgramRef id) {
        return classService.findClassRefByName(name, id);
    }

    @Generated
    public NOptional<EduClassRef> findClassRefById(String id) {
        return classService.findClassRefById(id);
    }

    @Generated
    public NOptional<EduClass> findClassById(String id) {
        return classService.findClassById(id);
    }

    @Generated
    public NOptional<EduClass> findClassByRef(EduClassRef id) {
        return classService.findClassByRef(id);
    }

    @Generated
    public NOptional<EduClass> findClassByName(String name, EduProgramRef id) {
        return classService.findClassByName(name, id);
    }

    @Generated
    public List<EduClassRef> findClassRefsByQuery(EduClassQuery eduClassQuery) {
        return classService.findClassRefsByQuery(eduClassQuery);
    }

    @Override
    @Generated
    public List<EduClass> findClassesByQuery(EduClassQuery eduClassQuery) {
        return classService.findClassesByQuery(eduClassQuery);
    }

    @Generated
    public AppPaginated<EduClass> findPaginatedClassesByQuery(EduClassQuery eduClassQuery) {
        return classService.findPaginatedClassesByQuery(eduClassQuery);
    }

    @Generated
    public List<AppTreeNode<EduClassRef>> findClassRefsTreeByQuery(EduClassQuery query) {
        return classService.findClassRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<EduClass>> findClassNode(String id) {
        return classService.findClassNode(id);
    }

    @Generated
    public List<AppTreeNode<EduClass>> findClassesTreeByQuery(EduClassQuery query) {
        return classService.findClassesTreeByQuery(query);
    }


    @Override
    @Generated
    public NCreated<EduClass> findOrCreateClass(String name, EduProgramRef program) {
        return classService.findOrCreateClass(name, program);
    }

    @Generated
    public EduClassType addClassType(EduClassType e) {
        return classTypeService.addClassType(e);
    }

    @Generated
    public EduClassType updateClassType(EduClassType e) {
        return classTypeService.updateClassType(e);
    }

    @Generated
    public boolean removeClassType(String id, RemoveStrategy removeStrategy) {
        return classTypeService.removeClassType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeClassTypes(String[] ids) {
        return classTypeService.removeClassTypes(ids);
    }

    @Generated
    public NOptional<EduClassTypeRef> findClassTypeRefByName(String name) {
        return classTypeService.findClassTypeRefByName(name);
    }

    @Generated
    public NOptional<EduClassTypeRef> findClassTypeRefById(String id) {
        return classTypeService.findClassTypeRefById(id);
    }

    @Generated
    public NOptional<EduClassType> findClassTypeById(String id) {
        return classTypeService.findClassTypeById(id);
    }

    @Generated
    public NOptional<EduClassType> findClassTypeByRef(EduClassTypeRef id) {
        return classTypeService.findClassTypeByRef(id);
    }

    @Generated
    public NOptional<EduClassType> findClassTypeByName(String id) {
        return classTypeService.findClassTypeByName(id);
    }

    @Generated
    public List<EduClassTypeRef> findClassTypeRefsByQuery(EduClassTypeQuery eduClassTypeQuery) {
        return classTypeService.findClassTypeRefsByQuery(eduClassTypeQuery);
    }

    @Generated
    public List<EduClassType> findClassTypesByQuery(EduClassTypeQuery eduClassTypeQuery) {
        return classTypeService.findClassTypesByQuery(eduClassTypeQuery);
    }

    @Generated
    public AppPaginated<EduClassType> findPaginatedClassTypesByQuery(EduClassTypeQuery eduClassTypeQuery) {
        return classTypeService.findPaginatedClassTypesByQuery(eduClassTypeQuery);
    }


    @Generated
    public NCreated<EduClassType> findOrCreateClassType(String name) {
        return classTypeService.findOrCreateClassType(name);
    }

    @Override
    @Generated
    public EduCourseGroup addCourseGroup(EduCourseGroup e) {
        return courseGroupService.addCourseGroup(e);
    }

    @Override
    @Generated
    public EduCourseGroup updateCourseGroup(EduCourseGroup e) {
        return courseGroupService.updateCourseGroup(e);
    }

    @Generated
    public boolean removeCourseGroup(String id, RemoveStrategy removeStrategy) {
        return courseGroupService.removeCourseGroup(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeCourseGroups(String[] ids) {
        return courseGroupService.removeCourseGroups(ids);
    }

    @Generated
    public NOptional<EduCourseGroupRef> findCourseGroupRefByName(String name, EduProgramRef id) {
        return courseGroupService.findCourseGroupRefByName(name, id);
    }

    @Generated
    public NOptional<EduCourseGroupRef> findCourseGroupRefById(String id) {
        return courseGroupService.findCourseGroupRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduCourseGroup> findCourseGroupById(String id) {
        return courseGroupService.findCourseGroupById(id);
    }

    @Generated
    public NOptional<EduCourseGroup> findCourseGroupByRef(EduCourseGroupRef id) {
        return courseGroupService.findCourseGroupByRef(id);
    }

    @Generated
    public NOptional<EduCourseGroup> findCourseGroupByName(String name, EduProgramRef id) {
        return courseGroupService.findCourseGroupByName(name, id);
    }

    @Generated
    public List<EduCourseGroupRef> findCourseGroupRefsByQuery(EduCourseGroupQuery eduCourseGroupQuery) {
        return courseGroupService.findCourseGroupRefsByQuery(eduCourseGroupQuery);
    }

    @Override
    @Generated
    public List<EduCourseGroup> findCourseGroupsByQuery(EduCourseGroupQuery eduCourseGroupQuery) {
        return courseGroupService.findCourseGroupsByQuery(eduCourseGroupQuery);
    }

    @Generated
    public AppPaginated<EduCourseGroup> findPaginatedCourseGroupsByQuery(EduCourseGroupQuery eduCourseGroupQuery) {
        return courseGroupService.findPaginatedCourseGroupsByQuery(eduCourseGroupQuery);
    }


    @Generated
    public NCreated<EduCourseGroup> findOrCreateCourseGroup(String name, EduProgramRef program) {
        return courseGroupService.findOrCreateCourseGroup(name, program);
    }

    @Override
    @Generated
    public EduCoursePlan addCoursePlan(EduCoursePlan e) {
        return coursePlanService.addCoursePlan(e);
    }

    @Generated
    public EduCoursePlan updateCoursePlan(EduCoursePlan e) {
        return coursePlanService.updateCoursePlan(e);
    }

    @Generated
    public boolean removeCoursePlan(String id, RemoveStrategy removeStrategy) {
        return coursePlanService.removeCoursePlan(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCoursePlans(String[] ids) {
        return coursePlanService.removeCoursePlans(ids);
    }

    @Generated
    public NOptional<EduCoursePlanRef> findCoursePlanRefByName(String name, EduProgramLevelRef id) {
        return coursePlanService.findCoursePlanRefByName(name, id);
    }

    @Generated
    public NOptional<EduCoursePlanRef> findCoursePlanRefById(String id) {
        return coursePlanService.findCoursePlanRefById(id);
    }

    @Generated
    public NOptional<EduCoursePlan> findCoursePlanById(String id) {
        return coursePlanService.findCoursePlanById(id);
    }

    @Override
    @Generated
    public NOptional<EduCoursePlan> findCoursePlanByRef(EduCoursePlanRef id) {
        return coursePlanService.findCoursePlanByRef(id);
    }

    @Generated
    public NOptional<EduCoursePlan> findCoursePlanByName(String name, EduProgramLevelRef id) {
        return coursePlanService.findCoursePlanByName(name, id);
    }

    @Generated
    public List<EduCoursePlanRef> findCoursePlanRefsByQuery(EduCoursePlanQuery eduCoursePlanQuery) {
        return coursePlanService.findCoursePlanRefsByQuery(eduCoursePlanQuery);
    }

    @Override
    @Generated
    public List<EduCoursePlan> findCoursePlansByQuery(EduCoursePlanQuery eduCoursePlanQuery) {
        return coursePlanService.findCoursePlansByQuery(eduCoursePlanQuery);
    }

    @Generated
    public AppPaginated<EduCoursePlan> findPaginatedCoursePlansByQuery(EduCoursePlanQuery eduCoursePlanQuery) {
        return coursePlanService.findPaginatedCoursePlansByQuery(eduCoursePlanQuery);
    }


    @Generated
    public NCreated<EduCoursePlan> findOrCreateCoursePlan(String name, EduProgramLevelRef program) {
        return coursePlanService.findOrCreateCoursePlan(name, program);
    }

    @Generated
    public EduCourseType addCourseType(EduCourseType e) {
        return courseTypeService.addCourseType(e);
    }

    @Generated
    public EduCourseType updateCourseType(EduCourseType e) {
        return courseTypeService.updateCourseType(e);
    }

    @Generated
    public boolean removeCourseType(String id, RemoveStrategy removeStrategy) {
        return courseTypeService.removeCourseType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCourseTypes(String[] ids) {
        return courseTypeService.removeCourseTypes(ids);
    }

    @Generated
    public NOptional<EduCourseTypeRef> findCourseTypeRefByName(String name) {
        return courseTypeService.findCourseTypeRefByName(name);
    }

    @Generated
    public NOptional<EduCourseTypeRef> findCourseTypeRefById(String id) {
        return courseTypeService.findCourseTypeRefById(id);
    }

    @Generated
    public NOptional<EduCourseType> findCourseTypeById(String id) {
        return courseTypeService.findCourseTypeById(id);
    }

    @Generated
    public NOptional<EduCourseType> findCourseTypeByRef(EduCourseTypeRef id) {
        return courseTypeService.findCourseTypeByRef(id);
    }

    @Generated
    public NOptional<EduCourseType> findCourseTypeByName(String id) {
        return courseTypeService.findCourseTypeByName(id);
    }

    @Generated
    public List<EduCourseTypeRef> findCourseTypeRefsByQuery(EduCourseTypeQuery eduCourseTypeQuery) {
        return courseTypeService.findCourseTypeRefsByQuery(eduCourseTypeQuery);
    }

    @Generated
    public List<EduCourseType> findCourseTypesByQuery(EduCourseTypeQuery eduCourseTypeQuery) {
        return courseTypeService.findCourseTypesByQuery(eduCourseTypeQuery);
    }

    @Generated
    public AppPaginated<EduCourseType> findPaginatedCourseTypesByQuery(EduCourseTypeQuery eduCourseTypeQuery) {
        return courseTypeService.findPaginatedCourseTypesByQuery(eduCourseTypeQuery);
    }


    @Generated
    public NCreated<EduCourseType> findOrCreateCourseType(String name) {
        return courseTypeService.findOrCreateCourseType(name);
    }

    @Override
    @Generated
    public EduDiscipline addDiscipline(EduDiscipline e) {
        return disciplineService.addDiscipline(e);
    }

    @Generated
    public EduDiscipline updateDiscipline(EduDiscipline e) {
        return disciplineService.updateDiscipline(e);
    }

    @Override
    @Generated
    public boolean removeDiscipline(String id, RemoveStrategy removeStrategy) {
        return disciplineService.removeDiscipline(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeDisciplines(String[] ids) {
        return disciplineService.removeDisciplines(ids);
    }

    @Generated
    public NOptional<EduDisciplineRef> findDisciplineRefByName(String name) {
        return disciplineService.findDisciplineRefByName(name);
    }

    @Generated
    public NOptional<EduDisciplineRef> findDisciplineRefById(String id) {
        return disciplineService.findDisciplineRefById(id);
    }

    @Generated
    public NOptional<EduDiscipline> findDisciplineById(String id) {
        return disciplineService.findDisciplineById(id);
    }

    @Generated
    public NOptional<EduDiscipline> findDisciplineByRef(EduDisciplineRef id) {
        return disciplineService.findDisciplineByRef(id);
    }

    @Override
    @Generated
    public NOptional<EduDiscipline> findDisciplineByName(String id) {
        return disciplineService.findDisciplineByName(id);
    }

    @Generated
    public List<EduDisciplineRef> findDisciplineRefsByQuery(EduDisciplineQuery eduDisciplineQuery) {
        return disciplineService.findDisciplineRefsByQuery(eduDisciplineQuery);
    }

    @Override
    @Generated
    public List<EduDiscipline> findDisciplinesByQuery(EduDisciplineQuery eduDisciplineQuery) {
        return disciplineService.findDisciplinesByQuery(eduDisciplineQuery);
    }

    @Generated
    public AppPaginated<EduDiscipline> findPaginatedDisciplinesByQuery(EduDisciplineQuery eduDisciplineQuery) {
        return disciplineService.findPaginatedDisciplinesByQuery(eduDisciplineQuery);
    }

    @Generated
    public List<AppTreeNode<EduDisciplineRef>> findDisciplineRefsTreeByQuery(EduDisciplineQuery query) {
        return disciplineService.findDisciplineRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<EduDiscipline>> findDisciplineNode(String id) {
        return disciplineService.findDisciplineNode(id);
    }

    @Generated
    public List<AppTreeNode<EduDiscipline>> findDisciplinesTreeByQuery(EduDisciplineQuery query) {
        return disciplineService.findDisciplinesTreeByQuery(query);
    }

    @Generated
    public NCreated<EduDiscipline> findOrCreateDiscipline(String name) {
        return disciplineService.findOrCreateDiscipline(name);
    }

    @Override
    @Generated
    public EduProgramLevel addProgramLevel(EduProgramLevel e) {
        return programLevelService.addProgramLevel(e);
    }

    @Override
    @Generated
    public EduProgramLevel updateProgramLevel(EduProgramLevel e) {
        return programLevelService.updateProgramLevel(e);
    }

    @Generated
    public boolean removeProgramLevel(String id, RemoveStrategy removeStrategy) {
        return programLevelService.removeProgramLevel(id, removeStrategy);
    }

    @Override
    @Generated
    public Map<String, Boolean> removeProgramLevels(String[] ids) {
        return programLevelService.removeProgramLevels(ids);
    }

    @Generated
    public NOptional<EduProgramLevelRef> findProgramLevelRefByName(String name, EduProgramRef id) {
        return programLevelService.findProgramLevelRefByName(name, id);
    }

    @Generated
    public NOptional<EduProgramLevelRef> findProgramLevelRefById(String id) {
        return programLevelService.findProgramLevelRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduProgramLevel> findProgramLevelById(String id) {
        return programLevelService.findProgramLevelById(id);
    }

    @Generated
    public NOptional<EduProgramLevel> findProgramLevelByRef(EduProgramLevelRef id) {
        return programLevelService.findProgramLevelByRef(id);
    }

    @Override
    @Generated
    public NOptional<EduProgramLevel> findProgramLevelByName(String id, EduProgramRef program) {
        return programLevelService.findProgramLevelByName(id, program);
    }

    @Generated
    public List<EduProgramLevelRef> findProgramLevelRefsByQuery(EduProgramLevelQuery eduProgramLevelQuery) {
        return programLevelService.findProgramLevelRefsByQuery(eduProgramLevelQuery);
    }

    @Override
    @Generated
    public List<EduProgramLevel> findProgramLevelsByQuery(EduProgramLevelQuery eduProgramLevelQuery) {
        return programLevelService.findProgramLevelsByQuery(eduProgramLevelQuery);
    }

    @Generated
    public AppPaginated<EduProgramLevel> findPaginatedProgramLevelsByQuery(EduProgramLevelQuery eduProgramLevelQuery) {
        return programLevelService.findPaginatedProgramLevelsByQuery(eduProgramLevelQuery);
    }

    @Generated
    public NCreated<EduProgramLevel> findOrCreateProgramLevel(String name, EduProgramRef program) {
        return programLevelService.findOrCreateProgramLevel(name, program);
    }

    @Override
    @Generated
    public EduProgram addProgram(EduProgram e) {
        return programService.addProgram(e);
    }

    @Override
    @Generated
    public EduProgram updateProgram(EduProgram e) {
        return programService.updateProgram(e);
    }

    @Generated
    public boolean removeProgram(String id, RemoveStrategy removeStrategy) {
        return programService.removeProgram(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removePrograms(String[] ids) {
        return programService.removePrograms(ids);
    }

    @Generated
    public NOptional<EduProgramRef> findProgramRefByName(String name, AppHomeInstitutionRef localInstitution, EduPeriodRef period) {
        return programService.findProgramRefByName(name, localInstitution, period);
    }

    @Generated
    public NOptional<EduProgramRef> findProgramRefById(String id) {
        return programService.findProgramRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduProgram> findProgramById(String id) {
        return programService.findProgramById(id);
    }

    @Generated
    public NOptional<EduProgram> findProgramByRef(EduProgramRef id) {
        return programService.findProgramByRef(id);
    }

    @Override
    @Generated
    public NOptional<EduProgram> findProgramByName(String id, AppHomeInstitutionRef localInstitution, EduPeriodRef period) {
        return programService.findProgramByName(id, localInstitution, period);
    }

    @Generated
    public List<EduProgramRef> findProgramRefsByQuery(EduProgramQuery eduProgramQuery) {
        return programService.findProgramRefsByQuery(eduProgramQuery);
    }

    @Override
    @Generated
    public List<EduProgram> findProgramsByQuery(EduProgramQuery eduProgramQuery) {
        return programService.findProgramsByQuery(eduProgramQuery);
    }

    @Generated
    public AppPaginated<EduProgram> findPaginatedProgramsByQuery(EduProgramQuery eduProgramQuery) {
        return programService.findPaginatedProgramsByQuery(eduProgramQuery);
    }


    @Generated
    public NCreated<EduProgram> findOrCreateProgram(String name, AppHomeInstitutionRef institution, EduPeriodRef period) {
        return programService.findOrCreateProgram(name, institution, period);
    }

    @Override
    @Generated
    public EduProgramType addProgramType(EduProgramType e) {
        return programTypeService.addProgramType(e);
    }

    @Generated
    public EduProgramType updateProgramType(EduProgramType e) {
        return programTypeService.updateProgramType(e);
    }

    @Override
    @Generated
    public boolean removeProgramType(String id, RemoveStrategy removeStrategy) {
        return programTypeService.removeProgramType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeProgramTypes(String[] ids) {
        return programTypeService.removeProgramTypes(ids);
    }

    @Generated
    public NOptional<EduProgramTypeRef> findProgramTypeRefByName(String name) {
        return programTypeService.findProgramTypeRefByName(name);
    }

    @Generated
    public NOptional<EduProgramTypeRef> findProgramTypeRefById(String id) {
        return programTypeService.findProgramTypeRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduProgramType> findProgramTypeById(String id) {
        return programTypeService.findProgramTypeById(id);
    }

    @Generated
    public NOptional<EduProgramType> findProgramTypeByRef(EduProgramTypeRef id) {
        return programTypeService.findProgramTypeByRef(id);
    }

    @Generated
    public NOptional<EduProgramType> findProgramTypeByName(String id) {
        return programTypeService.findProgramTypeByName(id);
    }

    @Generated
    public List<EduProgramTypeRef> findProgramTypeRefsByQuery(EduProgramTypeQuery eduProgramTypeQuery) {
        return programTypeService.findProgramTypeRefsByQuery(eduProgramTypeQuery);
    }

    @Override
    @Generated
    public List<EduProgramType> findProgramTypesByQuery(EduProgramTypeQuery eduProgramTypeQuery) {
        return programTypeService.findProgramTypesByQuery(eduProgramTypeQuery);
    }

    @Generated
    public AppPaginated<EduProgramType> findPaginatedProgramTypesByQuery(EduProgramTypeQuery eduProgramTypeQuery) {
        return programTypeService.findPaginatedProgramTypesByQuery(eduProgramTypeQuery);
    }


    @Override
    @Generated
    public NCreated<EduProgramType> findOrCreateProgramType(String name) {
        return programTypeService.findOrCreateProgramType(name);
    }

    @Override
    @Generated
    public EduConfigModel updateModuleConfig(EduConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Override
    @Generated
    public EduConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    @Override
    @Generated
    public boolean enableInstitutionWithEdu(AppHomeInstitutionRef institution, boolean enable) {
        return eduExtraService.enableInstitutionWithEdu(institution, enable);
    }

    @Override
    @Generated
    public List<AppHomeInstitutionRef> findInstitutionRefsWithEdu() {
        return eduExtraService.findInstitutionRefsWithEdu();
    }

    @Generated
    public void enableDepartmentWithEdu(AppInstitutionDepartmentRef ref, boolean enable) {
        eduExtraService.enableDepartmentWithEdu(ref, enable);
    }

    @Generated
    public List<AppInstitutionDepartmentRef> findDepartmentRefsWithEdu() {
        return eduExtraService.findDepartmentRefsWithEdu();
    }

    @Override
    @Generated
    public EduCurriculumAppreciation addCurriculumAppreciation(EduCurriculumAppreciation e) {
        return curriculumAppreciationService.addCurriculumAppreciation(e);
    }

    @Generated
    public EduCurriculumAppreciation updateCurriculumAppreciation(EduCurriculumAppreciation e) {
        return curriculumAppreciationService.updateCurriculumAppreciation(e);
    }

    @Generated
    public boolean removeCurriculumAppreciation(String id, RemoveStrategy removeStrategy) {
        return curriculumAppreciationService.removeCurriculumAppreciation(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCurriculumAppreciations(String[] ids) {
        return curriculumAppreciationService.removeCurriculumAppreciations(ids);
    }

    @Generated
    public NOptional<EduCurriculumAppreciationRef> findCurriculumAppreciationRefByName(String name) {
        return curriculumAppreciationService.findCurriculumAppreciationRefByName(name);
    }

    @Generated
    public NOptional<EduCurriculumAppreciationRef> findCurriculumAppreciationRefById(String id) {
        return curriculumAppreciationService.findCurriculumAppreciationRefById(id);
    }

    @Generated
    public NOptional<EduCurriculumAppreciation> findCurriculumAppreciationById(String id) {
        return curriculumAppreciationService.findCurriculumAppreciationById(id);
    }

    @Generated
    public NOptional<EduCurriculumAppreciation> findCurriculumAppreciationByRef(EduCurriculumAppreciationRef id) {
        return curriculumAppreciationService.findCurriculumAppreciationByRef(id);
    }

    @Generated
    public NOptional<EduCurriculumAppreciation> findCurriculumAppreciationByName(String id) {
        return curriculumAppreciationService.findCurriculumAppreciationByName(id);
    }

    @Generated
    public List<EduCurriculumAppreciationRef> findCurriculumAppreciationRefsByQuery(EduCurriculumAppreciationQuery eduCurriculumAppreciationQuery) {
        return curriculumAppreciationService.findCurriculumAppreciationRefsByQuery(eduCurriculumAppreciationQuery);
    }

    @Generated
    public List<EduCurriculumAppreciation> findCurriculumAppreciationsByQuery(EduCurriculumAppreciationQuery eduCurriculumAppreciationQuery) {
        return curriculumAppreciationService.findCurriculumAppreciationsByQuery(eduCurriculumAppreciationQuery);
    }

    @Generated
    public AppPaginated<EduCurriculumAppreciation> findPaginatedCurriculumAppreciationsByQuery(EduCurriculumAppreciationQuery eduCurriculumAppreciationQuery) {
        return curriculumAppreciationService.findPaginatedCurriculumAppreciationsByQuery(eduCurriculumAppreciationQuery);
    }

    @Override
    @Generated
    public boolean isEmptyEduCurriculumAppreciationByQuery(EduCurriculumAppreciationQuery query) {
        return curriculumAppreciationService.isEmptyEduCurriculumAppreciationByQuery(query);
    }

    @Generated
    public NCreated<EduCurriculumAppreciation> findOrCreateCurriculumAppreciation(String name, EduCurriculumAppreciationType type) {
        return curriculumAppreciationService.findOrCreateCurriculumAppreciation(name, type);
    }

    @Generated
    public EduCurriculumLevel addCurriculumLevel(EduCurriculumLevel e) {
        return curriculumLevelService.addCurriculumLevel(e);
    }

    @Generated
    public EduCurriculumLevel updateCurriculumLevel(EduCurriculumLevel e) {
        return curriculumLevelService.updateCurriculumLevel(e);
    }

    @Generated
    public boolean removeCurriculumLevel(String id, RemoveStrategy removeStrategy) {
        return curriculumLevelService.removeCurriculumLevel(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCurriculumLevels(String[] ids) {
        return curriculumLevelService.removeCurriculumLevels(ids);
    }

    @Generated
    public NOptional<EduCurriculumLevelRef> findCurriculumLevelRefByName(String name) {
        return curriculumLevelService.findCurriculumLevelRefByName(name);
    }

    @Generated
    public NOptional<EduCurriculumLevelRef> findCurriculumLevelRefById(String id) {
        return curriculumLevelService.findCurriculumLevelRefById(id);
    }

    @Generated
    public NOptional<EduCurriculumLevel> findCurriculumLevelById(String id) {
        return curriculumLevelService.findCurriculumLevelById(id);
    }

    @Generated
    public NOptional<EduCurriculumLevel> findCurriculumLevelByRef(EduCurriculumLevelRef id) {
        return curriculumLevelService.findCurriculumLevelByRef(id);
    }

    @Generated
    public NOptional<EduCurriculumLevel> findCurriculumLevelByName(String id) {
        return curriculumLevelService.findCurriculumLevelByName(id);
    }

    @Generated
    public List<EduCurriculumLevelRef> findCurriculumLevelRefsByQuery(EduCurriculumLevelQuery eduCurriculumLevelQuery) {
        return curriculumLevelService.findCurriculumLevelRefsByQuery(eduCurriculumLevelQuery);
    }

    @Generated
    public List<EduCurriculumLevel> findCurriculumLevelsByQuery(EduCurriculumLevelQuery eduCurriculumLevelQuery) {
        return curriculumLevelService.findCurriculumLevelsByQuery(eduCurriculumLevelQuery);
    }

    @Generated
    public AppPaginated<EduCurriculumLevel> findPaginatedCurriculumLevelsByQuery(EduCurriculumLevelQuery eduCurriculumLevelQuery) {
        return curriculumLevelService.findPaginatedCurriculumLevelsByQuery(eduCurriculumLevelQuery);
    }


    @Generated
    public NCreated<EduCurriculumLevel> findOrCreateCurriculumLevel(String name) {
        return curriculumLevelService.findOrCreateCurriculumLevel(name);
    }

    @Generated
    public EduPeriod addPeriod(EduPeriod e) {
        return periodService.addPeriod(e);
    }

    @Override
    @Generated
    public EduPeriod updatePeriod(EduPeriod e) {
        return periodService.updatePeriod(e);
    }

    @Override
    @Generated
    public boolean removePeriod(String id, RemoveStrategy removeStrategy) {
        return periodService.removePeriod(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removePeriods(String[] ids) {
        return periodService.removePeriods(ids);
    }

    @Generated
    public NOptional<EduPeriodRef> findPeriodRefByName(String name, AppHomeInstitutionRef id) {
        return periodService.findPeriodRefByName(name, id);
    }

    @Override
    @Generated
    public NOptional<EduPeriodRef> findPeriodRefById(String id) {
        return periodService.findPeriodRefById(id);
    }

    @Override
    @Generated
    public NOptional<EduPeriod> findPeriodById(String id) {
        return periodService.findPeriodById(id);
    }

    @Generated
    public NOptional<EduPeriod> findPeriodByRef(EduPeriodRef id) {
        return periodService.findPeriodByRef(id);
    }

    @Override
    @Generated
    public NOptional<EduPeriod> findPeriodByName(String name, AppHomeInstitutionRef id) {
        return periodService.findPeriodByName(name, id);
    }

    @Generated
    public List<EduPeriodRef> findPeriodRefsByQuery(EduPeriodQuery eduPeriodQuery) {
        return periodService.findPeriodRefsByQuery(eduPeriodQuery);
    }

    @Override
    @Generated
    public List<EduPeriod> findPeriodsByQuery(EduPeriodQuery eduPeriodQuery) {
        return periodService.findPeriodsByQuery(eduPeriodQuery);
    }

    @Generated
    public AppPaginated<EduPeriod> findPaginatedPeriodsByQuery(EduPeriodQuery eduPeriodQuery) {
        return periodService.findPaginatedPeriodsByQuery(eduPeriodQuery);
    }

    @Generated
    public List<AppTreeNode<EduPeriodRef>> findPeriodRefsTreeByQuery(EduPeriodQuery query) {
        return periodService.findPeriodRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<EduPeriod>> findPeriodNode(String id) {
        return periodService.findPeriodNode(id);
    }

    @Generated
    public List<AppTreeNode<EduPeriod>> findPeriodsTreeByQuery(EduPeriodQuery query) {
        return periodService.findPeriodsTreeByQuery(query);
    }


    @Override
    @Generated
    public NCreated<EduPeriod> findOrCreatePeriod(String name, AppHomeInstitutionRef institution) {
        return periodService.findOrCreatePeriod(name, institution);
    }

    @Generated
    public EduPeriodType addPeriodType(EduPeriodType e) {
        return periodTypeService.addPeriodType(e);
    }

    @Override
    @Generated
    public EduPeriodType updatePeriodType(EduPeriodType e) {
        return periodTypeService.updatePeriodType(e);
    }

    @Override
    @Generated
    public boolean removePeriodType(String id, RemoveStrategy removeStrategy) {
        return periodTypeService.removePeriodType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removePeriodTypes(String[] ids) {
        return periodTypeService.removePeriodTypes(ids);
    }

    @Generated
    public NOptional<EduPeriodTypeRef> findPeriodTypeRefByName(String name) {
        return periodTypeService.findPeriodTypeRefByName(name);
    }

    @Generated
    public NOptional<EduPeriodTypeRef> findPeriodTypeRefById(String id) {
        return periodTypeService.findPeriodTypeRefById(id);
    }

    @Generated
    public NOptional<EduPeriodType> findPeriodTypeById(String id) {
        return periodTypeService.findPeriodTypeById(id);
    }

    @Generated
    public NOptional<EduPeriodType> findPeriodTypeByRef(EduPeriodTypeRef id) {
        return periodTypeService.findPeriodTypeByRef(id);
    }

    @Generated
    public NOptional<EduPeriodType> findPeriodTypeByName(String id) {
        return periodTypeService.findPeriodTypeByName(id);
    }

    @Generated
    public List<EduPeriodTypeRef> findPeriodTypeRefsByQuery(EduPeriodTypeQuery eduPeriodTypeQuery) {
        return periodTypeService.findPeriodTypeRefsByQuery(eduPeriodTypeQuery);
    }

    @Override
    @Generated
    public List<EduPeriodType> findPeriodTypesByQuery(EduPeriodTypeQuery eduPeriodTypeQuery) {
        return periodTypeService.findPeriodTypesByQuery(eduPeriodTypeQuery);
    }

    @Generated
    public AppPaginated<EduPeriodType> findPaginatedPeriodTypesByQuery(EduPeriodTypeQuery eduPeriodTypeQuery) {
        return periodTypeService.findPaginatedPeriodTypesByQuery(eduPeriodTypeQuery);
    }


    @Generated
    public NCreated<EduPeriodType> findOrCreatePeriodType(String name) {
        return periodTypeService.findOrCreatePeriodType(name);
    }

    @Generated
    public NOptional<EduProgramTree> findProgramTreeById(String id) {
        return programBusiness.findProgramTreeById(id);
    }

    @Generated
    public EduProgramTree addProgramTree(EduProgramTree e) {
        return programBusiness.addProgramTree(e);
    }

    @Generated
    public EduProgramTree updateProgramTree(EduProgramTree e) {
        return programBusiness.updateProgramTree(e);
    }

    @Generated
    public EduOutcome addOutcome(EduOutcome e) {
        return OutcomeService.addOutcome(e);
    }

    @Generated
    public EduOutcome updateOutcome(EduOutcome e) {
        return OutcomeService.updateOutcome(e);
    }

    @Generated
    public boolean removeOutcome(String id, RemoveStrategy removeStrategy) {
        return OutcomeService.removeOutcome(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeOutcomes(String[] ids) {
        return OutcomeService.removeOutcomes(ids);
    }

    @Generated
    public NOptional<EduOutcomeRef> findOutcomeRefByName(String name) {
        return OutcomeService.findOutcomeRefByName(name);
    }

    @Generated
    public NOptional<EduOutcomeRef> findOutcomeRefById(String id) {
        return OutcomeService.findOutcomeRefById(id);
    }

    @Generated
    public NOptional<EduOutcome> findOutcomeById(String id) {
        return OutcomeService.findOutcomeById(id);
    }

    @Generated
    public NOptional<EduOutcome> findOutcomeByRef(EduOutcomeRef id) {
        return OutcomeService.findOutcomeByRef(id);
    }

    @Generated
    public NOptional<EduOutcome> findOutcomeByName(String id) {
        return OutcomeService.findOutcomeByName(id);
    }

    @Generated
    public List<EduOutcomeRef> findOutcomeRefsByQuery(EduOutcomeQuery eduOutcomeQuery) {
        return OutcomeService.findOutcomeRefsByQuery(eduOutcomeQuery);
    }

    @Override
    @Generated
    public List<EduOutcome> findOutcomesByQuery(EduOutcomeQuery eduOutcomeQuery) {
        return OutcomeService.findOutcomesByQuery(eduOutcomeQuery);
    }

    @Generated
    public AppPaginated<EduOutcome> findPaginatedOutcomesByQuery(EduOutcomeQuery eduOutcomeQuery) {
        return OutcomeService.findPaginatedOutcomesByQuery(eduOutcomeQuery);
    }


    @Generated
    public NCreated<EduOutcome> findOrCreateOutcome(String name) {
        return OutcomeService.findOrCreateOutcome(name);
    }

    @Generated
    public EduCompetency addCompetency(EduCompetency e) {
        return competencyService.addCompetency(e);
    }

    @Generated
    public EduCompetency updateCompetency(EduCompetency e) {
        return competencyService.updateCompetency(e);
    }

    @Generated
    public boolean removeCompetency(String id, RemoveStrategy removeStrategy) {
        return competencyService.removeCompetency(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCompetencies(String[] ids) {
        return competencyService.removeCompetencies(ids);
    }

    @Generated
    public NOptional<EduCompetencyRef> findCompetencyRefByName(String name) {
        return competencyService.findCompetencyRefByName(name);
    }

    @Generated
    public NOptional<EduCompetencyRef> findCompetencyRefById(String id) {
        return competencyService.findCompetencyRefById(id);
    }

    @Generated
    public NOptional<EduCompetency> findCompetencyById(String id) {
        return competencyService.findCompetencyById(id);
    }

    @Generated
    public NOptional<EduCompetency> findCompetencyByRef(EduCompetencyRef id) {
        return competencyService.findCompetencyByRef(id);
    }

    @Generated
    public NOptional<EduCompetency> findCompetencyByName(String id) {
        return competencyService.findCompetencyByName(id);
    }

    @Generated
    public List<EduCompetencyRef> findCompetencyRefsByQuery(EduCompetencyQuery eduCompetencyQuery) {
        return competencyService.findCompetencyRefsByQuery(eduCompetencyQuery);
    }

    @Generated
    public List<EduCompetency> findCompetenciesByQuery(EduCompetencyQuery eduCompetencyQuery) {
        return competencyService.findCompetenciesByQuery(eduCompetencyQuery);
    }

    @Generated
    public AppPaginated<EduCompetency> findPaginatedCompetenciesByQuery(EduCompetencyQuery eduCompetencyQuery) {
        return competencyService.findPaginatedCompetenciesByQuery(eduCompetencyQuery);
    }


    @Generated
    public NCreated<EduCompetency> findOrCreateCompetency(String name, AppIdentityRef period) {
        return competencyService.findOrCreateCompetency(name, period);
    }

    @Override
    @Generated
    public EduCompetencyCategory addCompetencyCategory(EduCompetencyCategory e) {
        return competencyCategoryService.addCompetencyCategory(e);
    }

    @Override
    @Generated
    public boolean isEmptyCompetencyCategoriesByQuery(EduCompetencyCategoryQuery eduCompetencyCategoryQuery) {
        return competencyCategoryService.isEmptyCompetencyCategoriesByQuery(eduCompetencyCategoryQuery);
    }

    @Generated
    public EduCompetencyCategory updateCompetencyCategory(EduCompetencyCategory e) {
        return competencyCategoryService.updateCompetencyCategory(e);
    }

    @Generated
    public boolean removeCompetencyCategory(String id, RemoveStrategy removeStrategy) {
        return competencyCategoryService.removeCompetencyCategory(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCompetencyCategories(String[] ids) {
        return competencyCategoryService.removeCompetencyCategories(ids);
    }

    @Generated
    public NOptional<EduCompetencyCategoryRef> findCompetencyCategoryRefByName(String name) {
        return competencyCategoryService.findCompetencyCategoryRefByName(name);
    }

    @Generated
    public NOptional<EduCompetencyCategoryRef> findCompetencyCategoryRefById(String id) {
        return competencyCategoryService.findCompetencyCategoryRefById(id);
    }

    @Generated
    public NOptional<EduCompetencyCategory> findCompetencyCategoryById(String id) {
        return competencyCategoryService.findCompetencyCategoryById(id);
    }

    @Generated
    public NOptional<EduCompetencyCategory> findCompetencyCategoryByRef(EduCompetencyCategoryRef id) {
        return competencyCategoryService.findCompetencyCategoryByRef(id);
    }

    @Generated
    public NOptional<EduCompetencyCategory> findCompetencyCategoryByName(String id) {
        return competencyCategoryService.findCompetencyCategoryByName(id);
    }

    @Generated
    public List<EduCompetencyCategoryRef> findCompetencyCategoryRefsByQuery(EduCompetencyCategoryQuery eduCompetencyCategoryQuery) {
        return competencyCategoryService.findCompetencyCategoryRefsByQuery(eduCompetencyCategoryQuery);
    }

    @Generated
    public List<EduCompetencyCategory> findCompetencyCategoriesByQuery(EduCompetencyCategoryQuery eduCompetencyCategoryQuery) {
        return competencyCategoryService.findCompetencyCategoriesByQuery(eduCompetencyCategoryQuery);
    }

    @Generated
    public AppPaginated<EduCompetencyCategory> findPaginatedCompetencyCategoriesByQuery(EduCompetencyCategoryQuery eduCompetencyCategoryQuery) {
        return competencyCategoryService.findPaginatedCompetencyCategoriesByQuery(eduCompetencyCategoryQuery);
    }

    @Generated
    public boolean isEmptyCompetencyCategoryByQuery(EduCompetencyCategoryQuery query) {
        return competencyCategoryService.isEmptyCompetencyCategoryByQuery(query);
    }

    @Generated
    public NCreated<EduCompetencyCategory> findOrCreateCompetencyCategory(String name, EduCompetencyCategoryType type) {
        return competencyCategoryService.findOrCreateCompetencyCategory(name, type);
    }

    @Generated
    public EduCompetencyLevel addCompetencyLevel(EduCompetencyLevel e) {
        return competencyLevelService.addCompetencyLevel(e);
    }

    @Generated
    public EduCompetencyLevel updateCompetencyLevel(EduCompetencyLevel e) {
        return competencyLevelService.updateCompetencyLevel(e);
    }

    @Generated
    public boolean removeCompetencyLevel(String id, RemoveStrategy removeStrategy) {
        return competencyLevelService.removeCompetencyLevel(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeCompetencyLevels(String[] ids) {
        return competencyLevelService.removeCompetencyLevels(ids);
    }

    @Generated
    public NOptional<EduCompetencyLevelRef> findCompetencyLevelRefByName(String name) {
        return competencyLevelService.findCompetencyLevelRefByName(name);
    }

    @Generated
    public NOptional<EduCompetencyLevelRef> findCompetencyLevelRefById(String id) {
        return competencyLevelService.findCompetencyLevelRefById(id);
    }

    @Generated
    public NOptional<EduCompetencyLevel> findCompetencyLevelById(String id) {
        return competencyLevelService.findCompetencyLevelById(id);
    }

    @Generated
    public NOptional<EduCompetencyLevel> findCompetencyLevelByRef(EduCompetencyLevelRef id) {
        return competencyLevelService.findCompetencyLevelByRef(id);
    }

    @Generated
    public NOptional<EduCompetencyLevel> findCompetencyLevelByName(String id) {
        return competencyLevelService.findCompetencyLevelByName(id);
    }

    @Generated
    public List<EduCompetencyLevelRef> findCompetencyLevelRefsByQuery(EduCompetencyLevelQuery eduCompetencyLevelQuery) {
        return competencyLevelService.findCompetencyLevelRefsByQuery(eduCompetencyLevelQuery);
    }

    @Generated
    public List<EduCompetencyLevel> findCompetencyLevelsByQuery(EduCompetencyLevelQuery eduCompetencyLevelQuery) {
        return competencyLevelService.findCompetencyLevelsByQuery(eduCompetencyLevelQuery);
    }

    @Generated
    public AppPaginated<EduCompetencyLevel> findPaginatedCompetencyLevelsByQuery(EduCompetencyLevelQuery eduCompetencyLevelQuery) {
        return competencyLevelService.findPaginatedCompetencyLevelsByQuery(eduCompetencyLevelQuery);
    }


    @Generated
    public NCreated<EduCompetencyLevel> findOrCreateCompetencyLevel(String name, AppIdentityRef program) {
        return competencyLevelService.findOrCreateCompetencyLevel(name, program);
    }

    @Generated
    public EduPedagogicalCore addPedagogicalCore(EduPedagogicalCore e) {
        return pedagogicalCoreService.addPedagogicalCore(e);
    }

    @Generated
    public EduPedagogicalCore updatePedagogicalCore(EduPedagogicalCore e) {
        return pedagogicalCoreService.updatePedagogicalCore(e);
    }

    @Generated
    public boolean removePedagogicalCore(String id, RemoveStrategy removeStrategy) {
        return pedagogicalCoreService.removePedagogicalCore(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removePedagogicalCores(String[] ids) {
        return pedagogicalCoreService.removePedagogicalCores(ids);
    }

    @Generated
    public NOptional<EduPedagogicalCoreRef> findPedagogicalCoreRefByName(String name) {
        return pedagogicalCoreService.findPedagogicalCoreRefByName(name);
    }

    @Generated
    public NOptional<EduPedagogicalCoreRef> findPedagogicalCoreRefById(String id) {
        return pedagogicalCoreService.findPedagogicalCoreRefById(id);
    }

    @Generated
    public NOptional<EduPedagogicalCore> findPedagogicalCoreById(String id) {
        return pedagogicalCoreService.findPedagogicalCoreById(id);
    }

    @Generated
    public NOptional<EduPedagogicalCore> findPedagogicalCoreByRef(EduPedagogicalCoreRef id) {
        return pedagogicalCoreService.findPedagogicalCoreByRef(id);
    }

    @Generated
    public NOptional<EduPedagogicalCore> findPedagogicalCoreByName(String id) {
        return pedagogicalCoreService.findPedagogicalCoreByName(id);
    }

    @Generated
    public List<EduPedagogicalCoreRef> findPedagogicalCoreRefsByQuery(EduPedagogicalCoreQuery eduPedagogicalCoreQuery) {
        return pedagogicalCoreService.findPedagogicalCoreRefsByQuery(eduPedagogicalCoreQuery);
    }

    @Generated
    public List<EduPedagogicalCore> findPedagogicalCoresByQuery(EduPedagogicalCoreQuery eduPedagogicalCoreQuery) {
        return pedagogicalCoreService.findPedagogicalCoresByQuery(eduPedagogicalCoreQuery);
    }

    @Generated
    public AppPaginated<EduPedagogicalCore> findPaginatedPedagogicalCoresByQuery(EduPedagogicalCoreQuery eduPedagogicalCoreQuery) {
        return pedagogicalCoreService.findPaginatedPedagogicalCoresByQuery(eduPedagogicalCoreQuery);
    }


    @Generated
    public NCreated<EduPedagogicalCore> findOrCreatePedagogicalCore(String name, AppIdentityRef program) {
        return pedagogicalCoreService.findOrCreatePedagogicalCore(name, program);
    }

    @Generated
    public EduPedagogicalCoreMember addPedagogicalCoreMember(EduPedagogicalCoreMember e) {
        return pedagogicalCoreMemberService.addPedagogicalCoreMember(e);
    }

    @Generated
    public EduPedagogicalCoreMember updatePedagogicalCoreMember(EduPedagogicalCoreMember e) {
        return pedagogicalCoreMemberService.updatePedagogicalCoreMember(e);
    }

    @Generated
    public boolean removePedagogicalCoreMember(String id, RemoveStrategy removeStrategy) {
        return pedagogicalCoreMemberService.removePedagogicalCoreMember(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removePedagogicalCoreMembers(String[] ids) {
        return pedagogicalCoreMemberService.removePedagogicalCoreMembers(ids);
    }

    @Generated
    public NOptional<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefByName(String name) {
        return pedagogicalCoreMemberService.findPedagogicalCoreMemberRefByName(name);
    }

    @Generated
    public NOptional<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefById(String id) {
        return pedagogicalCoreMemberService.findPedagogicalCoreMemberRefById(id);
    }

    @Generated
    public NOptional<EduPedagogicalCoreMember> findPedagogicalCoreMemberById(String id) {
        return pedagogicalCoreMemberService.findPedagogicalCoreMemberById(id);
    }

    @Generated
    public NOptional<EduPedagogicalCoreMember> findPedagogicalCoreMemberByRef(EduPedagogicalCoreMemberRef id) {
        return pedagogicalCoreMemberService.findPedagogicalCoreMemberByRef(id);
    }

    @Generated
    public NOptional<EduPedagogicalCoreMember> findPedagogicalCoreMemberByName(String id) {
        return pedagogicalCoreMemberService.findPedagogicalCoreMemberByName(id);
    }

    @Generated
    public List<EduPedagogicalCoreMemberRef> findPedagogicalCoreMemberRefsByQuery(EduPedagogicalCoreMemberQuery eduPedagogicalCoreMemberQuery) {
        return pedagogicalCoreMemberService.findPedagogicalCoreMemberRefsByQuery(eduPedagogicalCoreMemberQuery);
    }

    @Generated
    public List<EduPedagogicalCoreMember> findPedagogicalCoreMembersByQuery(EduPedagogicalCoreMemberQuery eduPedagogicalCoreMemberQuery) {
        return pedagogicalCoreMemberService.findPedagogicalCoreMembersByQuery(eduPedagogicalCoreMemberQuery);
    }

    @Generated
    public AppPaginated<EduPedagogicalCoreMember> findPaginatedPedagogicalCoreMembersByQuery(EduPedagogicalCoreMemberQuery eduPedagogicalCoreMemberQuery) {
        return pedagogicalCoreMemberService.findPaginatedPedagogicalCoreMembersByQuery(eduPedagogicalCoreMemberQuery);
    }


    @Generated
    public NCreated<EduPedagogicalCoreMember> findOrCreatePedagogicalCoreMember(String name, AppIdentityRef program) {
        return pedagogicalCoreMemberService.findOrCreatePedagogicalCoreMember(name, program);
    }

    @Generated
    public EduCourseAssignmentOrIntent createAssignmentOrIntentByIntent(EduCourseIntent i) {
        return teacherAssignmentService.createAssignmentOrIntentByIntent(i);
    }

    @Generated
    public EduCourseAssignmentInfoByVisitor createAssignmentInfoByVisitor(AcademicCourseAssignmentInfo value, String visitor, double equivValue) {
        return teacherAssignmentService.createAssignmentInfoByVisitor(value, visitor, equivValue);
    }

    @Generated
    public EduCourseAssignmentOrIntent createAssignmentOrIntentByAssignment(EduCourseAssignment a) {
        return teacherAssignmentService.createAssignmentOrIntentByAssignment(a);
    }

    @Generated
    public EduTeacherDegree addTeacherDegree(EduTeacherDegree e) {
        return teacherDegreeService.addTeacherDegree(e);
    }

    @Generated
    public EduTeacherDegree updateTeacherDegree(EduTeacherDegree e) {
        return teacherDegreeService.updateTeacherDegree(e);
    }

    @Override
    @Generated
    public boolean removeTeacherDegree(String id, RemoveStrategy removeStrategy) {
        return teacherDegreeService.removeTeacherDegree(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeTeacherDegrees(String[] ids) {
        return teacherDegreeService.removeTeacherDegrees(ids);
    }

    @Generated
    public NOptional<EduTeacherDegreeRef> findTeacherDegreeRefByName(String name) {
        return teacherDegreeService.findTeacherDegreeRefByName(name);
    }

    @Generated
    public NOptional<EduTeacherDegreeRef> findTeacherDegreeRefById(String id) {
        return teacherDegreeService.findTeacherDegreeRefById(id);
    }

    @Generated
    public NOptional<EduTeacherDegree> findTeacherDegreeById(String id) {
        return teacherDegreeService.findTeacherDegreeById(id);
    }

    @Generated
    public NOptional<EduTeacherDegree> findTeacherDegreeByRef(EduTeacherDegreeRef id) {
        return teacherDegreeService.findTeacherDegreeByRef(id);
    }

    @Generated
    public NOptional<EduTeacherDegree> findTeacherDegreeByName(String id) {
        return teacherDegreeService.findTeacherDegreeByName(id);
    }

    @Generated
    public List<EduTeacherDegreeRef> findTeacherDegreeRefsByQuery(EduTeacherDegreeQuery eduTeacherDegreeQuery) {
        return teacherDegreeService.findTeacherDegreeRefsByQuery(eduTeacherDegreeQuery);
    }

    @Override
    @Generated
    public List<EduTeacherDegree> findTeacherDegreesByQuery(EduTeacherDegreeQuery eduTeacherDegreeQuery) {
        return teacherDegreeService.findTeacherDegreesByQuery(eduTeacherDegreeQuery);
    }

    @Generated
    public AppPaginated<EduTeacherDegree> findPaginatedTeacherDegreesByQuery(EduTeacherDegreeQuery eduTeacherDegreeQuery) {
        return teacherDegreeService.findPaginatedTeacherDegreesByQuery(eduTeacherDegreeQuery);
    }


    @Override
    @Generated
    public NCreated<EduTeacherDegree> findOrCreateTeacherDegree(String name) {
        return teacherDegreeService.findOrCreateTeacherDegree(name);
    }

    @Generated
    public EduTeacherSituation addTeacherSituation(EduTeacherSituation e) {
        return teacherSituationService.addTeacherSituation(e);
    }

    @Generated
    public EduTeacherSituation updateTeacherSituation(EduTeacherSituation e) {
        return teacherSituationService.updateTeacherSituation(e);
    }

    @Override
    @Generated
    public boolean removeTeacherSituation(String id, RemoveStrategy removeStrategy) {
        return teacherSituationService.removeTeacherSituation(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeTeacherSituations(String[] ids) {
        return teacherSituationService.removeTeacherSituations(ids);
    }

    @Generated
    public NOptional<EduTeacherSituationRef> findTeacherSituationRefByName(String name) {
        return teacherSituationService.findTeacherSituationRefByName(name);
    }

    @Generated
    public NOptional<EduTeacherSituationRef> findTeacherSituationRefById(String id) {
        return teacherSituationService.findTeacherSituationRefById(id);
    }

    @Generated
    public NOptional<EduTeacherSituation> findTeacherSituationById(String id) {
        return teacherSituationService.findTeacherSituationById(id);
    }

    @Generated
    public NOptional<EduTeacherSituation> findTeacherSituationByRef(EduTeacherSituationRef id) {
        return teacherSituationService.findTeacherSituationByRef(id);
    }

    @Generated
    public NOptional<EduTeacherSituation> findTeacherSituationByName(String id) {
        return teacherSituationService.findTeacherSituationByName(id);
    }

    @Generated
    public List<EduTeacherSituationRef> findTeacherSituationRefsByQuery(EduTeacherSituationQuery eduTeacherSituationQuery) {
        return teacherSituationService.findTeacherSituationRefsByQuery(eduTeacherSituationQuery);
    }

    @Override
    @Generated
    public List<EduTeacherSituation> findTeacherSituationsByQuery(EduTeacherSituationQuery eduTeacherSituationQuery) {
        return teacherSituationService.findTeacherSituationsByQuery(eduTeacherSituationQuery);
    }

    @Generated
    public AppPaginated<EduTeacherSituation> findPaginatedTeacherSituationsByQuery(EduTeacherSituationQuery eduTeacherSituationQuery) {
        return teacherSituationService.findPaginatedTeacherSituationsByQuery(eduTeacherSituationQuery);
    }


    @Override
    @Generated
    public NCreated<EduTeacherSituation> findOrCreateTeacherSituation(String name, EduTeacherSituationType situationType) {
        return teacherSituationService.findOrCreateTeacherSituation(name, situationType);
    }

    @Override
    @Generated
    public EduTeacherCommitment addTeacherCommitment(EduTeacherCommitment e) {
        return teacherCommitmentService.addTeacherCommitment(e);
    }

    @Generated
    public EduTeacherCommitment updateTeacherCommitment(EduTeacherCommitment e) {
        return teacherCommitmentService.updateTeacherCommitment(e);
    }

    @Generated
    public boolean removeTeacherCommitment(String id, RemoveStrategy removeStrategy) {
        return teacherCommitmentService.removeTeacherCommitment(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeTeacherCommitments(String[] ids) {
        return teacherCommitmentService.removeTeacherCommitments(ids);
    }

    @Generated
    public NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefByName(String name) {
        return teacherCommitmentService.findTeacherCommitmentRefByName(name);
    }

    @Generated
    public NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefById(String id) {
        return teacherCommitmentService.findTeacherCommitmentRefById(id);
    }

    @Generated
    public NOptional<EduTeacherCommitment> findTeacherCommitmentById(String id) {
        return teacherCommitmentService.findTeacherCommitmentById(id);
    }

    @Generated
    public NOptional<EduTeacherCommitment> findTeacherCommitmentByRef(EduTeacherCommitmentRef id) {
        return teacherCommitmentService.findTeacherCommitmentByRef(id);
    }

    @Generated
    public NOptional<EduTeacherCommitment> findTeacherCommitmentByName(String id) {
        return teacherCommitmentService.findTeacherCommitmentByName(id);
    }

    @Generated
    public List<EduTeacherCommitmentRef> findTeacherCommitmentRefsByQuery(EduTeacherCommitmentQuery eduTeacherCommitmentQuery) {
        return teacherCommitmentService.findTeacherCommitmentRefsByQuery(eduTeacherCommitmentQuery);
    }

    @Generated
    public List<EduTeacherCommitment> findTeacherCommitmentsByQuery(EduTeacherCommitmentQuery eduTeacherCommitmentQuery) {
        return teacherCommitmentService.findTeacherCommitmentsByQuery(eduTeacherCommitmentQuery);
    }

    @Generated
    public AppPaginated<EduTeacherCommitment> findPaginatedTeacherCommitmentsByQuery(EduTeacherCommitmentQuery eduTeacherCommitmentQuery) {
        return teacherCommitmentService.findPaginatedTeacherCommitmentsByQuery(eduTeacherCommitmentQuery);
    }

    @Generated
    public long countTeacherCommitmentsByQuery(EduTeacherCommitmentQuery eduTeacherCommitmentQuery) {
        return teacherCommitmentService.countTeacherCommitmentsByQuery(eduTeacherCommitmentQuery);
    }

    @Override
    @Generated
    public boolean isEmptyTeacherCommitmentsByQuery(EduTeacherCommitmentQuery eduTeacherCommitmentQuery) {
        return teacherCommitmentService.isEmptyTeacherCommitmentsByQuery(eduTeacherCommitmentQuery);
    }

    @Generated
    public boolean existsTeacherCommitmentsByQuery(EduTeacherCommitmentQuery eduTeacherCommitmentQuery) {
        return teacherCommitmentService.existsTeacherCommitmentsByQuery(eduTeacherCommitmentQuery);
    }

    @Generated
    public EduTeachersConfigModel updateModuleConfig(EduTeachersConfigModel value) {
        return updateModuleConfig.updateModuleConfig(value);
    }

    @Generated
    public int copyTeacherCommitments(CopyTeacherCommitmentsRequest request) {
        return teacherCommitmentBusiness.copyTeacherCommitments(request);
    }

    @Generated
    public FsResource generateCoursePlanPdf(EduCoursePlanRef eduCoursePlanRef) {
        return coursePlanBusiness.generateCoursePlanPdf(eduCoursePlanRef);
    }

    @Override
    @Generated
    public EduStudentSubscription addStudentSubscription(EduStudentSubscription e) {
        return subscriptionService.addStudentSubscription(e);
    }

    @Generated
    public EduStudentSubscription updateStudentSubscription(EduStudentSubscription e) {
        return subscriptionService.updateStudentSubscription(e);
    }

    @Generated
    public boolean removeStudentSubscription(String id, RemoveStrategy removeStrategy) {
        return subscriptionService.removeStudentSubscription(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeStudentSubscriptions(String[] ids) {
        return subscriptionService.removeStudentSubscriptions(ids);
    }

    @Generated
    public NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefByName(String name) {
        return subscriptionService.findStudentSubscriptionRefByName(name);
    }

    @Generated
    public NOptional<EduStudentSubscriptionRef> findStudentSubscriptionRefById(String id) {
        return subscriptionService.findStudentSubscriptionRefById(id);
    }

    @Generated
    public NOptional<EduStudentSubscription> findStudentSubscriptionById(String id) {
        return subscriptionService.findStudentSubscriptionById(id);
    }

    @Generated
    public NOptional<EduStudentSubscription> findStudentSubscriptionByRef(EduStudentSubscriptionRef id) {
        return subscriptionService.findStudentSubscriptionByRef(id);
    }

    @Generated
    public NOptional<EduStudentSubscription> findStudentSubscriptionByName(String id) {
        return subscriptionService.findStudentSubscriptionByName(id);
    }

    @Generated
    public List<EduStudentSubscriptionRef> findStudentSubscriptionRefsByQuery(EduStudentSubscriptionQuery eduStudentSubscriptionQuery) {
        return subscriptionService.findStudentSubscriptionRefsByQuery(eduStudentSubscriptionQuery);
    }

    @Generated
    public List<EduStudentSubscription> findStudentSubscriptionsByQuery(EduStudentSubscriptionQuery eduStudentSubscriptionQuery) {
        return subscriptionService.findStudentSubscriptionsByQuery(eduStudentSubscriptionQuery);
    }

    @Generated
    public AppPaginated<EduStudentSubscription> findPaginatedStudentSubscriptionsByQuery(EduStudentSubscriptionQuery eduStudentSubscriptionQuery) {
        return subscriptionService.findPaginatedStudentSubscriptionsByQuery(eduStudentSubscriptionQuery);
    }

    @Generated
    public long countStudentSubscriptionsByQuery(EduStudentSubscriptionQuery eduStudentSubscriptionQuery) {
        return subscriptionService.countStudentSubscriptionsByQuery(eduStudentSubscriptionQuery);
    }

    @Override
    @Generated
    public boolean isEmptyStudentSubscriptionsByQuery(EduStudentSubscriptionQuery eduStudentSubscriptionQuery) {
        return subscriptionService.isEmptyStudentSubscriptionsByQuery(eduStudentSubscriptionQuery);
    }

    @Generated
    public boolean existsStudentSubscriptionsByQuery(EduStudentSubscriptionQuery eduStudentSubscriptionQuery) {
        return subscriptionService.existsStudentSubscriptionsByQuery(eduStudentSubscriptionQuery);
    }

    @Override
    @Generated
    public EduStudentSubscriptionStatus addStudentSubscriptionStatus(EduStudentSubscriptionStatus e) {
        return subscriptionStatusService.addStudentSubscriptionStatus(e);
    }

    @Generated
    public EduStudentSubscriptionStatus updateStudentSubscriptionStatus(EduStudentSubscriptionStatus e) {
        return subscriptionStatusService.updateStudentSubscriptionStatus(e);
    }

    @Generated
    public boolean removeStudentSubscriptionStatus(String id, RemoveStrategy removeStrategy) {
        return subscriptionStatusService.removeStudentSubscriptionStatus(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeStudentSubscriptionStatuses(String[] ids) {
        return subscriptionStatusService.removeStudentSubscriptionStatuses(ids);
    }

    @Generated
    public NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefByName(String name) {
        return subscriptionStatusService.findStudentSubscriptionStatusRefByName(name);
    }

    @Generated
    public NOptional<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefById(String id) {
        return subscriptionStatusService.findStudentSubscriptionStatusRefById(id);
    }

    @Generated
    public NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusById(String id) {
        return subscriptionStatusService.findStudentSubscriptionStatusById(id);
    }

    @Generated
    public NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByRef(EduStudentSubscriptionStatusRef id) {
        return subscriptionStatusService.findStudentSubscriptionStatusByRef(id);
    }

    @Generated
    public NOptional<EduStudentSubscriptionStatus> findStudentSubscriptionStatusByName(String id) {
        return subscriptionStatusService.findStudentSubscriptionStatusByName(id);
    }

    @Generated
    public List<EduStudentSubscriptionStatusRef> findStudentSubscriptionStatusRefsByQuery(EduStudentSubscriptionStatusQuery eduStudentSubscriptionStatusQuery) {
        return subscriptionStatusService.findStudentSubscriptionStatusRefsByQuery(eduStudentSubscriptionStatusQuery);
    }

    @Override
    @Generated
    public List<EduStudentSubscriptionStatus> findStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery eduStudentSubscriptionStatusQuery) {
        return subscriptionStatusService.findStudentSubscriptionStatusesByQuery(eduStudentSubscriptionStatusQuery);
    }

    @Generated
    public AppPaginated<EduStudentSubscriptionStatus> findPaginatedStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery eduStudentSubscriptionStatusQuery) {
        return subscriptionStatusService.findPaginatedStudentSubscriptionStatusesByQuery(eduStudentSubscriptionStatusQuery);
    }

    @Generated
    public long countStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery eduStudentSubscriptionStatusQuery) {
        return subscriptionStatusService.countStudentSubscriptionStatusesByQuery(eduStudentSubscriptionStatusQuery);
    }

    @Override
    @Generated
    public boolean isEmptyStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery eduStudentSubscriptionStatusQuery) {
        return subscriptionStatusService.isEmptyStudentSubscriptionStatusesByQuery(eduStudentSubscriptionStatusQuery);
    }

    @Generated
    public boolean existsStudentSubscriptionStatusesByQuery(EduStudentSubscriptionStatusQuery eduStudentSubscriptionStatusQuery) {
        return subscriptionStatusService.existsStudentSubscriptionStatusesByQuery(eduStudentSubscriptionStatusQuery);
    }

    @Generated
    public NCreated<EduStudentSubscriptionStatus> findOrCreateStudentSubscriptionStatus(String name, EduStudentSubscriptionStatusType type) {
        return subscriptionStatusService.findOrCreateStudentSubscriptionStatus(name, type);
    }

    @Generated
    public EduStudentMilestone addStudentMilestone(EduStudentMilestone e) {
        return milestoneService.addStudentMilestone(e);
    }

    @Generated
    public EduStudentMilestone updateStudentMilestone(EduStudentMilestone e) {
        return milestoneService.updateStudentMilestone(e);
    }

    @Generated
    public boolean removeStudentMilestone(String id, RemoveStrategy removeStrategy) {
        return milestoneService.removeStudentMilestone(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeStudentMilestones(String[] ids) {
        return milestoneService.removeStudentMilestones(ids);
    }

    @Generated
    public NOptional<EduStudentMilestoneRef> findStudentMilestoneRefByName(String name) {
        return milestoneService.findStudentMilestoneRefByName(name);
    }

    @Generated
    public NOptional<EduStudentMilestoneRef> findStudentMilestoneRefById(String id) {
        return milestoneService.findStudentMilestoneRefById(id);
    }

    @Generated
    public NOptional<EduStudentMilestone> findStudentMilestoneById(String id) {
        return milestoneService.findStudentMilestoneById(id);
    }

    @Generated
    public NOptional<EduStudentMilestone> findStudentMilestoneByRef(EduStudentMilestoneRef id) {
        return milestoneService.findStudentMilestoneByRef(id);
    }

    @Generated
    public NOptional<EduStudentMilestone> findStudentMilestoneByName(String id) {
        return milestoneService.findStudentMilestoneByName(id);
    }

    @Generated
    public List<EduStudentMilestoneRef> findStudentMilestoneRefsByQuery(EduStudentMilestoneQuery eduStudentMilestoneQuery) {
        return milestoneService.findStudentMilestoneRefsByQuery(eduStudentMilestoneQuery);
    }

    @Generated
    public List<EduStudentMilestone> findStudentMilestonesByQuery(EduStudentMilestoneQuery eduStudentMilestoneQuery) {
        return milestoneService.findStudentMilestonesByQuery(eduStudentMilestoneQuery);
    }

    @Generated
    public AppPaginated<EduStudentMilestone> findPaginatedStudentMilestonesByQuery(EduStudentMilestoneQuery eduStudentMilestoneQuery) {
        return milestoneService.findPaginatedStudentMilestonesByQuery(eduStudentMilestoneQuery);
    }

    @Generated
    public long countStudentMilestonesByQuery(EduStudentMilestoneQuery eduStudentMilestoneQuery) {
        return milestoneService.countStudentMilestonesByQuery(eduStudentMilestoneQuery);
    }

    @Generated
    public boolean isEmptyStudentMilestonesByQuery(EduStudentMilestoneQuery eduStudentMilestoneQuery) {
        return milestoneService.isEmptyStudentMilestonesByQuery(eduStudentMilestoneQuery);
    }

    @Generated
    public boolean existsStudentMilestonesByQuery(EduStudentMilestoneQuery eduStudentMilestoneQuery) {
        return milestoneService.existsStudentMilestonesByQuery(eduStudentMilestoneQuery);
    }
//</editor-fold>

}
