/*
 * Maps an EduPedagogicalCoreMember MongoDB document that pairs one teacher commitment with one
 * pedagogical core, so a core's members are kept as separate documents rather than a list on the
 * core; Lombok equality includes inherited fields.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduPedagogicalCoreMember")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoEduPedagogicalCoreMember extends MongoAppHomeEntity {
    private EduTeacherCommitmentRef member;
    private EduPedagogicalCoreRef core;
}
