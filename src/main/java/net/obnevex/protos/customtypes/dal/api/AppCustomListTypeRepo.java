package net.obnevex.protos.customtypes.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.customtypes.infra.entity.AppCustomListType;
import net.obnevex.protos.customtypes.infra.query.AppCustomListTypeQuery;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AppCustomListTypeRepo extends AppEntityRepo<AppCustomListType,AppCustomListTypeRef, AppCustomListTypeQuery> {
}
