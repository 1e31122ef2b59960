/*
 * Maps feedback model groups to the EduFeedbackModelGroup MongoDB collection; it declares no
 * fields, so it stores only what it inherits.
 */
package net.obnevex.protos.edu.courseevals.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduFeedbackModelGroup")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduFeedbackModelGroup extends MongoAppHomeEntity {
}
