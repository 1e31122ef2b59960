package net.obnevex.protos.skills.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;
import net.obnevex.protos.modules.skills.infra.query.HrSkillTypeQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;

@Generated
public interface HrSkillTypeRepo extends
    AppEntityRepo<HrSkillType, HrSkillTypeRef, HrSkillTypeQuery> {

}
