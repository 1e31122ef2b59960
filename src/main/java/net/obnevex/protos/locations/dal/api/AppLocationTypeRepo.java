package net.obnevex.protos.locations.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.locations.infra.entity.AppLocationType;
import net.obnevex.protos.locations.infra.entity.query.AppLocationTypeQuery;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppLocationTypeRepo extends AppEntityRepo<AppLocationType, AppLocationTypeRef, AppLocationTypeQuery> {
}
