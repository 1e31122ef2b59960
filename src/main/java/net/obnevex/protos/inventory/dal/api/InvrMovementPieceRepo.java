package net.obnevex.protos.inventory.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.infra.entity.InvrMovementPiece;
import net.obnevex.protos.inventory.infra.query.InvrMovementPieceQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface InvrMovementPieceRepo extends AppEntityRepo<InvrMovementPiece, InvrMovementPieceRef, InvrMovementPieceQuery> {

}
