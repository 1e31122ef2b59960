package net.obnevex.protos.modules.fncperiods.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.fncperiods.infra.entity.FncPeriod;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncPeriodRepo extends AppEntityRepo<FncPeriod, FncPeriodRef, FncPeriodQuery> {
}
