package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoClaimItem;
import net.obnevex.protos.veoni.infra.query.VeoClaimItemQuery;
import net.obnevex.protos.veoni.infra.ref.VeoClaimItemRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoClaimItem; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoClaimItemRepo
        extends AppEntityRepo<VeoClaimItem, VeoClaimItemRef, VeoClaimItemQuery> {
}
