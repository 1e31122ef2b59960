package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionTypeQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionTypeRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSubscriptionType; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSubscriptionTypeRepo
        extends AppEntityRepo<VeoSubscriptionType, VeoSubscriptionTypeRef, VeoSubscriptionTypeQuery> {
}
