package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionClaim;
import net.obnevex.protos.veoni.infra.query.VeoInterventionClaimQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionClaimRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoInterventionClaim; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoInterventionClaimRepo
        extends AppEntityRepo<VeoInterventionClaim, VeoInterventionClaimRef, VeoInterventionClaimQuery> {
}
