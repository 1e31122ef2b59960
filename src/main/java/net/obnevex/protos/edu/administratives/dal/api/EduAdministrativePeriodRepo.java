package net.obnevex.protos.edu.administratives.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.administratives.infra.entity.EduAdministrativePeriod;
import net.obnevex.protos.edu.administratives.infra.query.EduAdministrativePeriodQuery;
import net.obnevex.protos.edu.administratives.infra.ref.EduAdministrativePeriodRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduAdministrativePeriodRepo extends AppEntityRepo<EduAdministrativePeriod, EduAdministrativePeriodRef, EduAdministrativePeriodQuery> {
}
