/*
 * Persistent feedback record linking a feedback model and session to a course assignment and
 * student, holding question groups and two status flags; Lombok generates accessors, toString,
 * equals and hashCode.
 */
package net.obnevex.protos.edu.courseevals.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.courseevals.infra.model.EduQuestionGroup;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelRef;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackRef;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackSessionRef;
import net.obnevex.protos.edu.infra.ref.EduCourseAssignmentRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@TypeScriptModel("EduCourseEvals")
@AppPersistentEntity(module = "EduCourseEvals")
@UniqueName
public class EduFeedback extends AppHomeEntity {
    private EduFeedbackModelRef model;
    private EduFeedbackSessionRef session;
    /**
     * The Lombok setter keeps the given list reference and the getter returns it, so changes
     * through either show on this entity.
     */
    private List<EduQuestionGroup> questions;
    private EduCourseAssignmentRef course;
    private EduStudentSubscriptionRef student;
    /**
     * Primitive booleans default to false, so a new feedback starts unvalidated and unarchived;
     * Lombok names these getters isValidated and isArchived.
     */
    private boolean validated;
    private boolean archived;

    @Override
    public EduFeedbackRef toRef() {
        return EduFeedbackRef.of(this);
    }
}
