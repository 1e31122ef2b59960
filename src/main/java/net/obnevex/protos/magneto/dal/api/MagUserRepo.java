package net.obnevex.protos.magneto.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.infra.entity.MagUser;
import net.obnevex.protos.magneto.infra.query.MagUserQuery;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

@Generated
public interface MagUserRepo extends AppEntityRepo<MagUser, MagUserRef, MagUserQuery> {
}
