package net.obnevex.protos.modules.skills.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;

@AppJsonAware
@ForModule("Skills")
@TypeScriptModel
@Generated
@GeneratorKeep
public class HrSkillTypeQuery extends AppEntityQuery<HrSkillTypeQuery,HrSkillTypeRef> {
    public HrSkillTypeQuery() {
        super(HrSkillTypeRef.class);
    }

    public HrSkillTypeQuery(HrSkillTypeQueryData data) {
        super(HrSkillTypeRef.class,data);
    }

}
