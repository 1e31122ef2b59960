package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.query.EduPeriodQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduPeriodRepo extends AppEntityRepo<EduPeriod, EduPeriodRef, EduPeriodQuery> {
}
