/*
 * Groups identity references, skill references and a two-dimensional grid of scores into one
 * model.
 */
package net.obnevex.protos.modules.skills.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;

@ForModule("Skills")
@TypeScriptModel
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HrSkillsMatrix {
    private AppIdentityRef[] identities;
    private HrSkillRef[] skills;
    /**
     * Nothing here checks lengths, so the grid's dimensions matching the two reference arrays is
     * up to whoever fills it.
     */
    private double[][] values;
}
