package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduClassType;
import net.obnevex.protos.edu.infra.query.EduClassTypeQuery;
import net.obnevex.protos.edu.infra.ref.EduClassTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduClassTypeRepo extends AppEntityRepo<EduClassType, EduClassTypeRef, EduClassTypeQuery> {
}
