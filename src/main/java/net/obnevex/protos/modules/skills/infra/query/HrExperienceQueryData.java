/*
 * Holds the filter settings of an experience query; the HrExperienceQuery data constructor copies
 * the two selectors through copyFrom and assigns the four flags as is.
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
public class HrExperienceQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData identity;
    private AppRefQuerySelectorData institution;
    /**
     * Boxed flags let null mean unset, and the query's isX(default) methods then return the
     * caller's default.
     */
    private Boolean includeWeightedSkills;
    private Boolean normalize;
    private Boolean compact;
    private Boolean round;
    public HrExperienceQueryData() {
    }
}
