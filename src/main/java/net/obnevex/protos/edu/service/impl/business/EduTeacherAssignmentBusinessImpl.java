/*
 * Builds view objects for course assignments, either from a teacher's intent or from the stored
 * assignment, plus a summary per visitor of who holds or wants an assignment. Lookups go through
 * the assignment repository and the lazily injected edu module for programs and course plans. The
 * private status helpers reduce a chunk's flags to one status key. The visitor summary uses that
 * key for both the raw status and the localized status.
 */
package net.obnevex.protos.edu.service.impl.business;

import java.util.Objects;

import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.service.api.AppResourceMessagesService;
import net.obnevex.protos.edu.dal.api.EduCourseAssignmentRepo;
import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;
import net.obnevex.protos.edu.infra.entity.EduCourseIntent;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.model.AcademicCourseAssignmentInfo;
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentInfoByVisitor;
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentOrIntent;
import net.obnevex.protos.edu.infra.model.TeacherAssignmentChunck;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.service.api.EduModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class EduTeacherAssignmentBusinessImpl implements EduTeacherAssignmentBusiness {
    @Autowired
    private EduCourseAssignmentRepo courseAssignmentRepo;
    @Autowired
    private AppResourceMessagesService messages;

    /**
     * Injected as a lazy proxy, so the module bean is resolved on first use rather than when this
     * service is built.
     */
    @Autowired
    @Lazy
    private EduModule edu;

    /**
     * Returns null when the intent is null, has no assignment reference, or that assignment is not
     * found. Most fields come from the stored assignment, but the teacher, wish and proposal flags
     * come from the intent. Both support flags are true here.
     */
    @Override
    public EduCourseAssignmentOrIntent createAssignmentOrIntentByIntent(EduCourseIntent intent) {
        if (intent != null && intent.getAssignment() != null) {
            EduCourseAssignment assignment = courseAssignmentRepo.findById(AppEntityRef.idOf(intent.getAssignment())).orElse(null);
            if (assignment == null) {
                return null;
            }
            EduCourseAssignmentOrIntent result = new EduCourseAssignmentOrIntent();
            result.setCourseDepartment(assignment.getCourseDepartment());
            result.setOwnerDepartment(assignment.getOwnerDepartment());
            result.setTeacher(intent.getTeacher());
            result.setDiscriminator(assignment.getDiscriminator());
            result.setLabels(assignment.getLabels());
            result.setAssigned(assignment.getTeacher() != null);
            result.setProposal(intent.isProposal());
            result.setWish(intent.isWish());
            result.setSupportsWish(true);
            result.setSupportsProposals(true);
            result.setProgram(assignment.getProgram());
            // The program is looked up only for its type. If it is missing, the type stays null
            // while the assignment's program reference is still kept.
            EduProgram program = edu.findProgramById(AppEntityRef.idOf(assignment.getProgram())).orElse(null);
            result.setProgramType(program == null ? null : program.getProgramType());
            result.setCoursePlan(assignment.getCoursePlan());
            result.setCourseType(assignment.getCourseType());
            result.setEduClass(assignment.getEduClass());
            return result;
        }
        return null;
    }

    /**
     * Splits the assignment's teacher chunks into the visitor's own intent and those of everyone
     * else, then derives flags from them. The course chunk only supplies other teachers' intents.
     */
    @Override
    public EduCourseAssignmentInfoByVisitor createAssignmentInfoByVisitor(AcademicCourseAssignmentInfo v, String visitor, double equivValue) {
        EduCourseAssignmentInfoByVisitor r = new EduCourseAssignmentInfoByVisitor();
        r.setValue(v);
        r.setEquivValue(equivValue);
        r.setCurrentIntent(v.getAssignmentChunck().getForTeacher(visitor));
        r.setIntents(v.getAssignmentChunck().getAllButTeacher(visitor));
        r.setCourseIntents(v.getCourseChunck().getAllButTeacher(visitor));
        r.setCurrentWish(r.getCurrentIntent() != null && r.getCurrentIntent().isWish());
        r.setCurrentProposal(r.getCurrentIntent() != null && r.getCurrentIntent().isProposal());
        r.setCurrentAcceptedWish(r.getCurrentIntent() != null && r.getCurrentIntent().isAcceptedWish());
        r.setCurrentAcceptedProposal(r.getCurrentIntent() != null && r.getCurrentIntent().isAcceptedProposal());
        // When the visitor has no intent, both status strings are "?" and the status ranking is
        // skipped.
        r.setCurrentStatusString(r.getCurrentIntent() == null ? "?" : getStatusString(r.getCurrentIntent()));
        r.setCurrentStatusLocalizedString(r.getCurrentIntent() == null ? "?" : getStatusLocalizedString(r.getCurrentIntent()));
        r.setEduClass(v.getAssignment().getEduClass());
        EduCourseTypeRef courseType = v.getAssignment().getCourseType();
        // Rooms are set only for course types with id "C" or "TP", and other types leave them
        // unset. The course plan must exist, since get() throws NoSuchElementException on an empty
        // Optional.
        if ("C".equals(AppEntityRef.idOf(courseType))) {
            r.setRooms(edu.findCoursePlanById(AppEntityRef.idOf(v.getAssignment().getCoursePlan())).get().getPlanLimits().getRoomConstraintsC());
        } else if ("TP".equals(AppEntityRef.idOf(courseType))) {
            r.setRooms(edu.findCoursePlanById(AppEntityRef.idOf(v.getAssignment().getCoursePlan())).get().getPlanLimits().getRoomConstraintsTP());
        }
        // Exactly one of the three assignment flags is set. An info reported as assigned whose
        // assignment has no teacher counts as none assigned.
        if (v.isAssigned() && v.getAssignment().getTeacher() != null) {
            if (Objects.equals(v.getAssignment().getTeacher().getId(), visitor)) {
                r.setCurrentAssigned(true);
            } else {
                r.setOtherAssigned(true);
            }
        } else {
            r.setNoneAssigned(true);
        }
        // These flags reflect only other teachers, because getIntents excludes the visitor's
        // chunk.
        for (TeacherAssignmentChunck intent : r.getIntents()) {
            if (intent.isWish()) {
                r.setAnyWish(true);
            }
            if (intent.isProposal()) {
                r.setAnyProposal(true);
            }
        }
        return r;
    }

    /**
     * Looks up the key "TeacherAssignmentStatus[<status>]" and yields null, not the key, when no
     * message exists.
     */
    private String getStatusLocalizedString(TeacherAssignmentChunck chunck) {
        return messages.get("TeacherAssignmentStatus["+getStatusString(chunck)+"]").orElse(null);
    }
    /**
     * Flags are checked in priority order: accepted proposal, accepted wish, proposal with wish,
     * proposal, wish, none. The assigned flag only picks the prefixed or the plain key. For
     * example, an assigned chunk with proposal, wish and accepted wish yields
     * "AssignedAcceptedWish", and an unassigned chunk with no flags yields "Unknown".
     */
    private String getStatusString(TeacherAssignmentChunck chunck) {
        if (chunck.isAssigned()) {
            if (chunck.isAcceptedProposal()) {
                return "AssignedAcceptedProposal";
            } else if (chunck.isAcceptedWish()) {
                return "AssignedAcceptedWish";
            } else if (chunck.isProposal() && chunck.isWish()) {
                return "AssignedProposalAndWhish";
            } else if (chunck.isProposal()) {
                return "AssignedProposal";
            } else if (chunck.isWish()) {
                return "AssignedWhish";
            } else {
                return "AssignedNone";
            }
        } else {
            if (chunck.isAcceptedProposal()) {
                return "AcceptedProposal";
            } else if (chunck.isAcceptedWish()) {
                return "AcceptedWish";
            } else if (chunck.isProposal() && chunck.isWish()) {
                return "ProposalAndWhish";
            } else if (chunck.isProposal()) {
                return "Proposal";
            } else if (chunck.isWish()) {
                return "Whish";
            } else {
                return "Unknown";
            }
        }
    }

    /**
     * Works like the intent variant but uses only the assignment, so wish and proposal are false
     * and unsupported. The assignment must not be null. The program reference is rebuilt from the
     * looked-up program instead of being copied.
     */
    @Override
    public EduCourseAssignmentOrIntent createAssignmentOrIntentByAssignment(EduCourseAssignment assignment) {

        EduCourseAssignmentOrIntent result = new EduCourseAssignmentOrIntent();
        result.setCourseDepartment(assignment.getCourseDepartment());
        result.setOwnerDepartment(assignment.getOwnerDepartment());
        result.setTeacher(assignment.getTeacher());
        result.setDiscriminator(assignment.getDiscriminator());
        result.setLabels(assignment.getLabels());
        result.setAssigned(assignment.getTeacher() != null);
        result.setProposal(false);
        result.setWish(false);
        result.setSupportsWish(false);
        result.setSupportsProposals(false);
        EduProgram program = edu.findProgramById(AppEntityRef.idOf(assignment.getProgram())).orElse(null);
        result.setProgram(EduProgramRef.of(program));
        result.setProgramType(program == null ? null : program.getProgramType());
        result.setCoursePlan(assignment.getCoursePlan());
        result.setCourseType(assignment.getCourseType());
        result.setEduClass(assignment.getEduClass());
        return result;
    }
}
