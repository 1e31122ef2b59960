package net.obnevex.protos.vehicles.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.vehicles.infra.entity.AvlPosition;
import net.obnevex.protos.vehicles.infra.query.AvlPositionQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlPositionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface AvlPositionRepo extends AppEntityRepo<AvlPosition, AvlPositionRef, AvlPositionQuery> {
}
