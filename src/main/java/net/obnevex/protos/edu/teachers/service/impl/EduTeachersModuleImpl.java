package net.obnevex.protos.edu.teachers.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;
import net.obnevex.protos.edu.infra.entity.EduCourseIntent;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.entity.EduTeacherDegree;
import net.obnevex.protos.edu.infra.entity.EduTeacherSituation;
import net.obnevex.protos.edu.infra.model.AcademicCourseAssignmentInfo;
import net.obnevex.protos.edu.infra.model.CopyTeacherCommitmentsRequest;
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentInfoByVisitor;
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentOrIntent;
import net.obnevex.protos.edu.infra.model.EduTeacherSituationType;
import net.obnevex.protos.edu.infra.model.EduTeachersConfigModel;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherSituationRef;
import net.obnevex.protos.edu.teachers.service.api.EduTeachersModule;
import net.obnevex.protos.edu.service.impl.business.EduTeacherAssignmentBusiness;
import net.obnevex.protos.edu.service.impl.business.EduTeacherCommitmentBusiness;
import net.obnevex.protos.edu.service.impl.entity.EduTeacherCommitmentService;
import net.obnevex.protos.edu.service.impl.entity.EduTeacherDegreeService;
import net.obnevex.protos.edu.service.impl.entity.EduTeacherSituationService;

import org.springframework.beans.factory.annotation.Autowired;

@PulledUp
@AppModule(name = "EduTeachers", moduleType = AppModuleType.MAIN, dependencies = {"Edu", "Banks"})
public class EduTeachersModuleImpl implements EduTeachersModule {

    @Autowired
    private EduTeacherAssignmentBusiness teacherAssignmentService;

    @Autowired
    private EduTeacherDegreeService teacherDegreeService;

    @Autowired
    private EduTeacherSituationService teacherSituationService;

    @Autowired
    private EduTeacherCommitmentService teacherCommitmentService;

    @Autowired
    private EduTeachersConfigModuleService configModuleService;

    @Autowired
    private EduTeacherCommitmentBusiness teacherCommitmentBusiness;

    @Generated()
    public EduCourseAssignmentOrIntent createAssignmentOrIntentByIntent(EduCourseIntent i) {
        return teacherAssignmentService.createAssignmentOrIntentByIntent(i);
    }

    @Generated()
    public EduCourseAssignmentInfoByVisitor createAssignmentInfoByVisitor(AcademicCourseAssignmentInfo value, String visitor, double equivValue) {
        return teacherAssignmentService.createAssignmentInfoByVisitor(value, visitor, equivValue);
    }

    @Generated()
    public EduCourseAssignmentOrIntent createAssignmentOrIntentByAssignment(EduCourseAssignment a) {
        return teacherAssignmentService.createAssignmentOrIntentByAssignment(a);
    }

    @Generated()
    public EduTeacherDegree addTeacherDegree(EduTeacherDegree value) {
        return teacherDegreeService.addTeacherDegree(value);
    }

    @Generated()
    public EduTeacherDegree updateTeacherDegree(EduTeacherDegree value) {
        return teacherDegreeService.updateTeacherDegree(value);
    }

    @Override
    @Generated()
    public boolean removeTeacherDegree(String id, RemoveStrategy removeStrategy) {
        return teacherDegreeService.removeTeacherDegree(id, removeStrategy);
    }

    @Generated()
    public Map<String, Boolean> removeTeacherDegrees(String[] ids) {
        return teacherDegreeService.removeTeacherDegrees(ids);
    }

    @Generated()
    public NOptional<EduTeacherDegreeRef> findTeacherDegreeRefByName(String name) {
        return teacherDegreeService.findTeacherDegreeRefByName(name);
    }

    @Generated()
    public NOptional<EduTeacherDegreeRef> findTeacherDegreeRefById(String id) {
        return teacherDegreeService.findTeacherDegreeRefById(id);
    }

    @Generated()
    public NOptional<EduTeacherDegree> findTeacherDegreeById(String id) {
        return teacherDegreeService.findTeacherDegreeById(id);
    }

    @Generated()
    public NOptional<EduTeacherDegree> findTeacherDegreeByRef(EduTeacherDegreeRef ref) {
        return teacherDegreeService.findTeacherDegreeByRef(ref);
    }

    @Generated()
    public NOptional<EduTeacherDegree> findTeacherDegreeByName(String name) {
        return teacherDegreeService.findTeacherDegreeByName(name);
    }

    @Generated()
    public List<EduTeacherDegreeRef> findTeacherDegreeRefsByQuery(EduTeacherDegreeQuery query) {
        return teacherDegreeService.findTeacherDegreeRefsByQuery(query);
    }

    @Override
    @Generated()
    public List<EduTeacherDegree> findTeacherDegreesByQuery(EduTeacherDegreeQuery query) {
        return teacherDegreeService.findTeacherDegreesByQuery(query);
    }

    @Override
    @Generated()
    public NCreated<EduTeacherDegree> findOrCreateTeacherDegree(String idOrName) {
        return teacherDegreeService.findOrCreateTeacherDegree(idOrName);
    }

    @Generated()
    public EduTeacherSituation addTeacherSituation(EduTeacherSituation value) {
        return teacherSituationService.addTeacherSituation(value);
    }

