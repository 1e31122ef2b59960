/*
 * Maps one experience record to the Mongo collection HrExperience: a dated period with a main
 * task, the identity and institution it belongs to, and the skills scored in it. Lombok generates
 * accessors, and its equality and toString include the inherited base fields.
 */
package net.obnevex.protos.skills.dal.mongodb.entity;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("HrExperience")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoHrExperience extends MongoAppEntity {
    @InstantAsLocalDate
    private Instant startDate;
    @InstantAsLocalDate
    private Instant endDate;
    private String mainTask;
    /**
     * The experience repository reads this field as identity._id in its distinct lookup and as
     * identity in its query builder, so renaming it breaks both.
     */
    private AppIdentityRef identity;
    private AppInstitutionRef institution;
    private List<HrScoredSkill> scoredSkills;
}
