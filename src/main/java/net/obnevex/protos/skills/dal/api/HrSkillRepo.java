package net.obnevex.protos.skills.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;

@Generated
public interface HrSkillRepo extends
    AppEntityRepo<HrSkill, HrSkillRef, HrSkillQuery> {

}
