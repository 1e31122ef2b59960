/*
 * Maps feedback sessions to the EduFeedbackSession MongoDB collection, adding one period reference
 * to the inherited fields.
 */
package net.obnevex.protos.edu.courseevals.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduFeedbackSession")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduFeedbackSession extends MongoAppHomeEntity {
    /**
     * The session repository filters on the literal name "period", so renaming this breaks period
     * queries.
     */
    private EduPeriodRef period;
}
