package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModelSupply;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelSupplyQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelSupplyRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSimCardModelSupply; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSImCardModelSupplyRepo
        extends AppEntityRepo<VeoSimCardModelSupply, VeoSimCardModelSupplyRef, VeoSimCardModelSupplyQuery> {
}
