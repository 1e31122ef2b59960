package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduOutcome;
import net.obnevex.protos.edu.infra.query.EduOutcomeQuery;
import net.obnevex.protos.edu.infra.ref.EduOutcomeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduOutcomeRepo extends AppEntityRepo<EduOutcome, EduOutcomeRef, EduOutcomeQuery> {
}
