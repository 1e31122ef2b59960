package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduPeriodType;
import net.obnevex.protos.edu.infra.query.EduPeriodTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduPeriodTypeRepo extends AppEntityRepo<EduPeriodType, EduPeriodTypeRef, EduPeriodTypeQuery> {
}
