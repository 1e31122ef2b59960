package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;

/**
 * A course assignment with the teachers' intents on it and on its course.
 */
@Data
@TypeScriptModel("Edu")
public class AcademicCourseAssignmentInfo {
    private EduCourseAssignment assignment;
    private boolean assigned;
    private TeacherAssignmentChunckList assignmentChunck = new TeacherAssignmentChunckList();
    private TeacherAssignmentChunckList courseChunck = new TeacherAssignmentChunckList();
}
