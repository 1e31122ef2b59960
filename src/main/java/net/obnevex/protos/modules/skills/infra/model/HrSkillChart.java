/*
 * Holds two arrays of scored skills, each sortable through HrScoredSkill's whole-number ordering;
 * Lombok generates the accessors and both constructors.
 */
package net.obnevex.protos.modules.skills.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@NoArgsConstructor
@ForModule("Skills")
@TypeScriptModel
@AllArgsConstructor
public class HrSkillChart {
    private HrScoredSkill[] scoredSkillMedium;
    private HrScoredSkill[] scoredSkillIdentity;
}
