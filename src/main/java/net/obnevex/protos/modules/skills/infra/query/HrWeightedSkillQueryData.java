/*
 * Holds a weighted-skill query's criteria as plain data, with Lombok accessors and an equality
 * that includes the parent's fields; HrWeightedSkillQuery's constructor copies every field.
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
public class HrWeightedSkillQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData identity;
    private AppRefQuerySelectorData experience;
    /**
     * A null flag means unset, and the query's isX(default) methods then return the caller's
     * default.
     */
    private Boolean normalize;
    private Boolean compact;
    private Boolean round;
}
