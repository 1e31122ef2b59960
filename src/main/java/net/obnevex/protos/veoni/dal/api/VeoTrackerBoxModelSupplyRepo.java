package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModelSupply;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelSupplyQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelSupplyRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoTrackerBoxModelSupply; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoTrackerBoxModelSupplyRepo
        extends AppEntityRepo<VeoTrackerBoxModelSupply, VeoTrackerBoxModelSupplyRef, VeoTrackerBoxModelSupplyQuery> {
}
