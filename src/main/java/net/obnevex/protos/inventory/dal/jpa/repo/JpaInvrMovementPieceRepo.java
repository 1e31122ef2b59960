package net.obnevex.protos.inventory.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.dal.api.InvrMovementPieceRepo;
import net.obnevex.protos.inventory.dal.jpa.entity.JpaInvrMovementPiece;
import net.obnevex.protos.inventory.infra.entity.InvrMovementPiece;
import net.obnevex.protos.inventory.infra.query.InvrMovementPieceQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrMovementPieceRepo extends JpaAppEntityRepoBase<InvrMovementPiece,InvrMovementPieceRef,InvrMovementPieceQuery,JpaInvrMovementPiece> implements InvrMovementPieceRepo {

    public JpaInvrMovementPieceRepo() {
        super(InvrMovementPiece.class, InvrMovementPieceRef.class, InvrMovementPieceQuery.class, JpaInvrMovementPiece.class);
    }

    @Override
    public JpaQueryBuilder<InvrMovementPiece, InvrMovementPieceRef, InvrMovementPieceQuery, JpaInvrMovementPiece> queryBuilder(InvrMovementPieceQuery q1) {
        InvrMovementPieceQuery q = q1 == null ? new InvrMovementPieceQuery() : q1;
        return super.queryBuilder(q);
    }
}
