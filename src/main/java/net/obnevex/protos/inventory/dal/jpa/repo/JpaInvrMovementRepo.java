package net.obnevex.protos.inventory.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.dal.api.InvrMovementRepo;
import net.obnevex.protos.inventory.dal.jpa.entity.JpaInvrMovement;
import net.obnevex.protos.inventory.infra.entity.InvrMovement;
import net.obnevex.protos.inventory.infra.query.InvrMovementQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrMovementRepo extends JpaAppEntityRepoBase<InvrMovement,InvrMovementRef,InvrMovementQuery,JpaInvrMovement> implements InvrMovementRepo {

    public JpaInvrMovementRepo() {
        super(InvrMovement.class, InvrMovementRef.class, InvrMovementQuery.class, JpaInvrMovement.class);
    }

    @Override
    public JpaQueryBuilder<InvrMovement, InvrMovementRef, InvrMovementQuery, JpaInvrMovement> queryBuilder(InvrMovementQuery q1) {
        InvrMovementQuery q = q1 == null ? new InvrMovementQuery() : q1;
        return super.queryBuilder(q);
    }
}
