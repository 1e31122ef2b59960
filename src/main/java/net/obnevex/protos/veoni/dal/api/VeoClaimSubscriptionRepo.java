package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoClaimSubscription;
import net.obnevex.protos.veoni.infra.query.VeoClaimSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoClaimSubscriptionRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoClaimSubscription; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoClaimSubscriptionRepo
        extends AppEntityRepo<VeoClaimSubscription, VeoClaimSubscriptionRef, VeoClaimSubscriptionQuery> {
}
