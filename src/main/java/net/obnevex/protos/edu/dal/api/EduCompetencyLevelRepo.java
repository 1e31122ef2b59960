package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCompetencyLevel;
import net.obnevex.protos.edu.infra.query.EduCompetencyLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduCompetencyLevelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCompetencyLevelRepo extends AppEntityRepo<EduCompetencyLevel, EduCompetencyLevelRef, EduCompetencyLevelQuery> {
}
