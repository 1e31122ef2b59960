package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoClaim;
import net.obnevex.protos.veoni.infra.query.VeoClaimQuery;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoClaim; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoClaimRepo
        extends AppEntityRepo<VeoClaim, VeoClaimRef, VeoClaimQuery> {
}
