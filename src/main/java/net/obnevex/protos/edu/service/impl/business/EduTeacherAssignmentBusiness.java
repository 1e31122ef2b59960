/*
 * Declares three conversions for teacher assignments. Two wrap either an intent or an assignment
 * into the combined assignment-or-intent model. The third builds a per-visitor view of an
 * assignment from the visitor's employee id and a counterpart percentage.
 */
package net.obnevex.protos.edu.service.impl.business;

import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;
import net.obnevex.protos.edu.infra.entity.EduCourseIntent;
import net.obnevex.protos.edu.infra.model.AcademicCourseAssignmentInfo;
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentInfoByVisitor;
import net.obnevex.protos.edu.infra.model.EduCourseAssignmentOrIntent;

public interface EduTeacherAssignmentBusiness {
    EduCourseAssignmentOrIntent createAssignmentOrIntentByIntent(EduCourseIntent intent);

    EduCourseAssignmentInfoByVisitor createAssignmentInfoByVisitor(AcademicCourseAssignmentInfo assignment, String visitorEmpId, double counterPartPercent);

    EduCourseAssignmentOrIntent createAssignmentOrIntentByAssignment(EduCourseAssignment intent);
}
