package net.obnevex.protos.inventory.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.inventory.dal.api.InvrMovementOpRepo;
import net.obnevex.protos.inventory.dal.jpa.entity.JpaInvrMovementOp;
import net.obnevex.protos.inventory.infra.entity.InvrMovementOp;
import net.obnevex.protos.inventory.infra.query.InvrMovementOpQuery;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaInvrMovementOpRepo extends JpaAppEntityRepoBase<InvrMovementOp,InvrMovementOpRef,InvrMovementOpQuery,JpaInvrMovementOp> implements InvrMovementOpRepo {

    public JpaInvrMovementOpRepo() {
        super(InvrMovementOp.class, InvrMovementOpRef.class, InvrMovementOpQuery.class, JpaInvrMovementOp.class);
    }

    @Override
    public JpaQueryBuilder<InvrMovementOp, InvrMovementOpRef, InvrMovementOpQuery, JpaInvrMovementOp> queryBuilder(InvrMovementOpQuery q1) {
        InvrMovementOpQuery q = q1 == null ? new InvrMovementOpQuery() : q1;
        return super.queryBuilder(q)
                .whereEnumQuerySelector("type", q.whereType())
                ;
    }
}
