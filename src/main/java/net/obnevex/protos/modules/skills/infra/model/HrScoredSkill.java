/*
 * Pairs a skill reference with a score, and gives it a natural order so collections of these sort
 * by whole-number score.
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
public class HrScoredSkill implements Comparable<HrScoredSkill> {
    private HrSkillRef skill;
    private double score;

    // Orders by the integer part of the score, highest first
    @Override
    public int compareTo(HrScoredSkill o) {
        // Returns the other floor minus this one: with this at 4.1 and the other at 2.9 that is 2
        // - 4 = -2, so 4.1 sorts first; 3.7 and 3.2 both floor to 3 and tie.
        int a = (int) Math.floor(o.getScore());
        int b = (int) Math.floor(getScore());
        return a - b;
    }
}
