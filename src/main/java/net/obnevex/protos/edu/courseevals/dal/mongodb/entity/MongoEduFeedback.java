/*
 * Maps one feedback record to a document in the EduFeedback MongoDB collection, holding references
 * to its model, session, course assignment and student, its question groups and two status flags.
 */
package net.obnevex.protos.edu.courseevals.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.edu.courseevals.infra.model.EduQuestionGroup;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelRef;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackSessionRef;
import net.obnevex.protos.edu.infra.ref.EduCourseAssignmentRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Lombok's equality and toString also take in the inherited base fields.
 */
@Document("EduFeedback")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduFeedback extends MongoAppHomeEntity {
    private EduFeedbackModelRef model;
    private EduFeedbackSessionRef session;
    private List<EduQuestionGroup> questions;
    private EduCourseAssignmentRef course;
    private EduStudentSubscriptionRef student;
    /**
     * Primitive flags start as false on a new instance.
     */
    private boolean validated;
    private boolean archived;
}
