package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduClass;
import net.obnevex.protos.edu.infra.query.EduClassQuery;
import net.obnevex.protos.edu.infra.ref.EduClassRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduClassRepo extends AppEntityRepo<EduClass, EduClassRef, EduClassQuery> {
}
