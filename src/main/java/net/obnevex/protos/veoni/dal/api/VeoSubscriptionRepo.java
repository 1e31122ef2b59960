package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSubscription; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSubscriptionRepo
        extends AppEntityRepo<VeoSubscription, VeoSubscriptionRef, VeoSubscriptionQuery> {
}
