package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupSubscription;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupSubscriptionRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoContractGroupSubscription; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoContractGroupSubscriptionRepo
        extends AppEntityRepo<VeoContractGroupSubscription, VeoContractGroupSubscriptionRef, VeoContractGroupSubscriptionQuery> {
}
