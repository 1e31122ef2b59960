package net.obnevex.protos.skills.dal.api;

import java.util.List;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;

@Generated
public interface HrExperienceRepo extends AppEntityRepo<HrExperience, HrExperienceRef, HrExperienceQuery> {
    List<AppIdentityRef> findIdentityRefWithExperience(AppIdentityQuery query);
}
