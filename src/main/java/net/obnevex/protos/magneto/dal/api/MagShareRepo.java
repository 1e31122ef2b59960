package net.obnevex.protos.magneto.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.infra.entity.MagShare;
import net.obnevex.protos.magneto.infra.query.MagShareQuery;
import net.obnevex.protos.magneto.infra.ref.MagShareRef;

@Generated
public interface MagShareRepo extends AppEntityRepo<MagShare, MagShareRef, MagShareQuery> {
}
