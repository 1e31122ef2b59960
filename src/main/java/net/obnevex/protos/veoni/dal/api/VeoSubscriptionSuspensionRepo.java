package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionSuspension;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionSuspensionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionSuspensionRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSubscriptionSuspension; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSubscriptionSuspensionRepo
        extends AppEntityRepo<VeoSubscriptionSuspension, VeoSubscriptionSuspensionRef, VeoSubscriptionSuspensionQuery> {
}
