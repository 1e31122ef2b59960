/*
 * Maps a skill to the Mongo collection HrSkill with its type, scored skills, child skill refs, a
 * style string and permissions; Lombok equality and toString include inherited base fields.
 */
package net.obnevex.protos.skills.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.modules.skills.infra.model.HrScoredSkill;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("HrSkill")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoHrSkill extends MongoAppEntity {
    private HrSkillTypeRef skillType;
    /**
     * The skill repository matches scoredSkills elements by their skill ref and filters on
     * children and skillType, so these field names are part of its queries.
     */
    private List<HrScoredSkill> scoredSkills;
    private List<HrSkillRef> children;
    private String style;
    private AppPermissionsInfo permissions;
}
