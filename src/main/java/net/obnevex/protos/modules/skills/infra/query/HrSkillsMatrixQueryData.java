/*
 * Carries the two queries that HrSkillsMatrixQuery's data constructor assigns to its own fields.
 */
package net.obnevex.protos.modules.skills.infra.query;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;

@Data
@TypeScriptModel("Skills")
public class HrSkillsMatrixQueryData {
    private HrSkillQuery skillQuery;
    private AppIdentityQuery identityQuery;
}
