/*
 * Declares no fields, so a skill type query is built only from the inherited entity query data.
 */
package net.obnevex.protos.modules.skills.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Skills")
public class HrSkillTypeQueryData extends AppEntityQueryData {
    public HrSkillTypeQueryData() {
    }
}
