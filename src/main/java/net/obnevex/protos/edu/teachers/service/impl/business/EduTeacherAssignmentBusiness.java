/*
 * Declares three operations that turn course assignments and teacher intents into view models. The
 * result is either a combined assignment-or-intent row or a summary per visitor that carries an
 * equivalence value.
 */
package net.obnevex.protos.edu.teachers.service.impl.business;

import net.obnevex.protos.edu.teachers.infra.entity.EduCourseAssignment;
import net.obnevex.protos.edu.teachers.infra.entity.EduCourseIntent;
import net.obnevex.protos.edu.teachers.infra.model.AcademicCourseAssignmentInfo;
import net.obnevex.protos.edu.teachers.infra.model.EduCourseAssignmentInfoByVisitor;
import net.obnevex.protos.edu.teachers.infra.model.EduCourseAssignmentOrIntent;

public interface EduTeacherAssignmentBusiness{


    EduCourseAssignmentOrIntent createAssignmentOrIntentByIntent(EduCourseIntent intent);

    EduCourseAssignmentInfoByVisitor createAssignmentInfoByVisitor(AcademicCourseAssignmentInfo v, String visitor, double equivValue);

    EduCourseAssignmentOrIntent createAssignmentOrIntentByAssignment(EduCourseAssignment assignment);


}
