package net.obnevex.protos.locations.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.locations.infra.entity.AppLocation;
import net.obnevex.protos.locations.infra.entity.query.AppLocationQuery;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppLocationRepo extends AppEntityRepo<AppLocation, AppLocationRef, AppLocationQuery> {
}
