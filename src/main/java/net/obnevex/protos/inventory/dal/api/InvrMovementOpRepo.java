package net.obnevex.protos.inventory.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.infra.entity.InvrMovementOp;
import net.obnevex.protos.inventory.infra.query.InvrMovementOpQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrMovementOpRepo extends AppEntityRepo<InvrMovementOp, InvrMovementOpRef, InvrMovementOpQuery> {

}
