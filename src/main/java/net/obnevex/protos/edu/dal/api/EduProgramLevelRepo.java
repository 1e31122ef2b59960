package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.query.EduProgramLevelQuery;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduProgramLevelRepo extends AppEntityRepo<EduProgramLevel, EduProgramLevelRef, EduProgramLevelQuery> {
}
