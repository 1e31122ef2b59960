/*
 * Maps a student subscription status to the "EduStudentSubscriptionStatus" collection; milestones
 * point to it through EduStudentSubscriptionStatusRef instead of copying the status type stored
 * here.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.edu.infra.model.EduStudentSubscriptionStatusType;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("EduStudentSubscriptionStatus")
public class MongoEduStudentSubscriptionStatus extends MongoAppEntity {
    private EduStudentSubscriptionStatusType type;
}
