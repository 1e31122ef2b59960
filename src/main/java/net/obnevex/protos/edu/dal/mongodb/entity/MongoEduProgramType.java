/*
 * Maps one program type document in the EduProgramType collection; besides the inherited fields it
 * holds only an institution reference, and Lombok's equality and toString cover it together with
 * the inherited fields.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("EduProgramType")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoEduProgramType extends MongoAppHomeEntity {
    @UniqueNameDiscriminant
    private AppInstitutionRef institution;
}
