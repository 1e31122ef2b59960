package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduProgramType;
import net.obnevex.protos.edu.infra.query.EduProgramTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduProgramTypeRepo extends AppEntityRepo<EduProgramType, EduProgramTypeRef, EduProgramTypeQuery> {
}
