package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduCompetency;
import net.obnevex.protos.edu.infra.query.EduCompetencyQuery;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduCompetencyRepo extends AppEntityRepo<EduCompetency, EduCompetencyRef, EduCompetencyQuery> {
}
