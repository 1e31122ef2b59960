package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionSubscription;
import net.obnevex.protos.veoni.infra.query.VeoInterventionSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionSubscriptionRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoInterventionSubscription; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoInterventionSubscriptionRepo
        extends AppEntityRepo<VeoInterventionSubscription, VeoInterventionSubscriptionRef, VeoInterventionSubscriptionQuery> {
}
