package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCore;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreQuery;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduPedagogicalCoreRepo extends AppEntityRepo<EduPedagogicalCore, EduPedagogicalCoreRef, EduPedagogicalCoreQuery> {
}