    @Generated()
    public EduTeacherSituation updateTeacherSituation(EduTeacherSituation value) {
        return teacherSituationService.updateTeacherSituation(value);
    }

    @Override
    @Generated()
    public boolean removeTeacherSituation(String id, RemoveStrategy removeStrategy) {
        return teacherSituationService.removeTeacherSituation(id, removeStrategy);
    }

    @Generated()
    public Map<String, Boolean> removeTeacherSituations(String[] ids) {
        return teacherSituationService.removeTeacherSituations(ids);
    }

    @Generated()
    public NOptional<EduTeacherSituationRef> findTeacherSituationRefByName(String name) {
        return teacherSituationService.findTeacherSituationRefByName(name);
    }

    @Generated()
    public NOptional<EduTeacherSituationRef> findTeacherSituationRefById(String id) {
        return teacherSituationService.findTeacherSituationRefById(id);
    }

    @Generated()
    public NOptional<EduTeacherSituation> findTeacherSituationById(String id) {
        return teacherSituationService.findTeacherSituationById(id);
    }

    @Generated()
    public NOptional<EduTeacherSituation> findTeacherSituationByRef(EduTeacherSituationRef ref) {
        return teacherSituationService.findTeacherSituationByRef(ref);
    }

    @Generated()
    public NOptional<EduTeacherSituation> findTeacherSituationByName(String name) {
        return teacherSituationService.findTeacherSituationByName(name);
    }

    @Generated()
    public List<EduTeacherSituationRef> findTeacherSituationRefsByQuery(EduTeacherSituationQuery query) {
        return teacherSituationService.findTeacherSituationRefsByQuery(query);
    }

    @Override
    @Generated()
    public List<EduTeacherSituation> findTeacherSituationsByQuery(EduTeacherSituationQuery query) {
        return teacherSituationService.findTeacherSituationsByQuery(query);
    }

    @Override
    @Generated()
    public NCreated<EduTeacherSituation> findOrCreateTeacherSituation(String idOrName, EduTeacherSituationType situationType) {
        return teacherSituationService.findOrCreateTeacherSituation(idOrName, situationType);
    }

    @Override
    @Generated()
    public EduTeacherCommitment addTeacherCommitment(EduTeacherCommitment value) {
        return teacherCommitmentService.addTeacherCommitment(value);
    }

    @Generated()
    public EduTeacherCommitment updateTeacherCommitment(EduTeacherCommitment value) {
        return teacherCommitmentService.updateTeacherCommitment(value);
    }

    @Generated()
    public boolean removeTeacherCommitment(String id, RemoveStrategy removeStrategy) {
        return teacherCommitmentService.removeTeacherCommitment(id, removeStrategy);
    }

    @Generated()
    public Map<String, Boolean> removeTeacherCommitments(String[] ids) {
        return teacherCommitmentService.removeTeacherCommitments(ids);
    }

    @Generated()
    public NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefByName(String name) {
        return teacherCommitmentService.findTeacherCommitmentRefByName(name);
    }

    @Generated()
    public NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefById(String id) {
        return teacherCommitmentService.findTeacherCommitmentRefById(id);
    }

    @Generated()
    public NOptional<EduTeacherCommitment> findTeacherCommitmentById(String id) {
        return teacherCommitmentService.findTeacherCommitmentById(id);
    }

    @Generated()
    public NOptional<EduTeacherCommitment> findTeacherCommitmentByRef(EduTeacherCommitmentRef ref) {
        return teacherCommitmentService.findTeacherCommitmentByRef(ref);
    }

    @Generated()
    public NOptional<EduTeacherCommitment> findTeacherCommitmentByName(String name) {
        return teacherCommitmentService.findTeacherCommitmentByName(name);
    }

    @Generated
    public List<EduTeacherCommitmentRef> findTeacherCommitmentRefsByQuery(EduTeacherCommitmentQuery query) {
        return teacherCommitmentService.findTeacherCommitmentRefsByQuery(query);
    }

    @Generated
    public List<EduTeacherCommitment> findTeacherCommitmentsByQuery(EduTeacherCommitmentQuery query) {
        return teacherCommitmentService.findTeacherCommitmentsByQuery(query);
    }

    @Generated
    public long countTeacherCommitmentsByQuery(EduTeacherCommitmentQuery query) {
        return teacherCommitmentService.countTeacherCommitmentsByQuery(query);
    }

    @Override
    @Generated
    public boolean isEmptyTeacherCommitmentsByQuery(EduTeacherCommitmentQuery query) {
        return teacherCommitmentService.isEmptyTeacherCommitmentsByQuery(query);
    }

    @Generated
    public boolean existsTeacherCommitmentsByQuery(EduTeacherCommitmentQuery query) {
        return teacherCommitmentService.existsTeacherCommitmentsByQuery(query);
    }

    @Generated()
    public EduTeachersConfigModel updateModuleConfig(EduTeachersConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Generated()
    public EduTeachersConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    @Generated
    public int copyTeacherCommitments(CopyTeacherCommitmentsRequest request) {
        return teacherCommitmentBusiness.copyTeacherCommitments(request);
    }

}
