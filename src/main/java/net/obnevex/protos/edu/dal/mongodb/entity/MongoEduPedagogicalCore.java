/*
 * Maps a document of the MongoDB EduPedagogicalCore collection whose only own field is one teacher
 * commitment reference, responsible; Lombok builds accessors, and its equality also compares
 * inherited fields.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduPedagogicalCore")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoEduPedagogicalCore extends MongoAppHomeEntity {
    private EduTeacherCommitmentRef responsible;
}
