/*
 * Declares the service contract for the teachers part of the edu module: teacher degrees, teacher
 * situations, teacher commitments, views built from course assignments or intents, and the
 * module's configuration. Degrees, situations and commitments share one pattern of add, update,
 * remove, lookups by id, name or ref, and query-based listing. Lookups return either a light ref
 * type or the full entity, and single-result lookups wrap the result in NOptional. Implementations
 * hold the behaviour, and callers depend only on these signatures.
 */
package net.obnevex.protos.edu.teachers.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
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

public interface EduTeachersModule {

    //<editor-fold desc="Assignment">
    EduCourseAssignmentOrIntent createAssignmentOrIntentByIntent(EduCourseIntent intent);

    /**
     * Unlike the two factories beside it, this one takes an existing AcademicCourseAssignmentInfo
     * plus a user id string and a double named beta, and returns a per-visitor info object rather
     * than an EduCourseAssignmentOrIntent.
     */
    EduCourseAssignmentInfoByVisitor createAssignmentInfoByVisitor(AcademicCourseAssignmentInfo info, String userId, double beta);

    /**
     * Produces the same EduCourseAssignmentOrIntent type as the intent-based factory, so code that
     * accepts either source can treat assignments and intents through one type.
     */
    EduCourseAssignmentOrIntent createAssignmentOrIntentByAssignment(EduCourseAssignment assignment);
    //</editor-fold desc="Assignment">

    //<editor-fold desc="TeacherDegree">
    EduTeacherDegree addTeacherDegree(EduTeacherDegree degree);

    EduTeacherDegree updateTeacherDegree(EduTeacherDegree degree);

    /**
     * A single removal takes a RemoveStrategy and reports one boolean, while the batch form below
     * takes no strategy and reports through a map.
     */
    boolean removeTeacherDegree(String id, RemoveStrategy strategy);

    /**
     * The batch result is a map from string to boolean rather than one flag, so callers should
     * inspect the entries instead of expecting a single success value.
     */
    Map<String, Boolean> removeTeacherDegrees(String[] codes);

    /**
     * Ref lookups return EduTeacherDegreeRef instead of the entity; use findTeacherDegreeByRef
     * when the full EduTeacherDegree is needed.
     */
    NOptional<EduTeacherDegreeRef> findTeacherDegreeRefByName(String name);

    NOptional<EduTeacherDegreeRef> findTeacherDegreeRefById(String id);

    NOptional<EduTeacherDegree> findTeacherDegreeById(String id);

    /**
     * Turns a ref obtained from the ref lookups or findTeacherDegreeRefsByQuery back into the full
     * entity, still wrapped in NOptional.
     */
    NOptional<EduTeacherDegree> findTeacherDegreeByRef(EduTeacherDegreeRef ref);

    NOptional<EduTeacherDegree> findTeacherDegreeByName(String name);

    List<EduTeacherDegreeRef> findTeacherDegreeRefsByQuery(EduTeacherDegreeQuery query);

    List<EduTeacherDegree> findTeacherDegreesByQuery(EduTeacherDegreeQuery query);

    /**
     * Takes only a name and returns the degree wrapped in NCreated instead of NOptional.
     */
    NCreated<EduTeacherDegree> findOrCreateTeacherDegree(String name);
    //</editor-fold desc="TeacherDegree">

    //<editor-fold desc="TeacherSituation">
    EduTeacherSituation addTeacherSituation(EduTeacherSituation situation);

    EduTeacherSituation updateTeacherSituation(EduTeacherSituation situation);

    boolean removeTeacherSituation(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeTeacherSituations(String[] codes);

    NOptional<EduTeacherSituationRef> findTeacherSituationRefByName(String name);

    NOptional<EduTeacherSituationRef> findTeacherSituationRefById(String id);

    NOptional<EduTeacherSituation> findTeacherSituationById(String id);

    NOptional<EduTeacherSituation> findTeacherSituationByRef(EduTeacherSituationRef ref);

    NOptional<EduTeacherSituation> findTeacherSituationByName(String name);

    List<EduTeacherSituationRef> findTeacherSituationRefsByQuery(EduTeacherSituationQuery query);

    List<EduTeacherSituation> findTeacherSituationsByQuery(EduTeacherSituationQuery query);

    /**
     * Unlike the degree form, finding or creating a situation needs both a label and an
     * EduTeacherSituationType.
     */
    NCreated<EduTeacherSituation> findOrCreateTeacherSituation(String label, EduTeacherSituationType type);
    //</editor-fold desc="TeacherSituation">

    //<editor-fold desc="TeacherCommitment">
    EduTeacherCommitment addTeacherCommitment(EduTeacherCommitment commitment);

    EduTeacherCommitment updateTeacherCommitment(EduTeacherCommitment commitment);

    boolean removeTeacherCommitment(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeTeacherCommitments(String[] ids);

    NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefByName(String name);

    NOptional<EduTeacherCommitmentRef> findTeacherCommitmentRefById(String code);

    NOptional<EduTeacherCommitment> findTeacherCommitmentById(String id);

    NOptional<EduTeacherCommitment> findTeacherCommitmentByRef(EduTeacherCommitmentRef ref);

    NOptional<EduTeacherCommitment> findTeacherCommitmentByName(String name);

    List<EduTeacherCommitmentRef> findTeacherCommitmentRefsByQuery(EduTeacherCommitmentQuery query);

    List<EduTeacherCommitment> findTeacherCommitmentsByQuery(EduTeacherCommitmentQuery query);

    /**
     * The count, exists and isEmpty methods take the same query type as the list methods but
     * return only a long or a boolean, not the matching commitments.
     */
    long countTeacherCommitmentsByQuery(EduTeacherCommitmentQuery query);

    boolean existsTeacherCommitmentsByQuery(EduTeacherCommitmentQuery query);

    boolean isEmptyTeacherCommitmentsByQuery(EduTeacherCommitmentQuery query);

    //</editor-fold desc="TeacherCommitment">

    //<editor-fold desc="Module Config">
    EduTeachersConfigModel updateModuleConfig(EduTeachersConfigModel config);

    /**
     * Takes no argument, so callers cannot pick among several configurations through this
     * interface; the result has the same type that updateModuleConfig accepts and returns.
     */
    EduTeachersConfigModel findModuleConfig();
    //</editor-fold desc="Module Config">


    int copyTeacherCommitments(CopyTeacherCommitmentsRequest request);
}
