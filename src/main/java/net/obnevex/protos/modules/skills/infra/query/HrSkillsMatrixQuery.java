/*
 * Pairs a skill query with an identity query in one JSON-aware object that is also modelled for
 * TypeScript.
 */
package net.obnevex.protos.modules.skills.infra.query;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;

@AppJsonAware
@ForModule("Skills")
@TypeScriptModel
@Data
@AllArgsConstructor
public class HrSkillsMatrixQuery {
    private HrSkillQuery skillQuery;
    private AppIdentityQuery identityQuery;

    public HrSkillsMatrixQuery() {
    }

    /**
     * Assigns only references, so later changes to these queries show through both objects.
     */
    public HrSkillsMatrixQuery(HrSkillsMatrixQueryData data) {
        skillQuery=data.getSkillQuery();
        identityQuery=data.getIdentityQuery();
    }
}
