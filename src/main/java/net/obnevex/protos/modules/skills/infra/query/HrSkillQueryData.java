/*
 * Holds the three reference selectors of a skill query, each copied by the HrSkillQuery data
 * constructor into its matching selector.
 */
package net.obnevex.protos.modules.skills.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Skills")
public class HrSkillQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData scoredSkill;
    private AppRefQuerySelectorData childSkill;
    private AppRefQuerySelectorData type;
    public HrSkillQueryData() {
    }

}
