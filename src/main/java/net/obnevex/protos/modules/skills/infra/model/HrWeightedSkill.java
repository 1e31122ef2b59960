/*
 * Records a skill reference with a score and an integer period; unlike HrScoredSkill it defines no
 * natural ordering, so sorting needs an explicit comparator.
 */
package net.obnevex.protos.modules.skills.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;

@Data
@ForModule("Skills")
@TypeScriptModel
@NoArgsConstructor
@AllArgsConstructor
public class HrWeightedSkill {
    private HrSkillRef skill;
    private double score;
    private int period;
}
