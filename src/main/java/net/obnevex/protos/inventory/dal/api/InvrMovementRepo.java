package net.obnevex.protos.inventory.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.infra.entity.InvrMovement;
import net.obnevex.protos.inventory.infra.query.InvrMovementQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrMovementRepo extends AppEntityRepo<InvrMovement, InvrMovementRef, InvrMovementQuery> {

}
