package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.query.EduProgramQuery;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduProgramRepo extends AppEntityRepo<EduProgram, EduProgramRef, EduProgramQuery> {
}
